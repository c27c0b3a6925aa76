/*
 * Binds a media viewer layout whose views are all found by id and handed to DocumentViewBinding:
 * an image view, toolbar, PDF pager, web view, page index text, PDF and video containers and
 * progress bar. No data flows into the views. setViewModel accepts an InboxPageViewModel and keeps
 * nothing, and executeBindings only clears the dirty flag. The binding's work is view lookup plus
 * the dirty-flag bookkeeping of the binding lifecycle.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodels.inbox.InboxPageViewModel;
import com.zaldeza.dynamicform.views.TouchImageView;
import com.lorvovex.adanicap_josh.R;

import es.voghdev.pdfviewpager.library.RemotePDFViewPager;

public class PdfMediaBinding extends DocumentViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    private long dirtyFlags = -1;
    
    static {
        // Every child slot from 1 to 9 is found by id, and slot 0 is the root, cast to
        // ConstraintLayout by the private constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ll_media_section, 1);
        viewsWithIds.put(R.id.inbox_toolbar, 2);
        viewsWithIds.put(R.id.img_media, 3);
        viewsWithIds.put(R.id.rlv_pdf_view_container, 4);
        viewsWithIds.put(R.id.pdf_viewer, 5);
        viewsWithIds.put(R.id.tv_page_index, 6);
        viewsWithIds.put(R.id.pdf_webview, 7);
        viewsWithIds.put(R.id.rlv_video_view, 8);
        viewsWithIds.put(R.id.progressbar, 9);
    }
    
    
    public PdfMediaBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root plus the nine id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    
    @Override
    protected void executeBindings() {
        synchronized(this) {
           this.dirtyFlags = 0;
        }
       
    }
    
    public void setViewModel(@Nullable final InboxPageViewModel ViewModel) { }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // Only id 33 is accepted, and any other id returns false.
        if (33 == variableId) {
            setViewModel((InboxPageViewModel) variable);
            variableSet = true;
        }
        return variableSet;
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {           
            return dirtyFlags != 0;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {           
            // Value 2 marks a full invalidation. executeBindings resets it to 0, after which
            // hasPendingBindings returns false.
            dirtyFlags = 2;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int __fieldId, Object object, int fieldId) {
        return false;
    }
    
     private PdfMediaBinding(DataBindingComponent bindingComponent, View menu, Object[] views) {
        // localFieldCount 0 because nothing here is observed, so onFieldChange always returns
        // false.
        super(bindingComponent, menu, 0, (TouchImageView) views[3], (Toolbar) views[2], (LinearLayout) views[1], (RemotePDFViewPager) views[5], (WebView) views[7], (ProgressBar) views[9], (RelativeLayout) views[4], (RelativeLayout) views[8], (ConstraintLayout) views[0], (TextView) views[6]);
        this.emptyStateLayout.setTag(null);
        setRootTag(menu);
        this.invalidateAll();        
    }

}
