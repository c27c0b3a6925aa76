/*
 * Binds a layout that is a single CardView, passed as the only view to CardViewBinding. It has no
 * variables, id table or observed fields. setVariable reports true for any id, onFieldChange
 * always reports false, and executeBindings only clears the dirty flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SingleCardBinding extends CardViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    private long dirtyFlags = -1;
    
    public SingleCardBinding(DataBindingComponent bindingComponent, View root) {
        // One slot, the root card itself, with no includes and no id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
    }
    
    @Override
    protected void executeBindings() {
        synchronized(this) {
           this.dirtyFlags = 0;
        }
       
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {           
            return dirtyFlags != 0;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {           
            // Value 1 marks a full invalidation. executeBindings resets it to 0, after which
            // hasPendingBindings returns false.
            dirtyFlags = 1;
        }
        requestRebind();
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
    
    @Override
    protected boolean onFieldChange(int __fieldId, Object object, int fieldId) {
        return false;
    }
    
     private SingleCardBinding(DataBindingComponent bindingComponent, View menu, Object[] views) {
        // localFieldCount 0 because nothing is observed, and views[0] is the root card.
        super(bindingComponent, menu, 0, (CardView) views[0]);
        this.addLeadButton.setTag(null);
        setRootTag(menu);
        this.invalidateAll();        
    }
     
}
