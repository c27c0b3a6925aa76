/*
 * Binds one string into a card. setText stores the string and marks bit 0x1, and executeBindings
 * writes it to the content text view, hiding the view when the string is empty. No observables are
 * registered, so onFieldChange always returns false.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvovex.adanicap_josh.R;

public class TextCardBinding extends TextCardBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // The id-mapped view takes slot 2 and is passed to the base class as the card layout. Slot
        // 1 is the bound text view and slot 0 is the card root.
        viewIds.put(R.id.content, 2);
    }

    // views
    private final CardView cardView;
    private final TextView contentText;

    /**
     * Bit meanings: 0x1 text set, 0x2 invalidateAll. The constructor's call to invalidateAll
     * replaces the -1L start value.
     */
    private long dirtyFlags = -1L;

    public TextCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private TextCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so nothing is observed.
        super(bindingComponent, root, 0, (LinearLayout) bindings[2]);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.contentText = (TextView) bindings[1];
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 16 is the text variable; the cast throws if a non-String is supplied.
        if (16 == variableId) {
            setText((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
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

    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags under the lock lets a setText call during the pass
            // schedule another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String text = this.text;
        boolean textIsEmpty = false;
        int textViewGONEViewVISIBLE = 0;

        // Example: null and "" both count as empty for TextUtils.isEmpty, giving View.GONE; "Hi"
        // gives View.VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            // read TextUtils.isEmpty(text)
            textIsEmpty = android.text.TextUtils.isEmpty(text);
            if ((dirtyFlags & 0x3L) != 0) {
                if (textIsEmpty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE
            textViewGONEViewVISIBLE = textIsEmpty ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // The text is written even when it is empty, so the view never keeps a stale
                // string while hidden.
                TextViewBindingAdapter.setText(this.contentText, text);
                this.contentText.setVisibility(textViewGONEViewVISIBLE);
        }
    }
}
