/*
 * Lists global help entries with one layout per row, passing the click listener and the contact
 * presenter to the base. setItems replaces the private list and refreshes. getItemCount and
 * getItem read that same list, so the count and the bound items stay in step.
 */
package app.adapters;

import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.response.GlobalHelpResponse;

import java.util.ArrayList;
import java.util.List;

import app.base.BindingListAdapter;
import app.common.Logger;
import app.ui.filter.ContactActions;

public class GlobalHelpAdapter extends BindingListAdapter<GlobalHelpResponse.Detail, ContactActions> {
    private static final String TAG = "d";
    private List<GlobalHelpResponse.Detail> items = new ArrayList<>();

    public GlobalHelpAdapter(BindingItemClickListener<GlobalHelpResponse.Detail> listener, ContactActions presenter) {
        super(listener, presenter);
    }

    public void setItems(List<GlobalHelpResponse.Detail> helpDetail) {
        Logger.logInfo(TAG, "Setting help itemss to adapter.");
        // Clears before adding, so repeated calls replace rather than append.
        items.clear();
        items.addAll(helpDetail);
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
    protected GlobalHelpResponse.Detail getItem(int i) {
        return items.get(i);
    }

    @Override
    protected int getItemLayout(int i) {
        return R.layout.global_help_item;
    }
}
