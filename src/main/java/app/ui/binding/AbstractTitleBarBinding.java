package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base holding the back button (as toolbar), root layout and title text. Each is annotated non-null and
 * set once in the constructor.
 */
public abstract class AbstractTitleBarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView toolbar;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView titleText;

    protected AbstractTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backButton,
                                      LinearLayout rootLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = backButton;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }
}
