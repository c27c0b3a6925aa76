/*
 * Holds the home menu's root layout and its six item views as public final fields. The protected
 * constructor fills them once, after ViewDataBinding receives the component, root and field count.
 * No variables are declared, so subclasses only locate views and pass them in.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the home menu: the menu layout, which the home screen shows and hides, and its six
 * items.
 */
public abstract class ErrorStateBinding extends ViewDataBinding {
    // views
    public final LinearLayout menuLayout;
    public final TextView syncItem;
    public final TextView profileItem;
    public final TextView helpItem;
    public final TextView aboutItem;
    public final TextView inviteFriendItem;
    public final TextView logoutItem;

    /**
     * The six items follow the menu layout in a fixed order; they share a type, so a swap would
     * compile and mislabel the items.
     */
    protected ErrorStateBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout menuLayout
        , TextView syncItem
        , TextView profileItem
        , TextView helpItem
        , TextView aboutItem
        , TextView inviteFriendItem
        , TextView logoutItem
    ) {
        super(bindingComponent, root, localFieldCount);
        this.menuLayout = menuLayout;
        this.syncItem = syncItem;
        this.profileItem = profileItem;
        this.helpItem = helpItem;
        this.aboutItem = aboutItem;
        this.inviteFriendItem = inviteFriendItem;
        this.logoutItem = logoutItem;
    }
}
