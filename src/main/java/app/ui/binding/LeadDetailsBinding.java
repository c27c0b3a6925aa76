/*
 * Abstract binding base holding six text views and a bindable LeadsList.LeadDetail; subclasses
 * pass the views through the constructor, which keeps six of the seven it receives.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorvovex.partnerapp.api.response.LeadsList;

public abstract class LeadDetailsBinding extends ViewDataBinding {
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
    @NonNull
    public final TextView sixthText;
    @Bindable
    protected LeadsList.LeadDetail leadDetail;


    /**
     * The third argument, extraText, is not kept, so the fourth argument becomes thirdText and
     * each later one shifts by one position.
     */
    protected LeadDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstText
        , TextView secondText
        , TextView extraText
        , TextView thirdText
        , TextView fourthText
        , TextView fifthText
        , TextView sixthText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
    }

}
