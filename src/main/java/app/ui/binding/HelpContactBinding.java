/*
 * Binds a help contact item to three text views and a call button, hides each part whose source
 * string is null, and on a button click passes the item's contact string to a ContactActions
 * handler's call method. setHandler raises bit 0x1 and setContactItem raises bit 0x2, while
 * invalidateAll sets 0x4. executeBindings rewrites text and visibility when 0x2 or 0x4 is set and
 * attaches the click listener only on 0x4. A new handler alone therefore changes no views and is
 * only read when the button is clicked.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.filter.ContactActions;
import app.ui.listeners.ItemClickListener;
import com.lorvovex.partnerapp.api.response.HelpResponse;

public class HelpContactBinding extends HelpContactItemBaseBinding
        implements ItemClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    /**
     * Starts at -1 so every bit is set until the constructor's invalidateAll replaces it with 0x4.
     */
    private long dirtyFlags = -1;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 is the handler and id 31 the contact item, and any other id returns false.
        if (2 == variableId) {
            setHandler((ContactActions) variable);
        } else if (31 == variableId) {
            setContactItem((HelpResponse.HelpContactItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside both the 0x6 text mask and the listener check, so a full
            // invalidation redraws everything and attaches the listener.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private HelpContactBinding(DataBindingComponent bindingComponent, View menu,
                                 Object[] views) {
        // There is no id table, so every slot comes from tagged views. Slot 4, the call button, is
        // kept in this class rather than passed to the base.
        super(bindingComponent, menu, 0, (TextView) views[3], (TextView) views[1], (TextView) views[2]);
        this.titleView.setTag(null);
        this.contactLayout = (RelativeLayout) views[0];
        this.contactLayout.setTag(null);
        this.callButton = (Button) views[4];
        this.callButton.setTag(null);
        this.subtitleView.setTag(null);
        this.contactView.setTag(null);
        setRootTag(menu);
        // The click listener is built once here and attached on the first full pass, and
        // onItemClick receives its id 1 without using it.
        callback = new ItemClickListener(this, 1);
        this.invalidateAll();
    }

    private final View.OnClickListener callback;
    private final RelativeLayout contactLayout;
    private final Button callButton;

    public void setHandler(@Nullable ContactActions handler) {
        this.presenter = handler;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setContactItem(@Nullable HelpResponse.HelpContactItem contactItem) {

        this.helpContactItem = contactItem;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        HelpResponse.HelpContactItem helpContactItem = this.helpContactItem;

        int helpContactItemContactVisibility = 0;
        int helpContactItemTitleVisibility = 0;
        boolean helpContactItemTitleNull = false;
        boolean helpContactItemSubtitleNull = false;
        boolean helpContactItemContactNull = false;
        int helpContactItemSubtitleVisibility = 0;
        java.lang.String helpContactItemSubtitle = null;
        java.lang.String helpContactItemTitle1 = null;
        java.lang.String helpContactItemContact1 = null;

        // 0x6 covers a new contact item (0x2) or a full invalidation (0x4). A handler change alone
        // (0x1) skips this block and leaves the views as they are.
        if ((dirtyFlags & 0x6L) != 0) {

            // A null item leaves all three strings null, so every part is hidden below.
            if (helpContactItem != null) {
                helpContactItemContact1 = helpContactItem.contact;
                helpContactItemTitle1 = helpContactItem.title;
                // subtitleView is filled from the item's name field.
                helpContactItemSubtitle = helpContactItem.name;
            }

            helpContactItemContactNull = (helpContactItemContact1) == (null);
            helpContactItemTitleNull = (helpContactItemTitle1) == (null);
            helpContactItemSubtitleNull = (helpContactItemSubtitle) == (null);
            if ((dirtyFlags & 0x6L) != 0) {
                if (helpContactItemContactNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (helpContactItemTitleNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (helpContactItemSubtitleNull) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }


            // For example, an item with a contact and a title but a null name shows titleView, the
            // call button and contactView, and sets subtitleView to GONE.
            helpContactItemContactVisibility = ((helpContactItemContactNull) ? (View.GONE) : (View.VISIBLE));
            helpContactItemTitleVisibility = ((helpContactItemTitleNull) ? (View.GONE) : (View.VISIBLE));
            helpContactItemSubtitleVisibility = ((helpContactItemSubtitleNull) ? (View.GONE) : (View.VISIBLE));
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // titleView shows the contact string and shares its visibility with the call button,
            // so the button is hidden whenever there is no contact.
            this.titleView.setVisibility(helpContactItemContactVisibility);
            TextViewBindingAdapter.setText(this.titleView, helpContactItemContact1);
            this.callButton.setVisibility(helpContactItemContactVisibility);
            // contactView shows the item's title.
            TextViewBindingAdapter.setText(this.contactView, helpContactItemTitle1);
            this.contactView.setVisibility(helpContactItemTitleVisibility);
            TextViewBindingAdapter.setText(this.subtitleView, helpContactItemSubtitle);
            this.subtitleView.setVisibility(helpContactItemSubtitleVisibility);

        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.callButton.setOnClickListener(callback);
        }
    }


    // callback impl
    @Override
    public final void onItemClick(int position, View view) {
        // Both values are read at click time, so a handler set after the last rebind is still the
        // one called.
        ContactActions presenter = this.presenter;
        HelpResponse.HelpContactItem helpContactItem = this.helpContactItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // helpContactItem != null
        boolean helpContactItemJavaLangObjectNull = false;

        presenterJavaLangObjectNull = (presenter) != (null);
        helpContactItemJavaLangObjectNull = (helpContactItem) != (null);
        // The click does nothing unless both are present. The contact string itself may be null
        // and is passed on unchanged.
        if (presenterJavaLangObjectNull && helpContactItemJavaLangObjectNull) {

            presenter.call(view, helpContactItem.contact);
        }
    }

    @Override
    protected boolean onFieldChange(int __fieldId, Object object, int fieldId) {
        return false;
    }

    public HelpContactBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root and four tagged views, with no includes and no id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
}
