package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for the app info screen, exposing the version text and send-logs button as final fields.
 */
public abstract class AbstractAppInfoBinding extends ViewDataBinding {
    @NonNull
    public final Button actionView;
    @NonNull
    public final TextView valueText;

    protected AbstractAppInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     TextView apiVersion, TextView apiVersionTitle, TextView appName, TextView titleText,
                                     TextView appVersionTitle, Button logoutButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.valueText = titleText;
        this.actionView = logoutButton;
    }
}
