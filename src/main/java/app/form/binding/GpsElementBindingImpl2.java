/*
 * Binds a GPS element and its presenter to the location widget's views, and turns three view
 * clicks into presenter calls. The setters and the element's visibility observable set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock,
 * then refreshes only the views whose mask matches. The three ClickListener objects made in the
 * constructor call back into onClick2 with a source id, which picks the presenter method and
 * passes the current element. Bit 0x8, set by invalidateAll, also attaches the listeners and the
 * bottom padding.
 */
package app.form.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.drawable.BR;
import app.drawable.DimenResources;
import app.drawable.StringResources;
import app.drawable.ViewIds;

import app.form.listeners.ClickListener;

import com.zaldeza.dynamicform.models.EzFormGpsElement;
import com.zaldeza.dynamicform.presenters.GpsPresenter;

public class GpsElementBindingImpl2 extends GpsElementBinding2 implements ClickListener.ClickCallback  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 11 to 18 are found by view id; slots 0 to 10 of the 19 requested are filled from
        // the layout's binding tags, with the root in slot 0.
        sViewsWithIds.put(ViewIds.gps_progressBar, 11);
        sViewsWithIds.put(ViewIds.label_1, 12);
        sViewsWithIds.put(ViewIds.icon_1, 13);
        sViewsWithIds.put(ViewIds.label_2, 14);
        sViewsWithIds.put(ViewIds.icon_2, 15);
        sViewsWithIds.put(ViewIds.type_of_location_wrapper, 16);
        sViewsWithIds.put(ViewIds.location, 17);
        sViewsWithIds.put(ViewIds.selected_address_wrapper, 18);
    }
    /**
     * Source id 2: attached to locationLayout and dispatched to openLocationSelector.
     */
    private final View.OnClickListener mCallback4;
    /**
     * The groups from slots 2 and 5 always get opposite shown-states: this one follows address ==
     * null, and mboundView5 follows address != null.
     */
    private final Group mboundView2;
    private final Group mboundView5;
    /**
     * Source id 3: attached to gpsButton and dispatched to clearLocation with the clicked view.
     */
    private final View.OnClickListener mCallback5;
    /**
     * Source id 1: attached to rootLayout and dispatched to bindElement.
     */
    private final View.OnClickListener mCallback3;
    /**
     * Bit 0x1 marks a change of element.visibility, 0x2 a new presenter, 0x4 a new element and 0x8
     * a full invalidation; -1 keeps all of them set until the constructor's invalidateAll leaves
     * only 0x8.
     */
    private long mDirtyFlags = -1;


    public GpsElementBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
             ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private GpsElementBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, index 0, tracks element.visibility. The root ConstraintLayout
        // in slot 0 arrives as the rootLayout parameter and so ends up in contentLayout.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[3]
            , (Button) bindings[8]
            , (ProgressBar) bindings[11]
            , (TextView) bindings[9]
            , (ImageView) bindings[13]
            , (ImageView) bindings[15]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[17]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[10]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[18]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[16]
            );
        // Clears the mapping tags on every view the bindings touch.
        this.rootLayout.setTag(null);
        this.gpsButton.setTag(null);
        this.descriptionText.setTag(null);
        this.contentLayout.setTag(null);
        this.hintText.setTag(null);
        this.mboundView2 = (Group) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (Group) bindings[5];
        this.mboundView5.setTag(null);
        this.locationLayout.setTag(null);
        this.addressText.setTag(null);
        this.selectedAddressView.setTag(null);
        this.typeText.setTag(null);
        setRootTag(root);
        // The three listeners exist before invalidateAll schedules the first pass, which attaches
        // them under bit 0x8.
        this.mCallback4 = new ClickListener(this, 2);
        this.mCallback5 = new ClickListener(this, 3);
        this.mCallback3 = new ClickListener(this, 1);
        invalidateAll();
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
        synchronized(this) {
                // 0x8 alone reaches every block in executeBindings, since each mask tested there
                // (0xc, 0xd, 0x8) contains it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Unknown ids fall through to false, which tells the caller the variable was not taken.
        if (BR.presenter == variableId) {
            setPresenter((GpsPresenter) variable);
        }
        else if (BR.element == variableId) {
            setElement((EzFormGpsElement) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(GpsPresenter presenter) {
        this.presenter = presenter;
        synchronized(this) {
            // No mask in executeBindings contains 0x2, so a new presenter changes no view;
            // onClick2 reads the field when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setElement(EzFormGpsElement element) {
        this.element = element;
        synchronized(this) {
            // 0x4 lies in both 0xc and 0xd, so a new element refreshes the texts and moves the
            // visibility registration to its observable.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.element);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the element.visibility observable registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeCurrentFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCurrentFlag(ObservableBoolean CurrentFlag, int fieldId) {
        // Only the whole-object change id sets bit 0x1, and returning true lets the base class
        // request a rebind; any other field id is ignored.
        if (fieldId == BR._all) {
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
        // Taking and zeroing the flags together under the lock means a change made during this
        // pass sets fresh bits and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field element
        EzFormGpsElement element = this.element;
        // field element.zoom == 1
        boolean elementZoom1 = false;
        // field element.zoom
        int elementZoom = 0;
        // field element.hint != null
        boolean elementHintJavaLangObjectNull = false;
        // field element.zoom == 1 ? current location text : other location text
        String elementZoom1ComAndroidPressZaldezaGpsTextCurrentLocationComAndroidPressZaldezaGpsTextOtherLocation = null;
        // field element.hint
        String elementHint = null;
        // field element.address
        String elementAddress = null;
        // field element.displayLabel
        String elementDisplayLabel = null;
        // field element.label
        String elementLabel = null;
        // field element.visibility
        ObservableBoolean elementVisibility = null;
        // field element.address == null
        boolean elementAddressNull = false;
        // field element.label != null
        boolean elementLabelJavaLangObjectNull = false;
        // field element.address != null
        boolean elementAddressJavaLangObjectNull2 = false;
        // field element.visibility.get()
        boolean elementVisibilityGet = false;

        // Mask 0xc: a new element (0x4) or a full invalidation (0x8).
        if ((dirtyFlags & 0xcL) != 0) {


                // With a null element every value keeps its default, null strings and zoom 0, so
                // the address counts as missing and the other-location text is chosen.
                if (element != null) {
                    // read element.displayLabel
                    elementDisplayLabel = element.getDisplayLabel();
                    // read element.label
                    elementLabel = element.label;
                    // read element.hint
                    elementHint = element.hint;
                    // read element.address
                    elementAddress = element.address;
                    // read element.zoom
                    elementZoom = element.zoomLevel;
                }


                // read element.label != null
                elementLabelJavaLangObjectNull = (elementLabel) != (null);
                // read element.hint != null
                elementHintJavaLangObjectNull = (elementHint) != (null);
                // read element.address != null
                elementAddressJavaLangObjectNull2 = (elementAddress) != (null);
                // read element.address == null
                elementAddressNull = (elementAddress) == (null);
                // read element.zoom == 1
                elementZoom1 = (elementZoom) == (1);
            if((dirtyFlags & 0xcL) != 0) {
                // Only a zoomLevel of exactly 1 counts: 1 selects the current-location string for
                // typeText, while 0 or 3 select the other-location string. The 0x20 or 0x10 bit
                // only records that choice in the local copy.
                if(elementZoom1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read element.zoom == 1 ? current location text : other location text
            elementZoom1ComAndroidPressZaldezaGpsTextCurrentLocationComAndroidPressZaldezaGpsTextOtherLocation = typeText.getResources().getString((elementZoom1) ? (StringResources.zaldeza_gps_text_current_location) : (StringResources.zaldeza_gps_text_other_location));
        }
        // Mask 0xd: a visibility change (0x1), a new element (0x4) or a full invalidation (0x8).
        if ((dirtyFlags & 0xdL) != 0) {


                if (element != null) {
                    // read element.visibility
                    elementVisibility = element.visibility;
                }
            // Points local slot 0 at the current element's observable, or clears it when that is
            // null, so onChangeCurrentFlag hears later changes of the right object.
            updateRegistration(0, elementVisibility);


                // A missing element or observable leaves the flag false.
                if (elementVisibility != null) {
                    // read element.visibility.get()
                    elementVisibilityGet = elementVisibility.get();
                }
        }

        // Runs only when 0x8 is set, so the listeners and the padding are applied on a full
        // invalidation and not on each element change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.gpsButton.setOnClickListener(mCallback5);
            BindingAdapters.setBottomPadding(this.contentLayout, this.contentLayout.getResources().getDimension(DimenResources.zaldeza_widget_padding_but_top));
            this.locationLayout.setOnClickListener(mCallback4);
            this.rootLayout.setOnClickListener(mCallback3);
        }
        // Example: address "abc" sets mboundView2 false, mboundView5 true and addressText to
        // "abc"; a null address flips both groups and empties the text.
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.descriptionText, elementHint);
            BindingAdapters.setVisibility(this.descriptionText, elementHintJavaLangObjectNull);
            BindingAdapters.setVisibility(this.mboundView2, elementAddressNull);
            BindingAdapters.setVisibility(this.mboundView5, elementAddressJavaLangObjectNull2);
            TextViewBindingAdapter.setText(this.addressText, elementAddress);
            // selectedAddressView shows displayLabel, yet its shown-state follows label != null,
            // which is a different field.
            TextViewBindingAdapter.setText(this.selectedAddressView, elementDisplayLabel);
            BindingAdapters.setVisibility(this.selectedAddressView, elementLabelJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.typeText, elementZoom1ComAndroidPressZaldezaGpsTextCurrentLocationComAndroidPressZaldezaGpsTextOtherLocation);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // hintText follows element.visibility; when only that observable changed, this is the
            // only view the pass touches.
            BindingAdapters.setVisibility(this.hintText, elementVisibilityGet);
        }
    }

    // dispatches clicks of the listeners created in the constructor by their source id
    @Override
    public final void onClick2(int sourceId , android.view.View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        GpsPresenter presenter1 = presenter;
        // element
        EzFormGpsElement element1 = element;



        // Every case checks the presenter for null first; the element goes through as read at
        // click time and may itself be null.
        switch(sourceId) {
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter1) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter1.bindElement(element1, this.progressBar);
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter1) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter1.openLocationSelector(element1, this.progressBar);
                }
                break;
            }
            case 3: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter1) != (null);
                if (presenterJavaLangObjectNull) {



                    // Unlike the other two cases, this one passes the clicked view instead of the
                    // element and the progress bar.
                    presenter1.clearLocation(callbackArg_0);
                }
                break;
            }
        }
    }
}
