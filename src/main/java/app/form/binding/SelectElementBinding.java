package app.form.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zaldeza.dynamicform.models.EzFormSelectElement;
import com.zaldeza.dynamicform.presenters.SelectActivityPresenter;

/**
 * Holds the views of the select element layout, plus the presenter and element that a subclass
 * binds to them.
 */
public abstract class SelectElementBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final TextView errorLabel;
    public final TextView label1;
    public final ConstraintLayout label1Layout;
    public final TextView label2;
    public final Button label2Button;
    public final TextView label3;
    public final ConstraintLayout label3Layout;
    public final TextView selectedLabel;

    protected SelectActivityPresenter presenter;

    protected EzFormSelectElement element;

    /**
     * Arguments are positional and do not follow the field declaration order. A subclass must pass
     * views exactly in this parameter order.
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
        this.errorLabel = errorLabel;
        this.container = container;
        this.label2Button = label2Button;
        this.label1 = label1;
        this.label2 = label2;
        this.label1Layout = label1Layout;
        this.label3Layout = label3Layout;
        this.selectedLabel = selectedLabel;
        this.label3 = label3;
    }

}
