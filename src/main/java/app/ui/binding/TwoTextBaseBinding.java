/*
 * Abstract binding whose constructor hands the component, the root view and the local field count
 * to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBaseBinding extends ViewDataBinding {

    protected TwoTextBaseBinding(Object bindingComponent, View view, int localFieldId, TextView firstText, TextView secondText) {
        super(bindingComponent, view, localFieldId);
    }

}
