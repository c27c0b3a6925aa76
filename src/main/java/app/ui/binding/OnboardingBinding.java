/*
 * Defines an abstract binding for the fragment_onboarding layout: an ImageView, a title TextView
 * and a description TextView. It also carries a LoginResponse.ScreenItem variable set through
 * setScreenItem. Instances come from the static inflate methods, which hand the layout to
 * ViewDataBinding.inflateInternal and cast the result.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.response.LoginResponse;

public abstract class OnboardingBinding extends ViewDataBinding {

    public static OnboardingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil.getDefaultComponent() as the binding component to the deprecated overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OnboardingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast succeeds only if the binding class registered for fragment_onboarding extends
        // OnboardingBinding.
        return (OnboardingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_onboarding, root, attachToRoot, bindingComponent);
    }
    // views
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView descriptionView;
    // variables
    protected LoginResponse.ScreenItem  screenItem;
    public abstract void setScreenItem(LoginResponse.ScreenItem screenItem);

    protected OnboardingBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView imageView
        , TextView titleView
        , TextView textView2
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleView = titleView;
        // The third view argument, textView2, becomes descriptionView.
        this.descriptionView = textView2;
    }
}
