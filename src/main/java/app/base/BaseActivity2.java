/*
 * Gives AppCompat screens a log tag they must supply, progress toggling that depends on an
 * overridable progress bar, layout binding with a checked cast, and toolbar setup with an up
 * arrow. The up arrow goes through onSupportNavigateUp to onBackPressed. bindLayout sets the
 * content view itself, so calling it replaces any content view set earlier.
 */
package app.base;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.common.Logger;

import com.lorvovex.adanicap_josh.R;

/**
 * Toolbar-based base screen. Unlike BaseActivity, it adds no orientation lock, transitions or
 * logout handling.
 */
public abstract class BaseActivity2 extends AppCompatActivity {

    /**
     * Tag for the fallback messages that showProgress and hideProgress log when no progress bar is
     * supplied.
     */
    public abstract String getLogTag();

    /**
     * Override to let showProgress and hideProgress act. Otherwise they only log.
     */
    public ProgressBar getProgressBar() {
        return null;
    }

    public void showProgress() {
        // getProgressBar is called again for the update, so an override should keep returning the
        // same view; a null result only logs.
        if (getProgressBar() != null) {
            getProgressBar().setVisibility(View.VISIBLE);
        } else {
            Logger.logInfo(getLogTag(), "Cannot show progressbar please override getProgressBar()");
        }
    }

    public void hideProgress() {
        if (getProgressBar() != null) {
            // GONE rather than INVISIBLE, so the bar also gives up its layout space.
            getProgressBar().setVisibility(View.GONE);
        } else {
            Logger.logInfo(getLogTag(), "Cannot hide progressbar please override getProgressBar()");
        }
    }

    /**
     * The class must match the binding generated for the layout, or a RuntimeException is thrown
     * after the content view is set.
     */
    public <T> T bindLayout(Class<T> clazz, int resource) {
        try {
            ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, resource);
            // Class.cast throws ClassCastException when the binding is not a clazz, which is
            // turned into the RuntimeException; a null binding passes through as null.
            return clazz.cast(viewDataBinding);
        } catch (ClassCastException e) {
            throw new RuntimeException("Mismatch with binding class type");
        }
    }

    /**
     * The toolbar's up arrow goes back to the screen that opened this one.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        // Returning true tells AppCompat that the up navigation was handled.
        return true;
    }

    /**
     * Nothing is configured or logged when no support action bar is present after
     * setSupportActionBar.
     */
    protected void initToolbar(Toolbar toolbar, int stringRes, String LOG_TAG) {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // stringRes must name an existing string resource; getString throws
            // Resources.NotFoundException otherwise.
            String title = getString(stringRes);
            getSupportActionBar().setTitle(title);
            // A failure setting the back drawable is logged and swallowed, so the toolbar keeps
            // its title and other settings.
            try {
                getSupportActionBar().setHomeAsUpIndicator(R.drawable.toolbar_back);
            } catch (Exception e) {
                Logger.logError(LOG_TAG, "Expecting in low end devices because we are using vectors");
            }
            Logger.logInfo(LOG_TAG, "Initialized toolbar");
        }
    }
}
