/*
 * Abstract base binding that keeps an image view, a progress bar and an included toolbar binding,
 * and registers the toolbar as a contained binding of this one. The web view argument is accepted
 * but not stored.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class MediaViewerBinding extends ViewDataBinding {

    public final ImageView mediaImage;
    public final AbstractBackTitleBinding toolbar;
    public final ProgressBar progressBar;

    protected MediaViewerBinding(Object bindingComponent, View view, int intValue,
                                 ImageView imageView, AbstractBackTitleBinding binding,
                                 ProgressBar progressBar, WebView webView) {
        super(bindingComponent, view, intValue);
        this.mediaImage = imageView;
        this.toolbar = binding;
        // Registration must follow the assignment because it reads the toolbar field.
        setContainedBinding(toolbar);
        this.progressBar = progressBar;
    }

}
