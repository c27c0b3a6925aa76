/*
 * Abstract base binding that keeps two text views, nameText and detailText, and a
 * LeadDetailViewModel field for subclasses to set and bind. The first text view and the button
 * passed to the constructor are not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.LeadDetailViewModel;

public abstract class ViewModelTextBinding extends ViewDataBinding {

    public final TextView nameText;

    public final TextView detailText;
    protected LeadDetailViewModel viewModel;

    protected ViewModelTextBinding(Object o, View view, int bindingCode, TextView actionButton,
                                   TextView nameText, TextView detailText, Button secondActionButton) {
        super(o, view, bindingCode);
        this.nameText = nameText;

        this.detailText = detailText;
    }

}
