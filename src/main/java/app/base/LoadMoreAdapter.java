/*
 * Keeps a growing list of items for a RecyclerView and can append one loading placeholder at its
 * end. While the loading flag is set, the last position reports view type -1, which
 * onCreateViewHolder turns into a plain progress row. Every other position uses the layout id from
 * getItemLayout and a data-binding holder. showLoading and hideLoading bracket each page fetch,
 * and hideLoading has to run before the new page is added, because both the -1 type and the
 * removal always target the last list entry.
 */
package app.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.common.Logger;

import com.lorvovex.adanicap_josh.R;

import java.util.ArrayList;
import java.util.List;

public abstract class LoadMoreAdapter<U> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set while the placeholder from createLoadingItem is expected to be the last entry of items.
     */
    private boolean loading = false;
    protected List<U> items;
    protected ItemClickListener<U> listener;

    public interface ItemClickListener<U> {
        void onItemClick(U item);
    }

    public LoadMoreAdapter(ItemClickListener<U> listener) {
        this.listener = listener;
        this.items = new ArrayList<>();

    }

    abstract protected int getItemLayout(int viewType);

    abstract protected String getLogTag();

    abstract protected U createLoadingItem();

    public static class ItemViewHolder<U> extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;

        public void bind(U item) {
            // Only the item goes into the binding, under a fixed variable id.
            binding.setVariable(31, item);
            binding.executePendingBindings();
        }

        public ItemViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private RecyclerView.ViewHolder createBindingViewHolder(ViewGroup parent, int viewType, LayoutInflater layoutInflater) {
        ViewDataBinding binding = DataBindingUtil.inflate(layoutInflater, viewType, parent, false);
        ItemViewHolder<U> itemViewHolder = new ItemViewHolder(binding);
        return itemViewHolder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // -1 is the view type that getItemViewType reports for the loading row.
        if (i != -1) {
            viewHolder = createBindingViewHolder(viewGroup, i, inflater);
        } else {
            View v1 = inflater.inflate(R.layout.progress_layout, viewGroup, false);
            viewHolder = new ProgressViewHolder(v1);
        }
        return viewHolder;
    }

    public void showLoading() {
        // This guard keeps at most one placeholder in the list.
        if (loading) {
            return;
        }
        loading = true;
        items.add(createLoadingItem());
        notifyItemInserted(items.size() - 1);
    }

    public void clear() {
        // Entries are removed one at a time from the front, each with its own removal notice, so
        // three items give three notifyItemRemoved(0) calls.
        loading = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public void hideLoading() {
        if (!loading) {
            return;
        }
        loading = false;
        // Removes the last entry, which is the placeholder only if nothing was added since
        // showLoading.
        int position = items.size() - 1;
        U item = getItem(position);
        if (item != null) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void add(U item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    public U getItem(int position) {
        return items.get(position);
    }

    public void addAll(List<U> moveResults) {
        // Each item is inserted and notified separately.
        for (U result : moveResults) {
            add(result);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final U item = items.get(position);
        // The loading row has a ProgressViewHolder, so the cast and the binding are skipped for
        // it.
        if (getItemViewType(position) != -1) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(item);
                    }
                }
            });
            itemHolder.bind(item);
        }
        if (item == null) {
            Logger.logInfo(getLogTag(), "Null item for position " + position + " head view.");
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With four entries and loading set, position 3 gets -1 and positions 0 to 2 get their
        // layouts.
        if (position == items.size() - 1 && loading) {
            return -1;
        } else {
            return getItemLayout(position);
        }
    }

    public void remove(U item) {
        // indexOf matches by equals, so only the first match is removed, and an absent item
        // changes nothing.
        int index = items.indexOf(item);
        if (index > -1) {
            items.remove(index);
            notifyItemRemoved(index);
        }
    }

    public static class ProgressViewHolder extends RecyclerView.ViewHolder {

        public ProgressViewHolder(View itemView) {
            super(itemView);
        }
    }

}
