/*
 * Card that lists a lead count and label for each status, plus a total. The constructors inflate
 * home_lead_count and bind it. setStatistics posts the work to the view's message queue, sorts the
 * entries by index, and hands them to bindCounts. bindCounts adds or removes rows in rowContainer
 * until there is one per entry, then fills each row. Any exception during binding is logged and
 * swallowed, so an invalid colour string can leave the table partly filled.
 */
package com.lorvovex.partnerapp.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.common.Logger;
import app.ui.binding.CardLayoutBinding;

import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.response.HomeResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class HomeLeadCountTable extends FrameLayout {
    private final static String TAG = HomeLeadCountTable.class.getSimpleName();
    private CardLayoutBinding binding;

    public HomeLeadCountTable(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        Logger.logInfo(TAG, "Inflating percentage bar layout");
        View chartLayout = View.inflate(getContext(), R.layout.home_lead_count, null);
        binding = DataBindingUtil.bind(chartLayout);
        addView(binding.getRoot());
    }

    public void setStatistics(final HomeResponse.Statistics statistics) {
        // Null statistics are logged and ignored, leaving the current rows as they are.
        if (statistics == null) {
            Logger.logError(TAG, "Statistics are null, cannot populate");
            return;
        }
        // Runs later on the UI thread through the view's message queue; a null getData() throws
        // inside the try and is only logged.
        post(new Runnable() {
            @Override
            public void run() {
                try {

                    // An empty list leaves the existing rows and the total unchanged.
                    if (statistics.getData().size() > 0) {


                        List<HomeResponse.StatInfo> values = sortByIndex(statistics.getData());
                        bindCounts(values, statistics.getTotal());


                    } else {
                        Logger.logInfo(TAG, "There is no status data, not showing graph");
                    }


                } catch (Exception e) {
                    Logger.logException(TAG, "Please fix bug for percentage layout.", e);
                }
            }
        });
    }

    public HomeLeadCountTable(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Returns false when the existing rows were updated in place, and true when rows were added or
     * removed. When the sizes differ, rows are added or removed to match the entries, and then
     * every row is rebound to its entry. The total is always updated.
     */
    private boolean bindCounts(List<HomeResponse.StatInfo> data, int total) {
        String totalCount = formatCount(total);
        binding.tvTotal.setText(totalCount);

        LayoutInflater inflater = LayoutInflater.from(getContext());

        int childCount = binding.rowContainer.getChildCount();

        // A positive diff is the number of rows to add and a negative one the number to remove;
        // for example, 3 rows and 5 entries give diff 2.
        int diff = data.size() - childCount;

        View rowView;
        if (diff == 0) {
            Logger.logInfo(TAG, "Element count and stats are same in size");
            // Equal sizes: row i is refilled from entry i, and Color.parseColor throws on a
            // malformed colour, which the caller's catch logs.
            for (int i = 0; i < data.size(); i++) {
                HomeResponse.StatInfo value = data.get(i);
                rowView = binding.rowContainer.getChildAt(i);

                TextView tvCount = rowView.findViewById(R.id.tvCount);
                TextView tvTitle = rowView.findViewById(R.id.tvTitle);
                if (tvCount != null) {

                    //set inside count
                    tvCount.setText(formatCount(value.count));
                    tvCount.setTextColor(Color.parseColor(value.color));
                    tvCount.setGravity(Gravity.CENTER_VERTICAL);
                }

                if (tvTitle != null) {
                    tvTitle.setText(value.label);
                    tvTitle.setGravity(Gravity.CENTER_VERTICAL);
                }

            }
            return false;
        } else {
            Logger.logInfo(TAG, "Delta is " + diff);
            if (diff > 0) {
                // New rows are inserted at positions 0 to diff-1 and filled from the first diff
                // entries; for example, with 2 rows and 5 entries, three rows go in at the top.
                for (int i = 0; i < diff; i++) {
                    HomeResponse.StatInfo value = data.get(i);
                    rowView = inflater.inflate(R.layout.home_lead_count_row, null, false);

                    TextView tvCount = rowView.findViewById(R.id.tvCount);
                    TextView tvTitle = rowView.findViewById(R.id.tvTitle);
                    if (tvCount != null) {

                        //set inside count
                        tvCount.setText(formatCount(value.count));

                        tvCount.setTextColor(Color.parseColor(value.color));
                        tvCount.setGravity(Gravity.CENTER_VERTICAL);

                    }

                    if (tvTitle != null) {
                        tvTitle.setText(value.label);
                        tvTitle.setGravity(Gravity.CENTER_VERTICAL);
                    }


                    binding.rowContainer.addView(rowView, i);

                }
            } else {
                // Children shift down after each removal, so always remove the first one
                for (int i = 0; i < -diff; i++) {
                    binding.rowContainer.removeViewAt(0);
                }
            }
        }

        // The second call finds the sizes equal and refills every row in order, replacing the
        // provisional contents added above; it recurses only once.
        bindCounts(data, total);
        return true;
    }

    public HomeLeadCountTable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Pads single-digit counts with a leading zero, so 7 becomes "07" and 12 stays "12".
     */
    private String formatCount(int countInt) {
        String count;
        if (countInt < 10) {
            count = "0" + String.valueOf(countInt);
        } else {
            count = String.valueOf(countInt);
        }
        return count;
    }

    private List<HomeResponse.StatInfo> sortByIndex(List<HomeResponse.StatInfo> statuses) {

        // Sorts a copy so the response's own list keeps its order; the comparator gives ascending
        // index.
        ArrayList<HomeResponse.StatInfo> temp = new ArrayList<HomeResponse.StatInfo>(statuses);
        Collections.sort(temp, new Comparator<HomeResponse.StatInfo>() {
            @Override
            public int compare(HomeResponse.StatInfo lhs, HomeResponse.StatInfo rhs) {
                return lhs.index - rhs.index;
            }
        });


        return temp;
    }
}
