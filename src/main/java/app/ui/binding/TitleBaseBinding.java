/*
 * Abstract binding that holds a title view and a subtitle view along with the title and subtitle
 * strings. Subclasses set these strings through the abstract setters and are expected to refresh
 * the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleBaseBinding extends ViewDataBinding {

    public final TextView titleView;

    public final TextView subtitleView;

    protected String title;

    /**
     * Protected, so subclasses can read these values when binding.
     */
    protected String subtitle;

    protected TitleBaseBinding(Object bindingComponent, View view, int localFieldId, TextView titleView, TextView subtitleView) {
        super(bindingComponent, view, localFieldId);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

}
