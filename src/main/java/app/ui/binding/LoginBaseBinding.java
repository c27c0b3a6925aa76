/*
 * Abstract binding that exposes the views of a phone-and-OTP login screen as public final fields.
 * These are a login button, a help text, the mobile number and OTP inputs with their
 * TextInputLayout wrappers, a progress bar, a resend button and the root ConstraintLayout. The
 * constructor assigns the views passed in by a subclass after handing the component, root view and
 * local field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LoginBaseBinding extends ViewDataBinding {

    public final Button loginButton;

    public final TextView loginHelpText;

    public final TextInputEditText mobileNumberInput;

    public final TextInputLayout mobileWrapper;

    public final TextInputEditText otpInput;

    public final TextInputLayout otpWrapper;

    public final ProgressBar progressBar;

    public final Button resendOtpButton;

    /**
     * Is public here, so the subclass can clear its tag after super returns without keeping its
     * own copy.
     */
    public final ConstraintLayout rootLayout;

    protected LoginBaseBinding(Object bindingComponent, View view, int localFieldId, Button loginButton, TextView loginHelpText,
                               TextInputEditText mobileNumberInput, TextInputLayout mobileWrapper, ImageView orgLogo,
                               TextInputEditText otpInput, TextInputLayout otpWrapper, ProgressBar progressBar,
                               Button resendOtpButton, ConstraintLayout rootLayout) {
        super(bindingComponent, view, localFieldId);
        this.loginButton = loginButton;
        this.loginHelpText = loginHelpText;
        this.mobileNumberInput = mobileNumberInput;
        this.mobileWrapper = mobileWrapper;
        this.otpInput = otpInput;
        this.otpWrapper = otpWrapper;
        this.progressBar = progressBar;
        this.resendOtpButton = resendOtpButton;
        this.rootLayout = rootLayout;
    }

}
