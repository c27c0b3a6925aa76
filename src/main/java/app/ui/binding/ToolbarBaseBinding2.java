/*
 * Abstract binding for an AppBarLayout that holds a Toolbar.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ToolbarBaseBinding2 extends ViewDataBinding {

    public final AppBarLayout appBarLayout;

    public final Toolbar toolbar;

    public final Toolbar toolbarInclude;

    protected ToolbarBaseBinding2(Object bindingComponent, View view, int localFieldId, AppBarLayout appBarLayout, Toolbar toolbar) {
        super(bindingComponent, view, localFieldId);
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
        // Assigns the same Toolbar instance as toolbar, so both fields refer to one view.
        this.toolbarInclude = toolbar;
    }

}
