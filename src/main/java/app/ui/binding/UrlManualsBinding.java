/*
 * Shows the title and description of a url user manual in two text views. A click on the action
 * button becomes a presenter.message call with the manual's url. Dirty bits record a presenter
 * change (1), a manual change (2) and a full invalidation (4). Text is rebound on bit 2 or 4, and
 * the click listener is attached only on bit 4. The presenter and url are read only at click time,
 * so neither needs a rebind to take effect.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.filter.ContactActions;
import app.ui.listeners.ItemClickListener;

import com.lorvovex.partnerapp.api.response.HelpResponse;

public class UrlManualsBinding extends UrlManualBaseBinding implements ItemClickListener.ItemClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private final android.view.View.OnClickListener callback;
    private long mDirtyFlags = -1L;
    private final android.widget.RelativeLayout container;


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 2 goes to setPresenter and id 31 to setUrlManuals. Any other id returns false, and a
        // value of the wrong type throws ClassCastException on the cast.
        if (2 == variableId) {
            setPresenter((ContactActions) variable);

            return true;
        } else if (31 == variableId) {
            setUrlManuals((HelpResponse.UrlUserManuals) variable);

            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 satisfies both the 0x6 text mask and the 0x4 listener mask, so it replaces any
            // earlier bits.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    private UrlManualsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observed fields. The button comes from index 3, the two text views from 2
        // and 1, and the root layout from 0, four views in all.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.actionButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        callback = new ItemClickListener(this, 1);
        invalidateAll();
    }


    public UrlManualsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    // setters
    public void setPresenter(ContactActions Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            // Bit 1 triggers no block in executeBindings; it only makes the binding pending until
            // the next pass.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setUrlManuals(HelpResponse.UrlUserManuals UrlManuals) {
        this.urlManuals = UrlManuals;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvovex.partnerapp.api.response.HelpResponse.UrlUserManuals urlManuals = this.urlManuals;

        boolean urlManualsNotNull = false;
        java.lang.String urlManualsDescription = null;
        java.lang.String urlManualsTitle = null;

        if ((dirtyFlags & 0x6L) != 0) {


            // A null manual clears both texts, but no view is hidden here, since this binding sets
            // no visibility.
            urlManualsNotNull = (urlManuals) != (null);
            if (urlManualsNotNull) {


                urlManualsTitle = urlManuals.title;
                urlManualsDescription = urlManuals.description;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, urlManualsTitle);
            TextViewBindingAdapter.setText(this.subtitleText, urlManualsDescription);
        }
        // The listener is attached only on a full invalidation, such as the constructor's, and
        // stays in place across later passes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(this.callback);
        }
    }

    // click on the action button: hands the manual's url to the presenter
    @Override
    public final void onItemClick(int position, View view) {
        ContactActions presenter = this.presenter;
        boolean presenterNotNull = false;
        HelpResponse.UrlUserManuals urlManuals = this.urlManuals;
        java.lang.String urlManualsUrl = null;
        boolean urlManualsNotNull = false;



        // Nothing happens if the presenter or the manual is null. A manual with a null url still
        // passes null to presenter.message, since the button is never hidden.
        presenterNotNull = (presenter) != (null);
        urlManualsNotNull = (urlManuals) != (null);
        if (presenterNotNull) {
            if (urlManualsNotNull) {


                urlManualsUrl = urlManuals.url;

                presenter.message(view, urlManualsUrl);
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int futureLocalFieldId) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }
}
