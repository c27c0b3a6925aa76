/*
 * Lists the entries of a lead's history with one layout per row. setHistory replaces the private
 * list with the history's item list and refreshes. getItemCount and getItem read that list.
 */
package app.adapters;

import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.models.LeadHistory;
import com.lorvovex.partnerapp.models.LeadHistoryItem;

import java.util.ArrayList;
import java.util.List;

import app.base.BindingAdapter;

public class LeadHistoryAdapter extends BindingAdapter<LeadHistoryItem> {
    private static final String TAG = "g";
    private List<LeadHistoryItem> items = new ArrayList<>();

    public LeadHistoryAdapter(ItemClickListener<LeadHistoryItem> listener) {
        super(listener);
    }

    /**
     * Clears first, so each call shows only the given history.
     */
    public void setHistory(LeadHistory history) {
        items.clear();
        items.addAll(history.itemList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected LeadHistoryItem getItem(int i) {
        return items.get(i);
    }

    @Override
    protected int getItemLayout(int i) {
        return R.layout.lead_detail_history_item;
    }
}
