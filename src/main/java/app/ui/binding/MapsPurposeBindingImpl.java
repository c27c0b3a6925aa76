/*
 * Binds a row with a title, a value text and a content area from four plain variables, two strings
 * and two booleans, each set through its own setter and dirty bit. executeBindings snapshots and
 * clears the flags, then updates only the views whose bit, or the full-invalidate bit 16, is set:
 * titleView text from the title, valueView text and visibility from the purpose text and
 * secondaryVisible, and contentLayout visibility from primaryVisible. No fields are observed, so
 * values change only through the setters or setVariable.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvovex.adanicap_josh.R;

public class MapsPurposeBindingImpl extends ContactInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.maps_logo, 5);
        sViewsWithIds.put(R.id.purpose, 6);
    }

    // dirty bits: 1 = primaryVisible, 2 = purposeText, 4 = titleText, 8 = secondaryVisible, 16 = everything
    private long mDirtyFlags = -1L;

    public MapsPurposeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root in 0, three bound views in 1 to 3, and the ids listed above in 4
        // to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private MapsPurposeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which is why onFieldChange has no cases
        // and always returns false.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (View) bindings[4]
                , (TextView) bindings[1]
                , (ConstraintLayout) bindings[3]
                , (ImageView) bindings[5]
                , (TextView) bindings[6]
        );
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        this.contentLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 13, 10, 19 and 32 route to the four setters; a null passed for either Boolean fails
        // when unboxed into the boolean parameter, and any other id returns false.
        if (13 == variableId) {
            setPrimaryVisible((Boolean) variable);
        } else if (10 == variableId) {
            setPurposeText((String) variable);
        } else if (19 == variableId) {
            setTitleText((String) variable);
        } else if (32 == variableId) {
            setSecondaryVisible((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stored in mShowDivider. executeBindings uses it only for contentLayout's visibility.
     */
    public void setPrimaryVisible(boolean primaryVisible) {
        this.mShowDivider = primaryVisible;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Reports the change under the same id setVariable uses for this variable.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Stored in mSubtitle and shown in valueView.
     */
    public void setPurposeText(@Nullable String PurposeText) {
        this.mSubtitle = PurposeText;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Stored in mExpanded and used only for valueView's visibility.
     */
    public void setSecondaryVisible(boolean secondaryVisible) {
        this.mExpanded = secondaryVisible;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    /**
     * Stored in mTitle and shown in titleView.
     */
    public void setTitleText(@Nullable String TitleText) {
        this.mTitle = TitleText;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ViewVISIBLEViewGONE = 0; // visibility of contentLayout
        int ViewVISIBLEViewGONE1 = 0; // visibility of valueView
        // The four values are read once per pass, after the flags have been taken.
        boolean primaryVisible = this.mShowDivider;
        java.lang.String purposeText = this.mSubtitle;
        java.lang.String titleText = this.mTitle;
        boolean secondaryVisible = this.mExpanded;

        // Mask 17 is primaryVisible (1) or everything (16).
        if ((dirtyFlags & 17L) != 0) {

            if((dirtyFlags & 17L) != 0) {
                if(primaryVisible) {
                    dirtyFlags |= 64L;
                }
                else {
                    dirtyFlags |= 32L;
                }
            }
            // Example: true gives View.VISIBLE, false gives View.GONE, which removes contentLayout
            // from the layout rather than only hiding it.
            ViewVISIBLEViewGONE = (primaryVisible) ? View.VISIBLE : View.GONE;
        }

        // Mask 24 is secondaryVisible (8) or everything (16).
        if ((dirtyFlags & 24L) != 0) {

            if((dirtyFlags & 24L) != 0) {
                if(secondaryVisible) {
                    dirtyFlags |= 256L;
                }
                else {
                    dirtyFlags |= 128L;
                }
            }
            ViewVISIBLEViewGONE1 = (secondaryVisible) ? View.VISIBLE : View.GONE;
        }
        // Mask 20 is titleText (4) or everything; setTitleText("Site visit") sets only bit 4, so
        // this is the only write in that pass.
        if ((dirtyFlags & 20L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        // Mask 18 is purposeText (2) or everything, so valueView's text and its visibility are
        // updated independently of each other.
        if ((dirtyFlags & 18L) != 0) {
            TextViewBindingAdapter.setText(this.valueView, purposeText);
        }
        if ((dirtyFlags & 24L) != 0) {
            this.valueView.setVisibility(ViewVISIBLEViewGONE1);
        }
        if ((dirtyFlags & 17L) != 0) {
            this.contentLayout.setVisibility(ViewVISIBLEViewGONE);
        }
    }
}
