package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvovex.partnerapp.api.response.ProfileResponse;

import app.ui.filter.ProfileDocPresenter;

/**
 * Base for a document row with upload button, name, status and thumbnail. It carries a DocItem and
 * a ProfileDocPresenter for subclasses to set.
 */
public abstract class DocumentItemBinding extends ViewDataBinding {

    // views
    public final Button uploadButton;
    public final TextView nameView;
    public final TextView statusView;
    public final ImageView thumbnailView;
    // variables
    protected ProfileResponse.DocItem  docItem;
    protected ProfileDocPresenter  documentViewModel;

    /**
     * nameView and statusView are both TextViews, so swapping them still compiles.
     */
    protected DocumentItemBinding(Object bindingComponent, View root, int localFieldCount
        , Button uploadButton
        , View view
        , TextView nameView
        , TextView statusView
        , ImageView thumbnailView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.uploadButton = uploadButton;
        this.nameView = nameView;
        this.statusView = statusView;
        this.thumbnailView = thumbnailView;
    }
}
