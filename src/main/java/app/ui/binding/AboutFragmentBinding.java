/*
 * Defines an abstract binding for the about_fragment layout. It holds final references to a title
 * TextView and seven included sub-bindings, plus a LeadDetailViewModel variable that subclasses
 * set through setViewModel. The static inflate methods route to ViewDataBinding.inflateInternal
 * and cast the result. The concrete subclass supplies the views to the protected constructor,
 * which links each include to this parent binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvovex.adanicap_josh.R;

import app.viewmodel.LeadDetailViewModel;

public abstract class AboutFragmentBinding extends ViewDataBinding {

    /**
     * The three-argument form passes DataBindingUtil.getDefaultComponent() as the binding component to the
     * deprecated overload.
     */
    public static AboutFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the result of inflateInternal for R.layout.about_fragment, so the cast holds only when
     * the binding class registered for that layout extends AboutFragmentBinding. root and
     * attachToRoot are passed through unchanged.
     */
    @Deprecated
    public static AboutFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (AboutFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.about_fragment, root, attachToRoot, bindingComponent);
    }
    // views
    public final TitleBaseBinding primaryInclude;
    public final TitleBaseBinding secondaryInclude;
    public final LeadSummaryBaseBinding headerInclude;
    public final LeadAddressBaseBinding footerInclude;
    public final LeadDetailBinding3 emptyInclude;
    public final TextView titleView;
    public final DetailBase actionInclude;
    public final TitleBaseBinding tertiaryInclude;
    // variables
    protected LeadDetailViewModel  viewModel;
    /**
     * Implemented by the concrete subclass, which can store into the protected viewModel field
     * above; how a new value reaches the views is decided there.
     */
    public abstract void setViewModel(LeadDetailViewModel viewModel);

    /**
     * localFieldCount goes unchanged to ViewDataBinding, which sizes its array of observed-field
     * listeners with it, so a subclass that observes fields must pass the matching count.
     */
    protected AboutFragmentBinding(Object bindingComponent, View root, int localFieldCount
        , TitleBaseBinding primaryInclude
        , TitleBaseBinding secondaryInclude
        , LeadSummaryBaseBinding headerInclude
        , LeadAddressBaseBinding footerInclude
        , LeadDetailBinding3 emptyInclude
        , TextView titleView
        , TextView water
        , DetailBase actionInclude
        , TitleBaseBinding tertiaryInclude
    ) {
        super(bindingComponent, root, localFieldCount);
        this.primaryInclude = primaryInclude;
        // Each include is handed to setContainedBinding(...) right after its field is set. titleView is a plain
        // TextView and is not.
        setContainedBinding(this.primaryInclude);
        this.secondaryInclude = secondaryInclude;
        setContainedBinding(this.secondaryInclude);
        this.headerInclude = headerInclude;
        setContainedBinding(this.headerInclude);
        this.footerInclude = footerInclude;
        setContainedBinding(this.footerInclude);
        this.emptyInclude = emptyInclude;
        setContainedBinding(this.emptyInclude);
        this.titleView = titleView;
        this.actionInclude = actionInclude;
        setContainedBinding(this.actionInclude);
        this.tertiaryInclude = tertiaryInclude;
        setContainedBinding(this.tertiaryInclude);
    }

}
