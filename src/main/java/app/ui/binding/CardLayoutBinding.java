/*
 * Keeps only two of the four views its constructor receives, the row container and the total text,
 * as public final fields. Both are set once, before any binding runs, so callers reach them
 * directly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the home lead count card: the total and the container that HomeLeadCountTable fills
 * with one row per status.
 */
public abstract class CardLayoutBinding extends ViewDataBinding {
    // views
    public final LinearLayout rowContainer;
    public final TextView tvTotal;

    /**
     * The border and the total's title are accepted but not kept.
     */
    protected CardLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , View borderLeadTable
        , LinearLayout rowContainer
        , TextView tvTotal
        , TextView totalTitle
    ) {
        // The field count goes to ViewDataBinding first; the border view and the title view end
        // their use here.
        super(bindingComponent, root, localFieldCount);
        this.rowContainer = rowContainer;
        this.tvTotal = tvTotal;
    }
}
