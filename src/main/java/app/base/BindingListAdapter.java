/*
 * Drives a RecyclerView whose rows are data-binding layouts. The layout resource id from
 * getItemLayout doubles as the view type, so onCreateViewHolder can inflate that layout directly.
 * onBindViewHolder pushes the item and one shared extra object into the binding and wires a row
 * click to the listener. Subclasses supply the item lookup, the layout for each position, the log
 * tag and the item count.
 */
package app.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.common.Logger;

public abstract class BindingListAdapter<U, T> extends RecyclerView.Adapter<BindingListAdapter.BindingViewHolder> {

    public interface BindingItemClickListener<U> {
        void onItemClick(U item);
    }

    private final BindingItemClickListener<U> listener;
    /**
     * Shared by every row and passed unchanged to each bind call.
     */
    private final T extra;

    public BindingListAdapter(BindingItemClickListener<U> listener, T extra) {
        this.listener = listener;
        this.extra = extra;
        Logger.logInfo(getLogTag(), "item click listener not assigned");
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // viewType here is a layout resource id, so rows with different layouts get separate
        // holder pools.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, viewType, viewGroup, false);
        return new BindingViewHolder<U, T>(binding);
    }

    @Override
    public int getItemViewType(int position) {
        return getItemLayout(position);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        final U item = getItem(position);
        // A null item returns before the click listener and the binding are set, so a recycled
        // holder keeps what it showed before.
        if (item == null) {
            Logger.logInfo(getLogTag(), "Null item for position " + position + " head view.");
            return;
        }

        // The listener is replaced on every bind, so a recycled view reports the item it currently
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null) {
                    listener.onItemClick(item);
                }
            }
        });
        holder.bind(item, extra);
    }

    protected abstract String getLogTag();

    protected abstract U getItem(int position);

    protected abstract int getItemLayout(int position);

    public static class BindingViewHolder<U, T> extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;

        public void bind(U item, T extra) {
            // The item and the extra go into two fixed binding variable ids, and
            // executePendingBindings applies them now rather than on the next frame.
            binding.setVariable(31, item);
            binding.setVariable(2, extra);
            binding.executePendingBindings();
        }

        public BindingViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
