/*
 * Abstract binding base for a detail layout built on seven TextViews. Six are kept as public final
 * fields, and the one passed as ignored is dropped. Subclasses implement setViewModel and can hold
 * a LeadDetailViewModel in the protected viewModel field, which may be null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.LeadDetailViewModel;

public abstract class DetailBase extends ViewDataBinding {

    public final TextView label;
    public final TextView value;
    public final TextView hint;
    public final TextView caption;
    public final TextView summary;
    public final TextView footer;

    protected  DetailBase(Object bindingComponent, View root, int localFieldCount
            , TextView label
            , TextView value
            , TextView ignored
            , TextView hint
            , TextView caption
            , TextView summary
            , TextView footer
    ) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
        this.value = value;
        this.hint = hint;
        this.caption = caption;
        this.summary = summary;
        this.footer = footer;
    }

    public abstract void setViewModel(@Nullable LeadDetailViewModel viewModel);

    /**
     * Starts null, and no code here assigns it.
     */
    @Nullable
    protected LeadDetailViewModel viewModel;
}
