/*
 * Lists user manual entries with one layout per row, passing the click listener and the contact
 * presenter to the base. setManuals replaces the private list and refreshes. getItemCount and
 * getItem read that list.
 */
package app.adapters;

import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.response.HelpResponse;

import java.util.ArrayList;
import java.util.List;

import app.base.BindingListAdapter;
import app.common.Logger;
import app.ui.filter.ContactActions;

public class UserManualAdapter extends BindingListAdapter<HelpResponse.UrlUserManuals, ContactActions> {
    private static final String TAG = "l";
    private List<HelpResponse.UrlUserManuals> manuals = new ArrayList<>();

    public UserManualAdapter(BindingItemClickListener<HelpResponse.UrlUserManuals> listener, ContactActions presenter) {
        super(listener, presenter);
    }

    public void setManuals(List<HelpResponse.UrlUserManuals> userManuals) {
        Logger.logInfo(TAG, "Setting leads to adapter.");
        manuals.clear();
        // Clears first, so only the latest manuals are shown.
        manuals.addAll(userManuals);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return manuals.size();
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected HelpResponse.UrlUserManuals getItem(int i) {
        return manuals.get(i);
    }

    @Override
    protected int getItemLayout(int i) {
        return R.layout.user_manual_item;
    }
}
