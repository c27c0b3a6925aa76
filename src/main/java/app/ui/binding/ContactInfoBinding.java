/*
 * Abstract binding for a titled value row that keeps three of the six views passed to its
 * constructor, the title and value text views and the content layout, and declares four protected
 * variables, expanded, title, subtitle and showDivider, for a subclass to fill.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ContactInfoBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView valueView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    // variables
    protected boolean mExpanded;
    protected String mTitle;
    protected String mSubtitle;
    protected boolean mShowDivider;

    protected ContactInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView titleView
            , android.view.View divider
            , android.widget.TextView valueView
            , androidx.constraintlayout.widget.ConstraintLayout contentLayout
            , android.widget.ImageView iconView
            , android.widget.TextView detailView
    ) {
        // The divider, icon and detail views passed in are kept in no field.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.valueView = valueView;
        this.contentLayout = contentLayout;
    }
}
