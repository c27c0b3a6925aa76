/*
 * Concrete binding for the card layout. The public constructor has ViewDataBinding.mapBindings
 * collect four views into a slot array: slot 0 holds the root CardView, and slots 1 to 3 hold the
 * views listed in sViewsWithIds. A dirty-flag word tracks pending work. invalidateAll sets it and
 * requests a rebind, and executeBindings clears it without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.stetho.R;
import com.lorvovex.partnerapp.api.response.HomeResponse;

public class CardBinding extends CardBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(com.lorvovex.adanicap_josh.R.id.cross_sell_title, 2);
        sViewsWithIds.put(com.lorvovex.adanicap_josh.R.id.cross_sell_sub, 3);
    }

    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    public CardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
        );
        // Clears the tag that mapBindings used to find the root card.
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
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 31 is accepted, and its value is cast to HomeResponse.Statistics. A
        // value of another type there throws ClassCastException, and any other id returns false.
        if (31 == variableId) {
            this.setStatistics((HomeResponse.Statistics) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStatistics(@Nullable HomeResponse.Statistics statistics) {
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
