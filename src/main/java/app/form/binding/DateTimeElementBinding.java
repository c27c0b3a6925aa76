package app.form.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zaldeza.dynamicform.models.EzFormDateTimeElement;
import com.zaldeza.dynamicform.presenters.DateTimePresenter;

/**
 * Holds the views of the date-time element layout, plus the presenter and element that a subclass
 * binds to them.
 */
public abstract class DateTimeElementBinding extends ViewDataBinding {
    public final TextView headerText;
    public final TextView errorText;
    public final TextView labelView;
    public final ConstraintLayout container;
    public final ImageView endIcon;
    public final TextView timeText;
    public final ImageView startIcon;
    public final TextView valueText;
    public final ConstraintLayout valueContainer;
    public final ConstraintLayout dateContainer;

    protected DateTimePresenter presenter;

    protected EzFormDateTimeElement element;

    /**
     * The parameter order differs from the field declaration order. Each argument goes to the
     * field of the same name, so subclasses must pass views in this parameter order.
     */
    protected DateTimeElementBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout container
        , TextView cairDate
        , ImageView endIcon
        , ImageView startIcon
        , TextView cairDateLabelAnim
        , TextView cairDateLabel
        , ConstraintLayout timeLayout
        , TextView timeLabel
        , ConstraintLayout timeLayout2
        , TextView errorLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.headerText = cairDate;
        this.endIcon = endIcon;
        this.startIcon = startIcon;
        this.labelView = cairDateLabelAnim;
        this.errorText = cairDateLabel;
        this.valueContainer = timeLayout;
        this.valueText = timeLabel;
        this.dateContainer = timeLayout2;
        this.timeText = errorLabel;
    }

}
