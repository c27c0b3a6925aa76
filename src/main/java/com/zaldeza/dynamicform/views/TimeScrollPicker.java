/*
 * Builds a horizontal strip of time-slot labels for one day and tracks which single slot is
 * selected. setTimeBounds works out a start, end and step from the config value, and
 * addTimeIntervals turns them into one tagged TextView per slot. The label's TimeInterval tag is
 * the shared state: each public method walks every child, updates the tag's selected and clickable
 * flags, and restyles the label through styleLabel. Selection changes are pushed to every
 * DateTimePickerCallback in the CallbackList. Scroll moves go through one shared Runnable on a
 * Handler, so only the most recently scheduled move is left pending.
 */
package com.zaldeza.dynamicform.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.drawable.ColorIds;
import app.drawable.DimenResources;
import app.drawable.LayoutIds;
import app.drawable.ViewIds;
import app.form.model.CallbackList;
import app.form.model.DateTimePickerCallback;

import com.zaldeza.dynamicform.models.results.DateTimePickerResult;
import com.zaldeza.dynamicform.views.items.LabelItem;
import com.zaldeza.dynamicform.views.items.TimeInterval;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class TimeScrollPicker extends FrameLayout {

    private static final String TAG = TimeScrollPicker.class.getSimpleName();
    private LinearLayout labelsLayout;
    private CallbackList actionListener;
    private Handler handler;
    private Runnable scrollRunnable;
    private HorizontalScrollView scroller;
    /**
     * Formats slot labels for every config except 12; timeFormat is used instead when config is
     * 12.
     */
    private SimpleDateFormat hourFormat = new SimpleDateFormat("hh a", Locale.getDefault());
    private SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
    /**
     * Parses setTimeBounds strings on a 24-hour clock with seconds. Only the clock fields of the
     * parsed values matter for the interval, because addTimeIntervals reads just hour, minute,
     * second and millisecond from it.
     */
    private SimpleDateFormat secondsFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    /**
     * Replaced by the constructor argument before any view exists. Config 11 and 12 choose bounds,
     * label format, clickability and scroll rules; any other value gets neither preset bounds nor
     * a scroll rule.
     */
    private int config = 10;

    public TimeScrollPicker(Context context, int config, CallbackList dateTimeActionListener) {
        super(context);
        // Config must be set before initViews and before any bounds are added, because the label
        // format and clickability both read it.
        setConfig(config);
        setDateTimeActionListener(dateTimeActionListener);
        initViews();
    }

    private void scrollToLabelEnd(TextView v) {
        // Places the label's left edge at the scroller's right edge, so the visible area ends just
        // before this label. A negative result for an early label is clamped by
        // HorizontalScrollView.
        int maxScrollX = v.getLeft() - scroller.getWidth();
        scroller.scrollTo(maxScrollX, 0);
    }

    private void scheduleInitialScroll() {
        Log.d(TAG, "Setting Initial Scroll");
        // Cancels any pending scroll so that only the latest requested position is applied.
        if (scrollRunnable != null) {
            handler.removeCallbacks(scrollRunnable);
        }
        scrollRunnable = new Runnable() {
            @Override
            public void run() {
                scrollToCurrentTime();
            }
        };

        // Posted rather than run now so that it runs after this call returns, once the new labels
        // may have been laid out and have real positions.
        handler.post(scrollRunnable);

    }

    private LabelItem getDefaultLabel(){
        int unselected_border = ContextCompat.getColor(getContext(), ColorIds.zaldeza_date_time_picker_label_border_color);
        int default_text_color = ContextCompat.getColor(getContext(), ColorIds.zaldeza_date_time_picker_label_text_color);
        int selected_text_color = ContextCompat.getColor(getContext(), ColorIds.zaldeza_date_time_picker_label_selected_text_color);
        int selected_bg_color = ContextCompat.getColor(getContext(), ColorIds.zaldeza_date_time_picker_label_bg_selected_color);
        // Fresh per label, so every TimeInterval carries its own copy of the default colours.
        return new LabelItem(null, unselected_border, default_text_color, selected_text_color, selected_bg_color, false, true);
    }

    private void setDateTimeActionListener(CallbackList actionListener) {
        this.actionListener = actionListener;
    }

    public void initViews() {
        // A Handler created without a looper binds to the calling thread's looper, so the picker
        // has to be built on a thread that has one, normally the UI thread.
        handler = new Handler();
        // The inflated layout must contain both ids looked up below; every later method uses
        // labelsLayout and scroller without null checks.
        addView(LayoutInflater.from(getContext()).inflate(LayoutIds.zaldeza_time_scroller, null, false));
        labelsLayout = findViewById(ViewIds.zaldeza_scroll_labels);
        scroller = findViewById(ViewIds.scroller);
    }

    public void setConfig(int config) {
        this.config = config;
    }

    /**
     * Restyles every label. Each label whose tag matches timeInMillis is marked selected and
     * reported to the listeners, and the last match is centred. A time that matches nothing clears
     * the selection and sends no callback.
     */
    public void setSelected(long timeInMillis) {
        Log.d(TAG, "Setting Selected Time Interval");
        TextView tvToSelect = null;
        for (int i = 0; i < labelsLayout.getChildCount(); i++) {
            TextView label = (TextView) labelsLayout.getChildAt(i);
            TimeInterval labelItem = (TimeInterval) label.getTag();
            labelItem.selected = labelItem.matches(timeInMillis);
            // Clickability is recomputed because the current time may have moved on since the
            // labels were built.
            labelItem.clickable = isIntervalClickable(labelItem.timeMillis);
            label.setTag(labelItem);
            styleLabel(label);
            if (labelItem.selected) {
                notifyListeners(label, labelItem.toResult());
                tvToSelect = label;
            }
        }
        if (tvToSelect != null) {
            TextView finalTvToSelect = tvToSelect;
            scheduleCenterLabel(finalTvToSelect);
        }
    }

    public void setTimeBounds(String startTime, String endTime, String time) {
        long startMillis = 0;
        long endMillis = 0;
        long intervalMillis = 0;
        // Config 11 uses fixed bounds from 8:00 to 18:00 today with a two-hour step. The step's
        // hour field is 2, so the labels run 8–10, 10–12, 12–14, 14–16, 16–18 and 18–20.
        if (config == 11) {
            startMillis = getTodayMillis(8, 0);
            endMillis = getTodayMillis(18, 0);
            intervalMillis = getTodayMillis(2, 0);

        } else if (config == 12) {

            try {
                // A parse failure here resets all three values to zero, so the whole range falls
                // back to the defaults below, not only the field that failed.
                startMillis = secondsFormat.parse(startTime).getTime();
                endMillis = secondsFormat.parse(endTime).getTime();
                intervalMillis = secondsFormat.parse(time).getTime();

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("TAG", "InValid Time Format. Error Message: " + e.getMessage());
                startMillis = 0;
                endMillis = 0;
                intervalMillis = 0;
            }

            // Default: 8 AM To 8 PM in 15 mins interval
            if (startMillis == 0) {
                startMillis = getTodayMillis(8, 0);
            }
            if (endMillis == 0) {
                endMillis = getTodayMillis(20, 0);
            }
            if (intervalMillis == 0) {
                intervalMillis = getTodayMillis(0, 15);
            }
        }

        // For configs other than 11 and 12, all three values reach addTimeIntervals as zero.
        addTimeIntervals(startMillis, endMillis, intervalMillis);
        scheduleInitialScroll();
    }

    public void scrollToCurrentTime() {
        Log.d(TAG, "Scroll To Current Time");
        boolean scrollToEnd = true;
        // Stops at the first matching label, so labels are assumed to be in time order from left
        // to right.
        for (int i = 0; i < labelsLayout.getChildCount(); i++) {
            TextView label = (TextView) labelsLayout.getChildAt(i);
            LabelItem tag = (TimeInterval) label.getTag();
            // Config 12 brings the first clickable slot, which is the first slot not yet past, to
            // the left edge.
            if (config == 12 && tag.clickable) {
                // Ignore intervals which are earlier to the current time. In case of future minute will act as floor.
                scrollToLabelStart(label);
                break;

            } else if (config == 11 && !tag.clickable) {
                scrollToEnd = false;
                scrollToLabelEnd(label);
                break;
            }
        }

        if (config == 11 && scrollToEnd) {
            // Every interval is clickable: scroll to the end
            scroller.fullScroll(View.FOCUS_RIGHT);
        }
    }

    private boolean isIntervalClickable(long intervalTime) {
        Log.d(TAG, "Determining Clickable Time Intervals");
        boolean clickable = true;

        // Only slots dated today can be disabled; a slot on any other day is always clickable.
        if (DateUtils.isToday(intervalTime)) {
            // today
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
            int currentMinute = calendar.get(Calendar.MINUTE);
            int currentSeconds = calendar.get(Calendar.SECOND);

            Calendar labelCal = Calendar.getInstance();
            labelCal.setTimeInMillis(intervalTime);
            int labelHour = labelCal.get(Calendar.HOUR_OF_DAY);
            int labelMinutes = labelCal.get(Calendar.MINUTE);
            int labelSeconds = labelCal.get(Calendar.SECOND);


            if (config == 11) {
                // Hour-only comparison: at 14:07, the 14:00 slot is clickable and the 16:00 slot
                // is not.
                clickable = labelHour <= currentHour;

            } else if (config == 12) {
                // Disables slots earlier than now down to the second: at 14:07:30, the 14:00 and
                // 14:07:00 slots are disabled and 14:15 is clickable.
                clickable = !(labelHour < currentHour
                        || (labelHour == currentHour && labelMinutes < currentMinute)
                        || (labelHour == currentHour && labelMinutes == currentMinute && labelSeconds < currentSeconds));
            }
        }
        return clickable;
    }

    private void scheduleCenterLabel(final TextView tv) {
        if (scrollRunnable != null) {
            handler.removeCallbacks(scrollRunnable);
        }
        scrollRunnable = new Runnable() {
            @Override
            public void run() {
                // Scrolls so that the label's centre lines up with the scroller's centre. For
                // example, a label at left 400 and width 100 in a 600-wide scroller gives a
                // scrollX of 450 - 300 = 150.
                int tvMid = tv.getLeft() + tv.getWidth() / 2;
                int scrollerMid = scroller.getWidth() / 2;
                int scrollX = tvMid - scrollerMid;
                scroller.scrollTo(scrollX, 0);
            }
        };
        handler.post(scrollRunnable);
    }

    private void scrollToLabelStart(TextView v) {
        int scrollX = v.getLeft();
        scroller.scrollTo(scrollX, 0);
    }

    private long getTodayMillis(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int yr = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        // Keeps today's local date and replaces the clock with hour:minute:00. Milliseconds are
        // cleared separately because Calendar.set does not touch them.
        calendar.set(yr, month, day, hour, minute, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /*
     * Range and Interval are required to generate labels
     * */
    public void addTimeIntervals(long rangeStart, long rangeEnd, long intervalInMillis) {
        Log.d(TAG, "Adding Time Intervals between 8 AM And 8 PM");
        Calendar increment = Calendar.getInstance();
        // The step is read as clock fields of this instant, not as a raw duration: a value whose
        // clock reads 00:15:00 becomes a 15-minute step, whatever its date.
        increment.setTimeInMillis(intervalInMillis);
        int interval_hours = increment.get(Calendar.HOUR_OF_DAY);
        int interval_mins = increment.get(Calendar.MINUTE);
        int interval_seconds = increment.get(Calendar.SECOND);
        int interval_millis = increment.get(Calendar.MILLISECOND);
        // A step with every field at zero would never advance the loop, so no labels are added.
        if (interval_hours == 0 && interval_mins == 0 && interval_seconds == 0 && interval_millis == 0) {
            return;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(rangeStart);
        long intervalStart = rangeStart;
        long intervalEnd = intervalStart;
        SimpleDateFormat format = hourFormat;

        if (config == 12) {
            format = timeFormat;
        }

        // The start bound is inclusive and so is the end bound for slot starts: a slot that begins
        // exactly at rangeEnd is still added and ends one step past it.
        while (intervalEnd <= rangeEnd) {
            intervalStart = intervalEnd;
            // The calendar moves forward field by field, so each slot is one step long in local
            // clock time, and intervalEnd becomes the next slot's start.
            calendar.add(Calendar.HOUR_OF_DAY, interval_hours);
            calendar.add(Calendar.MINUTE, interval_mins);
            calendar.add(Calendar.SECOND, interval_seconds);
            calendar.add(Calendar.MILLISECOND, interval_millis);
            intervalEnd = calendar.getTimeInMillis();
            TimeInterval timeInterval = TimeInterval.create(config, getDefaultLabel(), format, intervalStart, intervalEnd);
            timeInterval.clickable = isIntervalClickable(timeInterval.timeMillis);
            timeInterval.text = timeInterval.formattedText;
            addLabel(timeInterval);
        }
    }

    private void addLabel(TimeInterval timeInterval) {
        Log.d(TAG, "Adding Time Intervals");
        // for style setting
        final int padding = getResources().getDimensionPixelSize(DimenResources.dimen10);
        final int horizontalPadding = getResources().getDimensionPixelSize(DimenResources.dimen6);
        final int marginRight = getResources().getDimensionPixelSize(DimenResources.dimen8);

        TextView item = new TextView(getContext());
        // Added before the layout params are read, because the parent LinearLayout supplies the
        // LinearLayout.LayoutParams that the cast below relies on.
        labelsLayout.addView(item);
        item.setGravity(Gravity.CENTER);

        GradientDrawable gd = new GradientDrawable();
        // Each label gets its own drawable, so styleLabel can recolour one label without changing
        // the others.
        gd.mutate();
        item.setBackground(gd);

        // Add Properties
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) item.getLayoutParams();
        // The params object is changed in place after addView; there is no later setLayoutParams
        // call.
        params.rightMargin = marginRight;
        params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;

        item.setTag(timeInterval);
        item.setPadding(horizontalPadding, padding, horizontalPadding, padding);
        styleLabel(item);
    }

    private void styleLabel(TextView item){
        // The tag must already be a TimeInterval; addLabel sets it before calling this method.
        LabelItem label = (TimeInterval) item.getTag();
        item.setText(label.text);
        item.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(DimenResources.zaldeza_time_selector_item_text_size));
        // Disabled slots always use the disabled colours. Clickable slots use the selected or
        // normal text colour depending on the selected flag.
        item.setTextColor(label.clickable ? (label.selected ? label.selectedTextColor : label.textColor) :
                ContextCompat.getColor(getContext(), ColorIds.zaldeza_date_time_picker_label_disabled_text_color));
        GradientDrawable drawable = (GradientDrawable) item.getBackground();
        drawable.setColor((label.clickable) ? (label.selected ? label.selectedBgColor
                : ContextCompat.getColor(getContext(), ColorIds.zaldeza_date_time_picker_label_bg_color))
                : ContextCompat.getColor(getContext(), ColorIds.zaldeza_date_time_picker_label_disabled_bg_color));
        drawable.setCornerRadius(getResources().getDimension(DimenResources.zaldeza_time_selector_item_corner_radius));

        if (label.clickable) {
            if (label.selected) {
                drawable.setStroke((int) getResources().getDimension(DimenResources.zaldeza_border_width_selected), label.borderColor);
            } else {
                drawable.setStroke((int) getResources().getDimension(DimenResources.zaldeza_border_width_unselected), label.borderColor);
            }
        } else {
            drawable.setStroke((int) getResources().getDimension(DimenResources.zaldeza_border_width_unselected), ContextCompat.getColor(getContext(), ColorIds.zaldeza_date_time_picker_label_disabled_border_color));
        }

        item.setBackground(drawable);
        // The listener is attached again on every restyle. Removing it from disabled slots is what
        // stops them from being picked.
        if (label.clickable) {
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    TimeInterval clickedTag = ((TimeInterval) v.getTag());
                    onIntervalSelected((TextView) v, clickedTag);
                }
            });
        } else {
            item.setOnClickListener(null);
        }
    }

    private void onIntervalSelected(TextView tv, TimeInterval clickedTag) {
        Log.d(TAG, "On Time Interval Selected");
        // Labels are matched by their displayed text, so every label whose text equals the clicked
        // one is selected. Each match sends the clicked view and the clicked slot's result to the
        // listeners.
        String clickedTxt = clickedTag.text;
        for (int i = 0; i < labelsLayout.getChildCount(); i++) {
            TextView label = (TextView) labelsLayout.getChildAt(i);
            LabelItem labelItem = (TimeInterval) label.getTag();
            if (labelItem.text.equals(clickedTxt)) {
                labelItem.selected = true;
                notifyListeners(tv, clickedTag.toResult());
            } else {
                labelItem.selected = false;
            }
            label.setTag(labelItem);
            styleLabel(label);
        }
    }

    /**
     * Moves every label to the calendar day of time, clears the selection and recomputes
     * clickability. A label that was selected is reported with a null result before it is cleared.
     */
    public void resetToTime(long time) {
        Log.d(TAG, "Resetting Time Scroll view");
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);

        for (int i = 0; i < labelsLayout.getChildCount(); i++) {
            TextView label = (TextView) labelsLayout.getChildAt(i);
            TimeInterval labelItem = (TimeInterval) label.getTag();
            labelItem.setDate(year, month, day);
            if (labelItem.selected) {
                notifyListeners(label, null);
            }
            labelItem.selected = false;
            labelItem.clickable = isIntervalClickable(labelItem.timeMillis);
            label.setTag(labelItem);
            styleLabel(label);
        }

        // Scroll to the current time
        if (scrollRunnable != null) {
            handler.removeCallbacks(scrollRunnable);
        }

        scrollRunnable = new Runnable() {
            @Override
            public void run() {
                scrollToCurrentTime();
            }
        };
        handler.post(scrollRunnable);

        // Config 12 hides the labels after a reset; setDate shows them again.
        if (config == 12) {
            setLabelsVisible(false);
        }
    }

    public void setLabelsVisible(boolean visible) {
        labelsLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Same per-label date update as resetToTime, but it then shows the labels for config 12 and
     * scrolls according to whether the new day is today.
     */
    protected void setDate(int yr, int month, int day) {
        Log.d(TAG, "Setting Date");
        for (int i = 0; i < labelsLayout.getChildCount(); i++) {
            TextView label = (TextView) labelsLayout.getChildAt(i);
            TimeInterval labelItem = (TimeInterval) label.getTag();
            labelItem.setDate(yr, month, day);
            labelItem.clickable = isIntervalClickable(labelItem.timeMillis);

            //Reset The SELECTION
            if (labelItem.selected) {
                labelItem.selected = false;
                notifyListeners(label, null);
            }

            label.setTag(labelItem);
            styleLabel(label);
        }

        if (config == 12) {
            setLabelsVisible(true);
        }

        final Calendar calendar = Calendar.getInstance();
        // Cleared first so that the time fields are zero and only the chosen day decides the
        // isToday check below.
        calendar.clear();
        calendar.set(yr, month, day);

        if (scrollRunnable != null) {
            handler.removeCallbacks(scrollRunnable);
        }

        scrollRunnable = new Runnable() {
            @Override
            public void run() {
                if (DateUtils.isToday(calendar.getTimeInMillis())) {
                    // today
                    scrollToCurrentTime();
                } else {
                    // For any day other than today, every slot is clickable, so the view starts
                    // from the first slot.
                    scroller.fullScroll(View.FOCUS_LEFT);
                }
            }
        };
        handler.post(scrollRunnable);
    }

    /**
     * A null result tells the callbacks that the selection was cleared. A null CallbackList or a
     * null callback list is skipped without error.
     */
    private void notifyListeners(TextView tv, DateTimePickerResult dateTimePickerResult) {
        if (actionListener != null) {
            ArrayList<DateTimePickerCallback> callbacks = actionListener.callbacks;
            if (callbacks != null) {
                for (DateTimePickerCallback listener : callbacks) {
                    listener.bindResult(tv, dateTimePickerResult);
                }
            }
        }
    }

    /**
     * Only the view flags are changed; the tags and the styling stay as they were. A later
     * styleLabel on a clickable slot attaches a listener again, which makes the view clickable
     * again, but it leaves it disabled.
     */
    public void disableLabels() {
        for (int i = 0; i < labelsLayout.getChildCount(); i++) {
            TextView tv = (TextView) labelsLayout.getChildAt(i);
            tv.setEnabled(false);
            tv.setClickable(false);
        }
    }

}
