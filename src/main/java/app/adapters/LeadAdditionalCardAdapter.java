/*
 * Shows extra lead cards, each inflated from a data-binding layout that uses
 * DynamicViewBuilderFactory as its binding component. setCards fills the private card list that
 * getItemCount and getItem read. There is no click listener.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.response.LeadsList;

import java.util.ArrayList;
import java.util.List;

import app.base.BindingAdapter;
import app.common.Logger;
import app.dynamicview.DynamicViewBuilderFactory;

public class LeadAdditionalCardAdapter extends BindingAdapter<LeadsList.LeadAdditionalCard> {

    private final String TAG = LeadAdditionalCardAdapter.class.getSimpleName();
    private List<LeadsList.LeadAdditionalCard> cards;

    public LeadAdditionalCardAdapter() {
        // No item click listener is passed to the base.
        super(null);
        cards = new ArrayList<>();
    }

    /**
     * Replaces the shown cards; a null or empty list is ignored.
     *
     * @param cards list of cards to be shown
     */
    public void setCards(List<LeadsList.LeadAdditionalCard> cards) {
        // Because empty input returns early, the cards already shown stay in place.
        if (cards == null || cards.isEmpty()) {
            Logger.logInfo(TAG, "lead additional card is null or empty");
            return;
        }
        this.cards.clear();
        this.cards.addAll(cards);
        this.notifyDataSetChanged();
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    protected LeadsList.LeadAdditionalCard getItem(int i) {
        return cards.get(i);
    }

    @Override
    public BindingViewHolder<LeadsList.LeadAdditionalCard> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates viewType as a layout id, so view types must be layout resources such as the one
        // getItemLayout returns. The factory supplies the binding adapters the layout uses.
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()), viewType, parent, false, new DynamicViewBuilderFactory());
        return new BindingViewHolder<>(binding);
    }

    @Override
    protected int getItemLayout(int i) {
        return R.layout.dv_list_item;
    }
}
