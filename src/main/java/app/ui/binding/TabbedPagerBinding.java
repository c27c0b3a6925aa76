/*
 * Abstract binding base for a screen with an included toolbar binding, a ViewPager and a
 * TabLayout; the constructor stores all three and links the toolbar to this binding as a contained
 * binding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabbedPagerBinding extends ViewDataBinding {
    @NonNull
    public final AbstractIconTextBinding toolbar;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final TabLayout tabLayout;


    protected TabbedPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AbstractIconTextBinding toolbar
        , ViewPager pager
        , TabLayout tabLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        // Must follow the field assignment, since it is passed this.toolbar.
        setContainedBinding(this.toolbar);
        this.pager = pager;
        this.tabLayout = tabLayout;
    }

}
