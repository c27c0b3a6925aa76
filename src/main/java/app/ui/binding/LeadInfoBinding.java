package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.LeadDetailViewModel;

/**
 * Base holder for five text views and the bindable leadViewModel.
 */
public abstract class LeadInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView fifthText;
    @Bindable
    protected LeadDetailViewModel leadViewModel;


    /**
     * Subclasses pass ten views by position and only five become fields. A wrong order still
     * compiles but exposes the wrong views.
     */
    protected LeadInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstText
        , TextView firstTextRight
        , TextView secondText
        , TextView secondTextRight
        , TextView thirdText
        , TextView thirdTextRight
        , TextView fourthTextLeft
        , TextView fourthText
        , TextView fifthText
        , TextView fifthTextRight
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }

}
