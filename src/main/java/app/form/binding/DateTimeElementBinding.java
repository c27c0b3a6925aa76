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
    public final TextView cairDate;
    public final TextView cairDateLabel;
    public final TextView cairDateLabelAnim;
    public final ConstraintLayout container;
    public final ImageView endIcon;
    public final TextView errorLabel;
    public final ImageView startIcon;
    public final TextView timeLabel;
    public final ConstraintLayout timeLayout;
    public final ConstraintLayout timeLayout2;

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
        this.cairDate = cairDate;
        this.endIcon = endIcon;
        this.startIcon = startIcon;
        this.cairDateLabelAnim = cairDateLabelAnim;
        this.cairDateLabel = cairDateLabel;
        this.timeLayout = timeLayout;
        this.timeLabel = timeLabel;
        this.timeLayout2 = timeLayout2;
        this.errorLabel = errorLabel;
    }

}
