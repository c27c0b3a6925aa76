/*
 * Base binding holding an icon, a root layout and a title text, each stored once as a public final
 * field. Unlike AbstractIconLayoutBinding it also keeps the title. The iconView parameter is
 * exposed as backButton and titleText as title.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractIconTextBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView title;

    protected AbstractIconTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView,
                                      LinearLayout rootLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = iconView;
        this.rootLayout = rootLayout;
        this.title = titleText;
    }
}
