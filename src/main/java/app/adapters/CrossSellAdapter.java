/*
 * Shows cross-sell leads in a paging list whose first row can be a statistics card. The
 * constructor stores the statistics. While they are present, position 0 binds them with the stats
 * layout instead of a lead. Every other row binds the lead at the same index and forwards taps to
 * the click listener. The static bindCreatedOn helper formats a creation time into a text view.
 */
package app.adapters;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.response.HomeResponse;
import com.lorvovex.partnerapp.api.response.LeadsList;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.base.LoadMoreAdapter;

public class CrossSellAdapter extends LoadMoreAdapter<LeadsList.LeadDetail> {
    private static final String TAG = "b";

    private HomeResponse.Statistics statistics;

    public CrossSellAdapter(ItemClickListener<LeadsList.LeadDetail> listener, HomeResponse.Statistics statistics) {
        super(listener);
        this.statistics = statistics;
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    /**
     * Hides the view for a zero time. Otherwise it shows the time with either a Today suffix or
     * the month and day, e.g. "3:05 PM, Today" or "3:05 PM, March 4", wrapped in the created_on
     * string. Month and AM/PM names follow the default locale.
     */
    public static void bindCreatedOn(TextView textView, long time) {
        if (time == 0) {
            textView.setVisibility(View.GONE);
            return;
        }

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);

        boolean isToday = DateUtils.isToday(time);

        SimpleDateFormat sdf;
        if (isToday)
            sdf = new SimpleDateFormat("h:mm a', Today'", Locale.getDefault());
        else
            sdf = new SimpleDateFormat("h:mm a',' MMMM d", Locale.getDefault());

        String created_on = textView.getContext().getResources().getString(R.string.created_on, sdf.format(cal.getTime()));
        textView.setText(created_on);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // View type -1 is the loading row, which gets no binding.
        if (getItemViewType(position) == -1) {
            // Not binding loader item
        } else {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;

            // With statistics set, the lead stored at index 0 is not shown, because that slot
            // shows the stats card.
            if (position == 0 && statistics != null) {
                viewHolder.bind(statistics);
            } else {

                // The lead is captured as final so the click handler reports the item bound here.
                final LeadsList.LeadDetail detail = items.get(position);
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null)
                            listener.onItemClick(detail);
                    }
                });

                viewHolder.bind(detail);
            }
        }
    }

    @Override
    protected int getItemLayout(int type) {
        // Type 0 gets the stats layout only while statistics exist; every other type gets the lead
        // layout.
        if (type == 0 && statistics != null)
            return R.layout.cross_stats_adapter_item;

        return R.layout.cross_sell_item;
    }

    @Override
    protected LeadsList.LeadDetail createLoadingItem() {
        return new LeadsList.LeadDetail();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }

}
