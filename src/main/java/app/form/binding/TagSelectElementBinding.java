/*
 * Abstract binding base for a tag-select row. It holds the label, hint and error TextViews, the
 * root ConstraintLayout and the LabelSelector as final public fields, plus the bound element,
 * which the subclass TagSelectBinding writes in setElement and reads in executeBindings.
 */
package app.form.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zaldeza.dynamicform.models.EzFormTagSelectElement;
import com.zaldeza.dynamicform.views.LabelSelector;

public abstract class TagSelectElementBinding extends ViewDataBinding {

    /**
     * Null until setElement runs, and TagSelectBinding handles the null case by leaving the text
     * values null and every visibility false.
     */
    @Nullable
    protected EzFormTagSelectElement element;

    @NonNull
    public final TextView labelView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView hintView;
    @NonNull
    public final LabelSelector tagSelector;
    @NonNull
    public final TextView errorView;


    /**
     * fieldCount goes to ViewDataBinding as the number of observable slots, and TagSelectBinding
     * passes 1 for its visibility observable.
     */
    protected TagSelectElementBinding(Object component, View view, int fieldCount, TextView labelView, ConstraintLayout rootLayout, TextView hintView, LabelSelector tagSelector, TextView errorView) {
        super(component, view, fieldCount);
        this.labelView = labelView;
        this.rootLayout = rootLayout;
        this.hintView = hintView;
        this.tagSelector = tagSelector;
        this.errorView = errorView;

    }

}
