/*
 * Base binding for a back-title bar that keeps the back image and the root LinearLayout as public
 * final fields. The title TextView passed to the constructor is accepted but not stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractBackTitleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final LinearLayout rootLayout;

    protected AbstractBackTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       ImageView backButton, LinearLayout rootLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.rootLayout = rootLayout;
    }
}
