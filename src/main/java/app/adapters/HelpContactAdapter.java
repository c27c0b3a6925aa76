/*
 * Lists help contacts with one layout per row, passing the click listener and the contact
 * presenter to the base. setItems replaces the private list and refreshes. getItemCount and
 * getItem read that same list, so the count and the bound items stay in step.
 */
package app.adapters;

import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.response.HelpResponse;

import java.util.ArrayList;
import java.util.List;

import app.base.BindingListAdapter;
import app.common.Logger;
import app.ui.filter.ContactActions;

public class HelpContactAdapter extends BindingListAdapter<HelpResponse.HelpContactItem, ContactActions> {
    private static final String TAG = "e";
    private List<HelpResponse.HelpContactItem> items = new ArrayList<>();

    public HelpContactAdapter(BindingItemClickListener<HelpResponse.HelpContactItem> listener, ContactActions presenter) {
        super(listener, presenter);
    }

    public void setItems(List<HelpResponse.HelpContactItem> helpDetails) {
        Logger.logInfo(TAG, "Setting leads to adapter.");
        // Clears before adding, so repeated calls replace rather than append.
        items.clear();
        items.addAll(helpDetails);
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
    protected HelpResponse.HelpContactItem getItem(int i) {
        return items.get(i);
    }

    @Override
    protected int getItemLayout(int i) {
        return R.layout.help_item;
    }
}
