/*
 * Lists profile documents with one layout per row, no click listener, and a presenter handed to
 * the base. The constructor creates the list, and setDocs replaces its contents and refreshes.
 * getItemCount and getItem read that list.
 */
package app.adapters;

import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.response.ProfileResponse;

import java.util.ArrayList;
import java.util.List;

import app.base.BindingListAdapter;
import app.common.Logger;
import app.ui.filter.ProfileDocPresenter;

public class ProfileDocAdapter extends BindingListAdapter<ProfileResponse.DocItem, ProfileDocPresenter> {
    private static final String TAG = "i";
    private List<ProfileResponse.DocItem> docs;

    public ProfileDocAdapter(ProfileDocPresenter presenter) {
        super(null, presenter);
        // The field has no initializer, so the list is always created here.
        if(docs == null)
            docs = new ArrayList<>();
    }

    public void setDocs(List<ProfileResponse.DocItem> docs) {
        Logger.logInfo(TAG, "Setting profile docs to adapter.");
        // Clears first, so each call shows only the given documents.
        this.docs.clear();
        this.docs.addAll(docs);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return docs.size();
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected ProfileResponse.DocItem getItem(int i) {
        return docs.get(i);
    }

    @Override
    protected int getItemLayout(int i) {
        return R.layout.item_profile_doc;
    }
}
