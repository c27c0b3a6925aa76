/*
 * Abstract binding base for a date and time picker row. It keeps the label and error TextViews,
 * the root ConstraintLayout and the ZaldeZaFuturePicker as final public fields, plus the bound
 * EzFormDateTimePickerElement, which a concrete subclass assigns and reads when it rebinds.
 */
package app.form.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zaldeza.dynamicform.models.EzFormDateTimePickerElement;
import com.zaldeza.dynamicform.views.ZaldeZaFuturePicker;

public abstract class DateTimePickerElementBinding extends ViewDataBinding {

    @NonNull
    public final TextView labelView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView errorView;
    @NonNull
    public final ZaldeZaFuturePicker picker;
    /**
     * Null until a subclass assigns an element, and it stays null if none is ever bound.
     */
    @Nullable
    protected EzFormDateTimePickerElement element;

    /**
     * fieldCount goes to ViewDataBinding as the number of observable slots, and the views are
     * stored as given.
     */
    protected DateTimePickerElementBinding(Object component, View view, int fieldCount, TextView labelView, ConstraintLayout rootLayout, TextView errorView, ZaldeZaFuturePicker picker) {
        super(component, view, fieldCount);
        this.labelView = labelView;
        this.rootLayout = rootLayout;
        this.errorView = errorView;
        this.picker = picker;
    }
}
