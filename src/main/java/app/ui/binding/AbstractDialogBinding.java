/*
 * Base binding for a dialog layout with a title, list, cards, divider and okay and cancel buttons.
 * The constructor receives all these views but stores none, so a subclass must hold any view it
 * needs itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractDialogBinding extends ViewDataBinding {

    protected AbstractDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button,
                                      LinearLayout buttonWrapper, AppCompatButton cancel,
                                      CardView cardView, View divider, RecyclerView list, AppCompatButton okay,
                                    TextView title) {
        // Only the component, root and local field count reach the superclass.
        super(_bindingComponent, _root, _localFieldCount);
    }
}
