/*
 * Abstract base binding for an about screen. It keeps three included sub-bindings and a progress
 * bar in final fields that the constructor fills once, and it links each sub-binding to this one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class AboutBaseBinding extends ViewDataBinding {
    public final ImageLayoutBase aboutToolbar;
    public final AbstractAppInfoBinding appInfo;
    public final AbstractTextButtonBinding appUpdate;
    protected AboutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageLayoutBase aboutToolbar
        , AbstractAppInfoBinding appInfo
        , AbstractTextButtonBinding appUpdate
        , ProgressBar progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutToolbar = aboutToolbar;
        // setContainedBinding makes this binding the container of the child, so a rebind that the
        // child requests is routed through this one.
        setContainedBinding(this.aboutToolbar);
        this.appInfo = appInfo;
        setContainedBinding(this.appInfo);
        this.appUpdate = appUpdate;
        setContainedBinding(this.appUpdate);
        this.progressBar = progressBar;
    }
    public final ProgressBar progressBar;
}
