/*
 * Abstract data-binding base for the add-more form row: it holds final references to the row's
 * views and to the element and presenter that a concrete subclass binds into them. The constructor
 * passes the binding component, root view and observed-field count to ViewDataBinding, then stores
 * each view. Subclasses only assign element and presenter and compute the values the views show.
 */
package app.form.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldeza.dynamicform.models.EzFormAddMoreElement;
import com.zaldeza.dynamicform.presenters.AddMorePresenter;

public abstract class AbstractAddMoreBinding extends ViewDataBinding {
    /**
     * Both start null and are assigned only through subclass setters; binding and click code read
     * them at the moment they run.
     */
    protected EzFormAddMoreElement element;
    protected AddMorePresenter presenter;
    public final View background;
    public final TextView countText;
    public final TextView hintText;
    public final TextView subtitleText;
    public final ConstraintLayout clickArea;
    public final ConstraintLayout contentLayout;
    public final TextView badge;
    public final RecyclerView recyclerView;
    public final TextView titleText;

    protected AbstractAddMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout body
        , View background
        , TextView countText
        , TextView hintText
        , TextView subtitleText
        , ConstraintLayout clickArea
        , ConstraintLayout contentLayout
        , TextView badge
        , RecyclerView recyclerView
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.countText = countText;
        this.hintText = hintText;
        this.subtitleText = subtitleText;
        this.clickArea = clickArea;
        this.contentLayout = contentLayout;
        this.badge = badge;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

}
