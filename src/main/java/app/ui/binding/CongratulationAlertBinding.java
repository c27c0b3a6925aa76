/*
 * Adds nothing beyond passing the component and root to DoneCardBinding's constructor, so all of
 * its behaviour is that class's.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The congratulations card has the offline alert's shape (a CardView with two texts and a done
 * button), so it binds the same way.
 */
public class CongratulationAlertBinding extends DoneCardBinding {
    public CongratulationAlertBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
