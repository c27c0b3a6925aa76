/*
 * Defines an abstract binding for a main content layout with four included sub-bindings, a title
 * TextView and a ProgressBar. The protected constructor stores each view and registers each
 * include with setContainedBinding, so the includes are treated as children of this binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class MainContentBinding extends ViewDataBinding {

    // views
    public final CardViewBinding headerInclude;
    public final HomeFragmentBinding listInclude;
    public final CardIconBinding emptyInclude;
    public final ErrorStateBinding errorInclude;
    public final ProgressBar progressBar;
    public final TextView titleView;

    protected MainContentBinding(Object bindingComponent, View root, int localFieldCount
        , CardViewBinding headerInclude
        , TextView textView
        , HomeFragmentBinding listInclude
        , CardIconBinding emptyInclude
        , ErrorStateBinding errorInclude
        , ProgressBar progressBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.headerInclude = headerInclude;
        setContainedBinding(this.headerInclude);
        // The second parameter, textView, is exposed as titleView, so callers must pass the
        // TextView between headerInclude and listInclude.
        this.titleView = textView;
        this.listInclude = listInclude;
        setContainedBinding(this.listInclude);
        this.emptyInclude = emptyInclude;
        setContainedBinding(this.emptyInclude);
        this.errorInclude = errorInclude;
        setContainedBinding(this.errorInclude);
        // progressBar, like titleView, is a plain view and is not passed to setContainedBinding.
        this.progressBar = progressBar;
    }
}
