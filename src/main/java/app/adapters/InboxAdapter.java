/*
 * Lists inbox messages in a paging list and adds a thumbnail to each bound row. onBindViewHolder
 * lets the base bind the row, then gets the data binding and runs bindThumbnail. bindThumbnail
 * shows a placeholder, shows the image directly, or shows a shimmer until the image load reports
 * back. Each item's thumbnail-loaded flag records a finished load so later binds skip the shimmer.
 */
package app.adapters;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.InboxItemBinding;

import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.response.InboxResponse;
import com.squareup.picasso.Callback;

import java.util.List;

import app.base.LoadMoreAdapter;
import app.common.ImageLoader;
import app.common.Logger;

public class InboxAdapter extends LoadMoreAdapter<InboxResponse.InboxItems> {
    private static final String TAG = "f";
    /**
     * Size passed to each image load; it stays 0 until setImageSize is called, so set it before
     * rows bind.
     */
    private int imageSize;

    public InboxAdapter(ItemClickListener<InboxResponse.InboxItems> listener) {
        super(listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The binding is taken from the row view after the base bind so the thumbnail views can be
        // reached.
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        InboxItemBinding binding = (InboxItemBinding)DataBindingUtil.bind(viewHolder.itemView);
        InboxResponse.InboxItems items = getItem(position);
        bindThumbnail(items, binding);
    }

    public void setImageSize(int imageSize) {
        this.imageSize = imageSize;
    }

    private void bindThumbnail(final InboxResponse.InboxItems items, final InboxItemBinding binding){
        // A missing or empty thumbnail URL shows the placeholder drawable and skips any load.
        if (items.getThumbnailImage() == null || items.getThumbnailImage().isEmpty()) {
            showImageView(binding);
            binding.iconView.setImageResource(R.drawable.inbox_placeholder);
            return;
        }

        // Once a load has succeeded for this item, the image is requested without a callback and
        // the card is shown at once.
        if (items.isThumbnailLoaded()) {
            showImageView(binding);
            ((ImageLoader) null).loadImageSized(binding.iconView, items.getThumbnailImage(), imageSize, 0, null);
        } else {
            // Until the load finishes, the shimmer is shown in place of the card. Both callbacks
            // swap back, so a failed load does not leave the shimmer up.
            binding.shimmerLayout.setVisibility(View.VISIBLE);
            binding.itemCard.setVisibility(View.GONE);
            ((ImageLoader) null).loadImageSized(binding.iconView, items.getThumbnailImage(), imageSize, 0, new Callback() {
                @Override
                public void onSuccess() {
                    // Marks the item so a rebind of the same item skips the shimmer.
                    items.setThumbnailLoaded(true);
                    showImageView(binding);
                }

                @Override
                public void onError(Exception e) {
                    showImageView(binding);
                }
            });
        }
    }

    @Override
    protected InboxResponse.InboxItems createLoadingItem() {
        return new InboxResponse.InboxItems();
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    public void setItems(List<InboxResponse.InboxItems> items) {
        Logger.logInfo(TAG, "Setting inbox items to adapter."
                + " size : " + (items == null ? "null" : items.size()));
        // The list goes to the base addAll; the log above already copes with null.
        addAll(items);
        notifyDataSetChanged();
    }

    private void showImageView(InboxItemBinding binding){
        binding.shimmerLayout.setVisibility(View.GONE);
        binding.itemCard.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getItemLayout(int i) {
        return R.layout.inbox_item_default;
    }
}
