/*
 * Defines an abstract binding for one document row: an upload Button, name and status TextViews
 * and a thumbnail ImageView. It also holds protected fields for a ProfileResponse.DocItem and a
 * ProfileDocPresenter. The protected constructor copies the views into public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvovex.partnerapp.api.response.ProfileResponse;

import app.ui.filter.ProfileDocPresenter;

public abstract class DocumentItemBinding extends ViewDataBinding {

    // views
    public final Button upload;
    public final TextView name;
    public final TextView status;
    public final ImageView thumbnail;
    // variables
    protected ProfileResponse.DocItem  documentItem;
    protected ProfileDocPresenter  documentViewModel;

    /**
     * name and status are both TextViews, so swapping them still compiles.
     */
    protected DocumentItemBinding(Object bindingComponent, View root, int localFieldCount
        , Button uploadButton
        , View view
        , TextView nameView
        , TextView statusView
        , ImageView thumbnailView
    ) {
        // Parameter names carry a suffix the fields drop; for example, nameView is stored as name
        // and uploadButton as upload.
        super(bindingComponent, root, localFieldCount);
        this.upload = uploadButton;
        this.name = nameView;
        this.status = statusView;
        this.thumbnail = thumbnailView;
    }
}
