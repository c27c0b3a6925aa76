/*
 * Base binding for the profile screen. It keeps the KYC and bank cards with their titles and
 * document lists, a name text, a header layout, a toolbar include and a progress bar, and declares
 * setters for two layout variables: the profile response and an OnActionListener. The toolbar
 * include is registered with setContainedBinding so its rebind requests reach this binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.partnerapp.api.response.ProfileResponse;

import app.dynamicview.DynamicViewBuilderImpl;

public abstract class ProfileBinding extends ViewDataBinding {
    // views
    public final CardView bankCard;
    public final RecyclerView bankDocList;
    public final TextView bankTitle;
    public final CardView kycCard;
    public final RecyclerView kycDocList;
    public final TextView kycTitle;
    public final TextView nameText;
    public final LinearLayout headerLayout;
    public final ToolbarBaseBinding2 toolbarInclude;
    public final ProgressBar progressBar;
    // variables
    protected ProfileResponse profile;
    protected DynamicViewBuilderImpl.OnActionListener viewModel;

    protected ProfileBinding(Object bindingComponent, View root, int localFieldCount
        , CardView bankCard
        , RecyclerView bankDocList
        , ConstraintLayout bankInfoCard
        , TextView bankTitle
        , CardView kycCard
        , RecyclerView kycDocList
        , TextView kycTitle
        , TextView nameText
        , TextView nameSubTitle
        , LinearLayout headerLayout
        , ImageView profilePic
        , ToolbarBaseBinding2 toolbarInclude
        , ProgressBar progressBar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.bankCard = bankCard;
        this.bankDocList = bankDocList;
        this.bankTitle = bankTitle;
        this.kycCard = kycCard;
        this.kycDocList = kycDocList;
        this.kycTitle = kycTitle;
        this.nameText = nameText;
        this.headerLayout = headerLayout;
        this.toolbarInclude = toolbarInclude;
        setContainedBinding(this.toolbarInclude);
        this.progressBar = progressBar;
    }

    /**
     * Declared abstract so code holding a ProfileBinding can set the response without knowing the
     * concrete class; ProfileBindingImpl supplies the body.
     */
    public abstract void setProfile(com.lorvovex.partnerapp.api.response.ProfileResponse profile);
    /**
     * The listener is held in the viewModel field and set the same way through the concrete class.
     */
    public abstract void setViewModel(DynamicViewBuilderImpl.OnActionListener viewModel);
}
