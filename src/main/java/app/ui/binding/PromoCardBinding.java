/*
 * Concrete binding for the promo card. mapBindings fills five slots: the root CardView in slot 0,
 * and the image, title, description and done button found by id in slots 1 to 4. Those views go to
 * the base class, which keeps none of them, and the card stays in a private field. No variable is
 * bound, so the dirty flag only marks requested rebinds.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.stetho.R;
import com.lorvovex.partnerapp.views.AdjustableImageView;

public class PromoCardBinding extends PromoCardBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The private constructor reads slot 1 as an AdjustableImageView, slots 2 and 3 as
        // TextViews and slot 4 as a Button, so these numbers must stay in step.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(com.lorvovex.adanicap_josh.R.id.description, 3);
        sViewsWithIds.put(com.lorvovex.adanicap_josh.R.id.done, 4);
    }

    @NonNull
    private final CardView card;

    /**
     * Starts with every bit set, so a binding is pending until the first executeBindings.
     * invalidateAll later sets it to 1.
     */
    private long mDirtyFlags = -1;

    public PromoCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PromoCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (Button) bindings[4]
                , (AdjustableImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and discards the value.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
