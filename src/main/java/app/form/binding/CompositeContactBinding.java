/*
 * Declares the views and bound objects of the composite contact row as an abstract
 * ViewDataBinding. Subclasses locate the views, hand them to the constructor, and store element
 * and presenter in the protected fields when variables are set. The public view fields are final,
 * so they are fixed at construction.
 */
package app.form.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zaldeza.dynamicform.models.EzFormCompositeContactElement;
import com.zaldeza.dynamicform.presenters.CompositeContactPresenter;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class CompositeContactBinding extends ViewDataBinding {

    protected EzFormCompositeContactElement element;
    protected CompositeContactPresenter presenter;

    public final TextInputEditText firstNameEdit;
    public final TextInputLayout firstNameLayout;
    public final TextView firstNameLabel;
    public final ConstraintLayout container;
    public final TextView secondNameLabel;
    public final TextInputEditText secondNameEdit;
    public final TextInputLayout secondNameLayout;
    public final TextView thirdLabel;
    public final TextView fourthLabel;

    /**
     * Of the two ConstraintLayout arguments, the container field is taken from the second,
     * container2. A subclass must therefore pass the layout it exposes in that position.
     */
    protected CompositeContactBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout container
        , TextInputEditText firstNameEdit
        , TextInputLayout firstNameLayout
        , TextView firstNameLabel
        , ConstraintLayout container2
        , TextView secondNameLabel
        , TextInputEditText secondNameEdit
        , TextInputLayout secondNameLayout
        , TextView thirdLabel
        , TextView fourthLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstNameEdit = firstNameEdit;
        this.firstNameLayout = firstNameLayout;
        this.firstNameLabel = firstNameLabel;
        this.container = container2;
        this.secondNameLabel = secondNameLabel;
        this.secondNameEdit = secondNameEdit;
        this.secondNameLayout = secondNameLayout;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
    }
}
