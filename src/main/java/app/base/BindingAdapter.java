/*
 * Generic RecyclerView adapter that shows each item through a data-binding layout. A subclass
 * supplies the item and the layout id for each position. That layout id is used as the view type,
 * so onCreateViewHolder receives it and inflates it directly. Binding writes the item into the
 * row's binding and runs it at once, and each row click passes the bound item to the optional
 * listener.
 */
package app.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.common.Logger;

public abstract class BindingAdapter<U> extends RecyclerView.Adapter<BindingAdapter.BindingViewHolder> {

    /**
     * May be null, in which case row clicks do nothing.
     */
    private final ItemClickListener<U> itemClickListener;

    public BindingAdapter(ItemClickListener<U> itemClickListener) {
        this.itemClickListener = itemClickListener;
        Logger.logInfo(getLogTag(), "item click listener not assigned");
    }

    protected abstract U getItem(int position);

    protected abstract int getItemLayout(int position);

    protected abstract String getLogTag();

    @Override
    public void onBindViewHolder(BindingViewHolder holder, final int position) {
        final U item = getItem(position);
        // A null item is skipped, so no click listener or binding is set for that position.
        if (item == null) {
            Logger.logInfo(getLogTag(), "Null item for position " + position + " head view.");
            return;
        }
        // Set again on every bind because holders are recycled, so the listener always gets the
        // item now shown in the row.
        holder.itemView.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item);
                }
            }
        });
        holder.bind(item);
    }

    @Override
    public int getItemViewType(int position) {
        // The layout resource id is returned as the view type, so rows with different layouts get
        // separate holder pools.
        return getItemLayout(position);
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself.
        ViewDataBinding itemDataBinding = DataBindingUtil.inflate(inflater, viewType, parent, false);
        return new BindingViewHolder<>(itemDataBinding);
    }

    public interface ItemClickListener<U> {
        public void onItemClick(U item);
    }

    public static class BindingViewHolder<U> extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;

        public BindingViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(U data) {
            binding.setVariable(31, data);
            // Applies the new values at once, so a recycled row does not show the old item's data
            // until the next frame.
            binding.executePendingBindings();
        }
    }
}
