package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the percentage bar: a total text over rows of percentages, labels and counts.
 */
public abstract class OptionsRowBinding extends ViewDataBinding {

    // views
    public final LinearLayout container;
    public final LinearLayout count;
    public final LinearLayout labels;
    public final LinearLayout percentages;
    public final LinearLayout rootLayout;
    public final LinearLayout title;
    public final TextView totalText;

    protected OptionsRowBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout container
        , LinearLayout count
        , LinearLayout labels
        , LinearLayout percentages
        , LinearLayout rootLayout
        , LinearLayout title
        , TextView totalText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.count = count;
        this.labels = labels;
        this.percentages = percentages;
        this.rootLayout = rootLayout;
        this.title = title;
        this.totalText = totalText;
    }
}
