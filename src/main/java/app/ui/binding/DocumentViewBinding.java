/*
 * Holds the views of a document screen as final public references that callers use directly. These
 * are an image view, a toolbar, a remote PDF view pager, a web view, a progress bar, containers
 * for image and PDF content, an empty-state layout and a message text. It declares no variables,
 * setters, dirty flags or observed fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DocumentViewBinding extends ViewDataBinding {
    public final com.zaldeza.dynamicform.views.TouchImageView imageView;

    public final androidx.appcompat.widget.Toolbar toolbar;

    public final es.voghdev.pdfviewpager.library.RemotePDFViewPager pdfPager;

    public final android.webkit.WebView webView;

    public final android.widget.ProgressBar progressBar;

    public final android.widget.RelativeLayout imageContainer;

    public final android.widget.RelativeLayout pdfContainer;

    public final androidx.constraintlayout.widget.ConstraintLayout emptyStateLayout;

    public final android.widget.TextView messageView;

    /**
     * Every field is final and assigned once here, so a subclass fixes the views at construction
     * and they cannot be replaced afterwards.
     */
    protected DocumentViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zaldeza.dynamicform.views.TouchImageView imageView
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.LinearLayout layout
        , es.voghdev.pdfviewpager.library.RemotePDFViewPager pdfPager
        , android.webkit.WebView webView
        , android.widget.ProgressBar progressBar
        , android.widget.RelativeLayout imageContainer
        , android.widget.RelativeLayout pdfContainer
        , androidx.constraintlayout.widget.ConstraintLayout emptyStateLayout
        , android.widget.TextView messageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.toolbar = toolbar;
        this.pdfPager = pdfPager;
        this.webView = webView;
        this.progressBar = progressBar;
        this.imageContainer = imageContainer;
        this.pdfContainer = pdfContainer;
        this.emptyStateLayout = emptyStateLayout;
        this.messageView = messageView;
    }

}
