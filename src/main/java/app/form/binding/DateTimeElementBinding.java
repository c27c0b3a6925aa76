/*
 * Holds ten view references for a date-time form element, fixed at construction, plus presenter
 * and element slots, on top of ViewDataBinding. Nothing is bound here; a subclass does the
 * binding.
 */
package app.form.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zaldeza.dynamicform.models.EzFormDateTimeElement;
import com.zaldeza.dynamicform.presenters.DateTimePresenter;

public abstract class DateTimeElementBinding extends ViewDataBinding {
    public final TextView dateText;
    public final TextView labelText;
    public final TextView hintText;
    public final ConstraintLayout dateContainer;
    public final ImageView endIcon;
    public final TextView errorText;
    public final ImageView startIcon;
    public final TextView timeText;
    public final ConstraintLayout valueContainer;
    public final ConstraintLayout timeContainer;

    /**
     * Protected and non-final, so a subclass can assign the presenter and element later and read
     * them when it binds or handles events.
     */
    protected DateTimePresenter presenter;

    protected EzFormDateTimeElement element;

    /**
     * Stores each view argument in the field of the same name. localFieldCount tells
     * ViewDataBinding how many observable slots to reserve for registrations.
     */
    protected DateTimeElementBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout dateContainer
        , TextView dateText
        , ImageView endIcon
        , ImageView startIcon
        , TextView hintText
        , TextView labelText
        , ConstraintLayout valueContainer
        , TextView timeText
        , ConstraintLayout timeContainer
        , TextView errorText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.dateContainer = dateContainer;
        this.dateText = dateText;
        this.endIcon = endIcon;
        this.startIcon = startIcon;
        this.hintText = hintText;
        this.labelText = labelText;
        this.valueContainer = valueContainer;
        this.timeText = timeText;
        this.timeContainer = timeContainer;
        this.errorText = errorText;
    }

}
