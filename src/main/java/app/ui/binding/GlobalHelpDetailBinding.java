/*
 * Shows one help detail entry, its contact, name and title, in three text views. A click on the
 * action button becomes a presenter.call with that contact. A missing contact hides both its text
 * and the button, and a missing name or title hides its own view. Dirty bits record a presenter
 * change (1), a detail change (2) and a full invalidation (4). Text and visibility are rebound on
 * bit 2 or 4, and the click listener is attached only on bit 4. The presenter is read only when
 * the button is clicked, never during binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.filter.ContactActions;
import app.ui.listeners.ItemClickListener;

import com.lorvovex.partnerapp.api.response.GlobalHelpResponse;

public class GlobalHelpDetailBinding extends HelpItemBaseBinding implements ItemClickListener.ItemClickCallback {

    /**
     * With no included layouts and no id-only views, every bound view is found through its binding
     * tag.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Built once in the constructor with this binding as its callback target, then attached to the
     * action button on a full invalidation.
     */
    private final android.view.View.OnClickListener callback;
    private long mDirtyFlags = -1L;
    private final android.widget.RelativeLayout container;
    private final android.widget.Button actionButton;


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 2 goes to setPresenter and id 31 to setDetail. Any other id returns false, and a
        // value of the wrong type throws ClassCastException on the cast.
        if (2 == variableId) {
            setPresenter((ContactActions) variable);

            return true;
        } else if (31 == variableId) {
            setDetail((GlobalHelpResponse.Detail) variable);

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
            // Bit 4 satisfies both masks in executeBindings: 0x6 for text and visibility and 0x4
            // for the click listener. So it replaces any earlier bits.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    private GlobalHelpDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observed fields (count 0), which is why onFieldChange always returns false.
        // The three text views come from indices 3, 1 and 2, the root layout from 0, and the
        // button from 4.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.titleText.setTag(null);
        this.container = (android.widget.RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.actionButton = (android.widget.Button) bindings[4];
        this.actionButton.setTag(null);
        this.subtitleText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // listeners
        callback = new ItemClickListener(this, 1);
        invalidateAll();
    }


    public GlobalHelpDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    // setters
    public void setPresenter(ContactActions Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            // Bit 1 triggers no block in executeBindings; it only makes the binding pending,
            // because the new presenter is picked up at the next click.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setDetail(GlobalHelpResponse.Detail Detail) {
        this.detail = Detail;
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
        GlobalHelpResponse.Detail detail = this.detail;

        boolean detailContactNull = false;
        java.lang.String detailContact = null;
        int detailTitleVisibility = 0;
        java.lang.String detailTitle = null;
        boolean detailNameNull = false;
        int detailNameVisibility = 0;
        int detailContactVisibility = 0;
        java.lang.String detailName = null;

        if ((dirtyFlags & 0x6L) != 0) {


            // A null detail leaves all three strings null, so after this pass all three text views
            // and the button are GONE.
            if (detail != null) {
                detailContact = detail.contact;
                detailTitle = detail.title;
                detailName = detail.name;
            }


            detailContactNull = (detailContact) == (null);
            boolean detailTitleNull = (detailTitle) == (null);
            detailNameNull = (detailName) == (null);
            // the bits above 0x7 only record which way each null check went
            if ((dirtyFlags & 0x6L) != 0) {
                if (detailContactNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (detailTitleNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (detailNameNull) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }


            // a missing value hides its view
            detailContactVisibility = detailContactNull ? View.GONE : View.VISIBLE;
            detailTitleVisibility = detailTitleNull ? View.GONE : View.VISIBLE;
            detailNameVisibility = detailNameNull ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // titleText shows the contact and shares its visibility with actionButton. Example:
            // contact null, name "Support" and a title set gives titleText and the button GONE,
            // subtitleText showing Support, and descriptionText showing the title.
            this.titleText.setVisibility(detailContactVisibility);
            TextViewBindingAdapter.setText(this.titleText, detailContact);
            this.actionButton.setVisibility(detailContactVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, detailName);
            this.subtitleText.setVisibility(detailNameVisibility);
            TextViewBindingAdapter.setText(this.descriptionText, detailTitle);
            this.descriptionText.setVisibility(detailTitleVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(this.callback);
        }
    }

    // click on the action button: hands the contact to the presenter
    @Override
    public final void onItemClick(int position, View view) {
        // Presenter and detail are read at click time, so values set after the last rebind are
        // already used. Nothing happens if either is null. A detail whose contact is null still
        // passes null to presenter.call, though after a rebind the button is hidden in that case.
        ContactActions presenter = this.presenter;
        boolean presenterNotNull = false;
        GlobalHelpResponse.Detail detail = this.detail;
        java.lang.String detailContact = null;
        boolean detailNotNull = false;


        presenterNotNull = (presenter) != (null);
        detailNotNull = (detail) != (null);
        if (presenterNotNull) {
            if (detailNotNull) {


                detailContact = detail.contact;

                presenter.call(view, detailContact);
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int futureLocalFieldId) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }
}
