/*
 * Maps the login layout's views into LoginBaseBinding and binds nothing to them. The root sits at
 * slot 0 and the nine other views are found by id at slots 1 to 9. The dirty flags only track
 * invalidation: invalidateAll sets bit 1 and requests a rebind, and executeBindings clears the
 * flag so hasPendingBindings becomes false again. setVariable and onFieldChange accept nothing
 * that changes the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorvovex.adanicap_josh.R;

public class LoginBinding extends LoginBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.org_logo, 1);
        sViewsWithIds.put(R.id.mobileWrapper, 2);
        sViewsWithIds.put(R.id.mobile_number, 3);
        sViewsWithIds.put(R.id.otpWrapper, 4);
        sViewsWithIds.put(R.id.otp, 5);
        sViewsWithIds.put(R.id.resend_otp, 6);
        sViewsWithIds.put(R.id.login, 7);
        sViewsWithIds.put(R.id.login_help, 8);
        sViewsWithIds.put(R.id.progressbar, 9);
    }

    public LoginBinding(DataBindingComponent bindingComponent, View view) {
        // The count of 10 sizes the bindings array for the root plus the nine mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    /**
     * Only clears the flags; with no variables, there is nothing to write to the views.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The constructor calls this, so a fresh binding reports pending work until its first
            // pass runs.
            dirtyFlags = 1L;
        }
        requestRebind();
    }


    private LoginBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Maps each slot to its id: 7 is login, 8 is login_help, 3 is mobile_number, 2 is
        // mobileWrapper, 1 is org_logo, 5 is otp, 4 is otpWrapper, 9 is progressbar and 6 is
        // resend_otp.
        super(bindingComponent, view, 0, (Button) bindings[7], (TextView) bindings[8], (TextInputEditText) bindings[3], (TextInputLayout) bindings[2], (ImageView) bindings[1], (TextInputEditText) bindings[5], (TextInputLayout) bindings[4], (ProgressBar) bindings[9], (Button) bindings[6], (ConstraintLayout) bindings[0]
        );
        // rootLayout is assigned by the superclass, so its tag can only be cleared after super
        // returns.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Returns true for every id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int i, Object o, int i1) {
        return false;
    }
}
