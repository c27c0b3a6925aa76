/*
 * Holds the view references for a select form element, plus presenter and element slots, on top of
 * ViewDataBinding. It binds nothing itself; the views are handed in once through the constructor
 * and stay fixed.
 */
package app.form.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zaldeza.dynamicform.models.EzFormSelectElement;
import com.zaldeza.dynamicform.presenters.SelectActivityPresenter;

public abstract class SelectElementBinding extends ViewDataBinding {
    public final ConstraintLayout containerLayout;
    public final TextView counterText;
    public final TextView subtitleText;
    public final ConstraintLayout leadingLayout;
    public final TextView detailText;
    public final Button actionButton;
    public final TextView hintText;
    public final ConstraintLayout trailingLayout;
    public final TextView titleText;

    protected SelectActivityPresenter presenter;

    protected EzFormSelectElement element;

    /**
     * Parameter names differ from the fields they fill: errorLabel goes to counterText,
     * label2Button to actionButton, label1 to subtitleText, selectedLabel to titleText and label3
     * to hintText. Follow the assignments, not the names, when wiring views.
     */
    protected SelectElementBinding(Object bindingComponent, View root, int localFieldCount
        , TextView errorLabel
        , ConstraintLayout container
        , Button label2Button
        , TextView label1
        , TextView label2
        , ConstraintLayout label1Layout
        , ConstraintLayout label3Layout
        , TextView selectedLabel
        , ImageView selectedLabel2
        , TextView label3
    ) {
        super(bindingComponent, root, localFieldCount);
        this.counterText = errorLabel;
        this.containerLayout = container;
        this.actionButton = label2Button;
        this.subtitleText = label1;
        this.detailText = label2;
        this.leadingLayout = label1Layout;
        this.trailingLayout = label3Layout;
        this.titleText = selectedLabel;
        this.hintText = label3;
    }

}
