package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

/**
 * Holds three included bindings and a progress bar. Each included binding is registered as
 * contained in this one; the progress bar is a plain view.
 */
public abstract class AboutBaseBinding extends ViewDataBinding {
    public final AboutToolbar aboutToolbar;
    public final AppInfo appInfo;
    public final AppUpdate appUpdate;
    protected AboutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AboutToolbar aboutToolbar
        , AppInfo appInfo
        , AppUpdate appUpdate
        , ProgressBar progressBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aboutToolbar = aboutToolbar;
        setContainedBinding(this.aboutToolbar);
        this.appInfo = appInfo;
        setContainedBinding(this.appInfo);
        this.appUpdate = appUpdate;
        setContainedBinding(this.appUpdate);
        this.progressBar = progressBar;
    }
    public final ProgressBar progressBar;
}
