/*
 * Abstract holder for the sub-form row views that SubFormRowBinding casts from its slots. It
 * passes root and the local field count to ViewDataBinding and stores the views in public final
 * fields.
 */
package app.form.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base class for SubFormRowBinding
 */
public abstract class SubFormRowBindingBase extends ViewDataBinding {

    /**
     * Only these four views are kept. They are final and set once in the constructor.
     */
    public final ImageButton deleteButton;
    public final ImageView editButton;
    public final TextView referenceName;
    public final ConstraintLayout subFormsReferenceWrapper;

    protected SubFormRowBindingBase(final Object bindingComponent, final View root,
                                    final int localFieldCount, final ImageButton deleteButton_1,
                                    final ImageView editButton,
                                    final TextView subFormsReference_1,
                                    final ConstraintLayout subFormsReferenceWrapper_1,
                                    final View verticalDivider) {
        // SubFormRowBinding passes 0 here, because it registers no observables.
        super(bindingComponent, root, localFieldCount);
        this.deleteButton = deleteButton_1;
        this.editButton = editButton;
        // referenceName takes the subFormsReference_1 argument, the TextView that
        // SubFormRowBinding finds by ViewIds.sub_forms_reference.
        this.referenceName = subFormsReference_1;
        this.subFormsReferenceWrapper = subFormsReferenceWrapper_1;
    }
}
