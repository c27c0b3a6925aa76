/*
 * Binds the profile screen by handing the profile's form schema and form data, along with the
 * action listener, to a DynamicViewBuilder that renders into the header layout. The builder comes
 * from the DataBindingComponent, which is checked at construction. The two variables arrive
 * through setVariable() or their setters, which set dirty bits and request a rebind.
 * executeBindings() renders when a relevant bit is set and then always runs the toolbar include's
 * bindings.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorvovex.adanicap_josh.R;

import app.dynamicview.DynamicViewBuilder;
import app.dynamicview.DynamicViewBuilderImpl;

public class ProfileBindingImpl extends ProfileBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The base_toolbar include sits inside the root (slot 0) and takes slot 2, which the
        // constructor casts to ToolbarBaseBinding2.
        sIncludes.setIncludes(
            0, new String[] {"base_toolbar"},
            new int[] {2},
            new int[] {R.layout.base_toolbar});
        // Ids map views to slots 3 to 13; slot 1, the header layout, has no id entry and is found
        // by its binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.profile_pic, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.name_sub_title, 5);
        sViewsWithIds.put(R.id.kyc_card, 6);
        sViewsWithIds.put(R.id.kyc_title, 7);
        sViewsWithIds.put(R.id.kyc_doc_list, 8);
        sViewsWithIds.put(R.id.bank_card, 9);
        sViewsWithIds.put(R.id.bank_info_card, 10);
        sViewsWithIds.put(R.id.bank_title, 11);
        sViewsWithIds.put(R.id.bank_doc_list, 12);
        sViewsWithIds.put(R.id.progressbar, 13);
    }
    // views
    private final android.widget.FrameLayout mboundView0;

    public ProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 gives one observed slot, id 0, which onFieldChange() routes
        // to the toolbar include.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (ToolbarBaseBinding2) bindings[2]
            , (android.widget.ProgressBar) bindings[13]
            );
        // Fails at construction when no binding component was passed, since executeBindings()
        // calls getDynamicViewBuilder() on mBindingComponent.
        this.ensureBindingComponentIsNotNull(DynamicViewBuilder.class);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.headerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside the 0xe mask, so a full rebind always renders the header again.
                mDirtyFlags = 0x8L;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (31 == variableId) {
            setProfile((com.lorvovex.partnerapp.api.response.ProfileResponse) variable);
        }
        else if (22 == variableId) {
            setViewModel((app.dynamicview.DynamicViewBuilderImpl.OnActionListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfile(com.lorvovex.partnerapp.api.response.ProfileResponse Profile) {
        this.profile = Profile;
        synchronized(this) {
            // 0x2 marks the profile; each call re-renders the header, even when the same object is
            // set again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setViewModel(DynamicViewBuilderImpl.OnActionListener ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is also inside 0xe, so swapping only the listener renders the header again with
            // the current profile.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ToolbarBaseBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ToolbarBaseBinding2 Toolbar, int fieldId) {
        // Only the whole-object change id 0 sets 0x1, and the 0xe mask leaves that bit out, so a
        // toolbar change alone does not re-render the header.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass starts another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lorvovex.partnerapp.api.response.ProfileResponse profile = this.profile;
        app.dynamicview.DynamicViewBuilderImpl.OnActionListener viewModel = this.viewModel;
        com.zaldeza.dynamicform.api.response.EzFormResponse profileProfileFormSchema = null;
        java.util.HashMap<java.lang.String,java.lang.Object> profileProfileFormData = null;

        if ((dirtyFlags & 0xeL) != 0) {



                // With a null profile, schema and data stay null and are still passed to render()
                // whenever a bit in 0xe is set.
                if (profile != null) {
                    // read profile.profileFormSchema
                    profileProfileFormSchema = profile.profileFormSchema;
                    // read profile.profileFormData
                    profileProfileFormData = profile.profileFormData;
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Example: after only setProfile(), the flags are 0x2, and 0x2 & 0xe is non-zero, so
            // the header is rendered with the new schema and data and the current listener.
            this.mBindingComponent.getDynamicViewBuilder().render(this.headerLayout, profileProfileFormSchema, profileProfileFormData, viewModel);
        }
        // Called on every pass whatever the bits are, so the toolbar's pending bindings execute
        // together with this binding's.
        executeBindingsOn(toolbarInclude);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
