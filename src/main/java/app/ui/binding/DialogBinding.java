/*
 * Concrete binding for a dialog layout whose root is a CardView. It maps the title, button,
 * divider, list, inner card, button wrapper and the cancel and okay buttons into the base
 * constructor. Because the base stores none of these, the only view this class keeps is the root
 * card in slot 0. The dirty flag follows the one-shot pattern: invalidateAll sets it,
 * executeBindings clears it, and there are no variables or observables.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.stetho.R;

public class DialogBinding extends AbstractDialogBinding{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // Unqualified R here is the imported stetho R class, so only the title id comes from it.
        // The other seven ids name the app's R explicitly.
        viewsWithIds.put(R.id.title, 1);
        viewsWithIds.put(com.lorvovex.adanicap_josh.R.id.button, 2);
        viewsWithIds.put(com.lorvovex.adanicap_josh.R.id.divider_top, 3);
        viewsWithIds.put(com.lorvovex.adanicap_josh.R.id.list, 4);
        // Slot 5 is an inner card, distinct from the root card held in the cardView field below.
        viewsWithIds.put(com.lorvovex.adanicap_josh.R.id.cardView, 5);
        viewsWithIds.put(com.lorvovex.adanicap_josh.R.id.buttons_wrapper, 6);
        viewsWithIds.put(com.lorvovex.adanicap_josh.R.id.cancel, 7);
        viewsWithIds.put(com.lorvovex.adanicap_josh.R.id.okay, 8);
    }
    // views
    @NonNull
    private final CardView cardView;
    private long mDirtyFlags = -1L;

    public DialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus eight ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
    }
    private DialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // the second argument (buttonWrapper) is slot 6 and the last (title) is slot 1.
        super(bindingComponent, root, 0
                , (Button) bindings[2]
                , (LinearLayout) bindings[6]
                , (AppCompatButton) bindings[7]
                , (CardView) bindings[5]
                , (View) bindings[3]
                , (RecyclerView) bindings[4]
                , (AppCompatButton) bindings[8]
                , (TextView) bindings[1]
        );
        this.cardView = (CardView) bindings[0];
        // Untags the root card before setRootTag attaches this binding to the root view.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit used.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as set, with no effect.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no views change.
            mDirtyFlags = 0;
        }
    }
}
