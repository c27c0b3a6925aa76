/*
 * Binds one GPS form element and its presenter to a layout with two selectable option cards plus
 * title, subtitle, value and status text, using data binding dirty bits. Setting the element or
 * presenter, or calling invalidateAll, marks bits in mDirtyFlags and requests a rebind;
 * executeBindings then copies and clears the bits under the lock and writes only the views those
 * bits affect. The element's visibility flag is registered as observable slot 0, so toggling it
 * also marks a bit and rebinds the status text. Clicks on the two cards arrive through onClick2
 * and are forwarded to the presenter together with the progress bar.
 */
package app.form.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zaldeza.dynamicform.models.EzFormGpsElement;
import com.zaldeza.dynamicform.presenters.GpsPresenter;

import app.drawable.BR;
import app.drawable.ColorIds;
import app.drawable.DimenResources;
import app.drawable.DrawableIds;
import app.drawable.ViewIds;
import app.form.listeners.ClickListener;

public class GpsElementBindingImpl extends GpsElementBinding implements ClickListener.ClickCallback {

    /**
     * No included layouts; sViewsWithIds gives the progress bar the fixed slot 11 in the bindings
     * array so it is found by its id, while the other views are located through their binding
     * tags.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.gps_progressBar, 11);
    }
    // variables
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback1;

    /**
     * sets all the objects in this view based on the binding variables
     * @param variableId the id of the variable
     * @param variable the value of the variable
     * @return true if successfully set the variable items
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for an unknown variable id so the caller can tell it was not consumed; a
        // value of the wrong type for a known id fails the cast with ClassCastException.
        boolean variableSet = true;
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

    /**
     * checks if any of the data in this layout has changed
     * @return true if anything in the layout has been changed
     */
    @Override
    public boolean hasPendingBindings()  {
        synchronized(this) {
            // Any nonzero bit, including the all-ones starting value, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * called to tell UI to refresh itself
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces all bits with 0x8 alone, which executeBindings treats as a full refresh: it
            // passes both the 0xc and 0xd masks and is the only bit that applies the bottom
            // padding.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    public GpsElementBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Scans root for 12 views; the indices of this array are what the private constructor
        // casts below, so they must match the layout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, sViewsWithIds));
    }
    private GpsElementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds the element's visibility flag.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[2]
            , (ProgressBar) bindings[11]
            , (TextView) bindings[9]
            , (ImageView) bindings[4]
            , (ImageView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[10]
            , (ConstraintLayout) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[1]
            );
        // Clears the tags data binding used to locate these views; the progress bar is not in this
        // list since it is located through sViewsWithIds.
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.iconView.setTag(null);
        this.secondIconView.setTag(null);
        this.primaryLabel.setTag(null);
        this.secondaryLabel.setTag(null);
        this.contentLayout.setTag(null);
        this.statusText.setTag(null);
        this.option2Container.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * sets the presenter to be used in the view
     * @param presenter which handles the clicks of the view
     */
    public void setPresenter(GpsPresenter presenter) {
        // Bit 0x2 marks the presenter, but executeBindings reads nothing from it; the presenter is
        // read only when a click arrives, so swapping it needs no view update.
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    /**
     * sets the element to be used in the view
     * @param element which will be used in the view
     */
    public void setElement(EzFormGpsElement element) {
        // Bit 0x4 makes the next executeBindings reread every element field and re-register the
        // visibility observable, so a new element replaces the old one's registration.
        this.element = element;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.element);
        super.requestRebind();
    }

    /**
     * called when one of the nested Observables has changed.
     * @param localFieldId the id of the field that has changed
     * @param observable the object that has changed
     * @param fieldId the id of the object that has changed
     * @return true if the UI needs to be refreshed, false otherwise
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Slot 0 is the only registered observable; any other id is ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onObservableChanged((ObservableBoolean) observable, fieldId);
        }
        return false;
    }
    private boolean onObservableChanged(ObservableBoolean observable, int fieldId) {
        // Only a BR._all notification, the one a plain set on the flag sends, marks bit 0x1;
        // returning true lets the base class schedule the rebind that updates the status text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies the changed variables to the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits inside the lock, so a change arriving during the rest of
            // this pass sets fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String label = null;
        String elementTitle = null;
        String elementSubTitle = null;
        String titleTextValue = null;
        boolean readOnly = false;
        int locationType = 0;
        boolean valueIsVisible = false;
        boolean subTitleIsVisible = false;
        boolean containerIsEnabled = false;
        boolean titleIsVisible = false;
        boolean option1IsSelected = false;
        boolean option2IsSelected = false;
        Drawable containerDrawable = null;
        Drawable option2ContainerDrawable = null;
        int colorValue = 0;
        int colorValue1 = 0;
        int colorValue2 = 0;
        int colorValue3 = 0;
        ObservableBoolean elementStatusVisible = null;
        boolean statusIsVisible = false;
        EzFormGpsElement element = this.element;

        // Mask 0xd covers the visibility flag, the element and a full refresh; a presenter-only
        // change (0x2) skips all of this.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0xcL) != 0) {
                // With a null element every value keeps its default: texts null and hidden,
                // readOnly false so clicks stay enabled, and zoomLevel 0 so neither card is
                // highlighted.
                if (element != null) {
                    label = element.label;
                    elementSubTitle = element.hint;
                    readOnly = element.readOnly;
                    elementTitle = element.getDisplayLabel();
                    titleTextValue = element.address;
                    locationType = element.zoomLevel;
                }

                valueIsVisible = (label) != (null);
                subTitleIsVisible = (elementSubTitle) != (null);
                containerIsEnabled = !readOnly;
                titleIsVisible = (titleTextValue) != (null);
                // zoomLevel picks the highlighted card: 1 selects the first container, 2 the
                // second, and any other value leaves both gray. For example zoomLevel 2 gives the
                // first card the gray background and unselected colors, and the second card the
                // blue background, selected icon color and selected label color.
                option1IsSelected = locationType == 1;
                option2IsSelected = locationType == 2;
                if ((dirtyFlags & 0xcL) != 0) {
                    if(option1IsSelected) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if(option2IsSelected) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x1000L;
                    }
                }
                containerDrawable = ViewDataBinding.getDrawableFromResource(container,
                        option1IsSelected ? DrawableIds.zaldeza_rc_bg_blue : DrawableIds.zaldeza_rc_bg_gray);
                colorValue = ViewDataBinding.getColorFromResource(iconView,
                        option1IsSelected ? ColorIds.zaldeza_selected_icon_color : ColorIds.zaldeza_unselected_icon_color);
                colorValue1 = ViewDataBinding.getColorFromResource(primaryLabel,
                        option1IsSelected ? ColorIds.zaldeza_gps_label_selected_text_color : ColorIds.zaldeza_gps_label_text_color);
                if(option2IsSelected) {
                        option2ContainerDrawable = ViewDataBinding.getDrawableFromResource(option2Container, DrawableIds.zaldeza_rc_bg_blue);
                }
                else {
                        option2ContainerDrawable = ViewDataBinding.getDrawableFromResource(option2Container, DrawableIds.zaldeza_rc_bg_gray);
                }
                colorValue2 = ViewDataBinding.getColorFromResource(secondIconView,
                        option2IsSelected ? ColorIds.zaldeza_selected_icon_color : ColorIds.zaldeza_unselected_icon_color);
                if(option2IsSelected) {
                        colorValue3 = ViewDataBinding.getColorFromResource(secondaryLabel, ColorIds.zaldeza_gps_label_selected_text_color);
                }
                else {
                        colorValue3 = ViewDataBinding.getColorFromResource(secondaryLabel, ColorIds.zaldeza_gps_label_text_color);
                }
            }

            // The registration runs even when the element or its flag is null, which drops any
            // earlier observable from slot 0, so a replaced element's flag no longer triggers
            // rebinds.
            if (element != null) {
                elementStatusVisible = element.visibility;
            }
            // observe the status flag so that its changes rebind the view
            updateRegistration(0, elementStatusVisible);
            if (elementStatusVisible != null) {
                statusIsVisible = elementStatusVisible.get();
            }
        }

        // Only element and full-refresh changes rewrite these views. Both click listeners and both
        // labels are enabled by !readOnly, so a read-only element still shows the cards but
        // ignores taps.
        if ((dirtyFlags & 0xcL) != 0) {
                ViewBindingAdapter.setBackground(this.container, containerDrawable);
                ViewBindingAdapter.setOnClick(this.container, this.mCallback1, containerIsEnabled);
                TextViewBindingAdapter.setText(this.titleText, titleTextValue);
                BindingAdapters.setVisibility(this.titleText, titleIsVisible);
                this.primaryLabel.setEnabled(containerIsEnabled);
                this.primaryLabel.setTextColor(colorValue1);
                this.secondaryLabel.setEnabled(containerIsEnabled);
                this.secondaryLabel.setTextColor(colorValue3);
                ViewBindingAdapter.setBackground(this.option2Container, option2ContainerDrawable);
                ViewBindingAdapter.setOnClick(this.option2Container, this.mCallback2, containerIsEnabled);
                BindingAdapters.setVisibility(this.subtitleText, subTitleIsVisible);
                TextViewBindingAdapter.setText(this.subtitleText, elementSubTitle);
                // valueText shows getDisplayLabel, yet its visibility depends on label being
                // non-null, so the two are decided separately.
                TextViewBindingAdapter.setText(this.valueText, elementTitle);
                BindingAdapters.setVisibility(this.valueText, valueIsVisible);
            // Image tint lists exist only from API 21, so older builds keep the icons' default
            // colors.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.iconView.setImageTintList(Converters.convertColorToColorStateList(colorValue));
                this.secondIconView.setImageTintList(Converters.convertColorToColorStateList(colorValue2));
            }
        }
        // Bottom padding is applied only on a full refresh, not on element changes, since it
        // depends on a fixed dimension alone.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewGroup group = this.contentLayout;
            BindingAdapters.setBottomPadding(group, group.getResources().getDimension(DimenResources.zaldeza_widget_padding_but_top));
        }
        // Runs for bit 0x1 as well, so toggling the element's visibility flag updates just the
        // status text without touching the other views.
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.setVisibility(this.statusText, statusIsVisible);
        }
    }
    /**
     * basic event listener for UI binding
     * @param sourceId which of the two option containers was clicked
     * @param callbackArg_0 the clicked view
     */
    @Override
    public final void onClick2(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        GpsPresenter presenter = this.presenter;
        // element
        EzFormGpsElement element = this.element;


        // sourceId 1 comes from the first container and calls bindElement, 2 comes from
        // option2Container and calls openLocationSelector; both hand over the progress bar. With
        // no presenter set, a tap does nothing.
        switch(sourceId) {
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    GpsPresenter gpsPresenter = presenter;
                    gpsPresenter.bindElement(element, progressBar);
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    GpsPresenter gpsPresenter = presenter;
                    gpsPresenter.openLocationSelector(element, progressBar);
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
