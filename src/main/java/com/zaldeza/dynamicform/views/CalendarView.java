/*
 * Shows three quick date cards for today, tomorrow and the day after, plus a fourth card that
 * opens a date picker limited to dates three or more days ahead, and reports each chosen date's
 * millis to every callback in the supplied CallbackList. setDate drives the flow: it stores the
 * preselected millis, redraws the quick cards through updateCards and createCard, then
 * bindChooseCard reselects the choose card if the stored date lies in its range. selectedDate and
 * chosenDateMillis are shared by the card click handlers, the picker and resetDate. Picking a
 * quick card zeroes chosenDateMillis, so the choose card stops holding a date. At most one card is
 * highlighted, because markSelected unhighlights all four first.
 */
package com.zaldeza.dynamicform.views;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.drawable.ColorIds;
import app.drawable.DrawableIds;
import app.drawable.LayoutIds;
import app.drawable.StringResources;
import app.drawable.ViewIds;
import app.form.model.CallbackList;
import app.form.model.DateTimePickerCallback;
import app.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class CalendarView extends FrameLayout {

    private static final String TAG = CalendarView.class.getSimpleName();

    /**
     * Day name, a line break, then day and month, so each card label spans two lines; the device's
     * default locale is used.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("E \n dd MMM", Locale.getDefault());
    private TextView todayCard;
    private TextView tomorrowCard;
    private TextView dayAfterTomorrowCard;
    private TextView chooseDateCard;
    /**
     * Preselected date from setDate; the quick card whose day and year match it is highlighted.
     * Zero matches no quick card.
     */
    private long selectedDate;
    /**
     * Date held by the choose card, set from the picker or from setDate; zero when no choose-card
     * date is active.
     */
    private long chosenDateMillis;
    /**
     * Callbacks that receive each new date through notifyDateListeners; when null, nothing is
     * notified.
     */
    private CallbackList dateListener;

    /**
     * initViews inflates the layout and runs setDate(0), so the view starts with labelled cards,
     * click handlers and no card selected.
     */
    public CalendarView(Context context, CallbackList dateTimePickerCallback) {
        super(context);
        setDateTimeActionListener(dateTimePickerCallback);
        initViews();
    }

    private void bindChooseCard() {
        // Only dates at least three days ahead belong to the "choose date" card;
        // nearer dates are covered by the quick cards.
        Calendar future = Calendar.getInstance();
        future.setTimeInMillis(System.currentTimeMillis());
        future.add(Calendar.DAY_OF_MONTH, 3);
        long diffInMs = chosenDateMillis - future.getTimeInMillis();
        // TimeUnit.convert truncates toward zero, so a date just under a day short of now plus
        // three days still gives 0. At noon on day 0, midnight of day 3 is 12 hours short and
        // passes; midnight of day 2 is 36 hours short, gives -1 and fails.
        long difference = TimeUnit.DAYS.convert(diffInMs, TimeUnit.MILLISECONDS);
        // Zero is excluded separately; onDateSelected then highlights the choose card, writes the
        // date into its label and notifies listeners.
        if (chosenDateMillis != 0 && difference >= 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(chosenDateMillis);
            onDateSelected(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }
        chooseDateCard.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });
    }

    /**
     * The picker opens on the stored choose-card date when it is in range, otherwise on today. Its
     * minimum date is now plus three days, so it can only set dates in the choose card's range.
     */
    private void showDatePicker() {
        Log.i(TAG, "Showing date picker");
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                Log.i(TAG, "Setting text for date");
                Calendar calendar = Calendar.getInstance();
                // Only year, month and day are replaced, so the result keeps the current time of
                // day.
                calendar.set(year, monthOfYear, dayOfMonth);
                chosenDateMillis = calendar.getTimeInMillis();
                onDateSelected(year, monthOfYear, dayOfMonth);
            }
        };
        Calendar future = Calendar.getInstance();
        future.add(Calendar.DAY_OF_MONTH, 3);
        long diff = chosenDateMillis - future.getTimeInMillis();
        long difference = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(chosenDateMillis != 0 && difference >= 0 ? chosenDateMillis : System.currentTimeMillis());
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(getContext(), dateSetListener, year, month, day);
        future = Calendar.getInstance();
        future.setTimeInMillis(System.currentTimeMillis());
        future.add(Calendar.DAY_OF_MONTH, 3);
        dialog.getDatePicker().setMinDate(future.getTimeInMillis());
        dialog.show();
    }

    /**
     * A null label restores the default choose-date text from resources.
     */
    private void setDateLabel(String label) {
        chooseDateCard.setText(label == null ? getContext().getString(StringResources.zaldeza_choose_date) : label);
    }

    private void setDateTimeActionListener(CallbackList resetListener) {
        dateListener = resetListener;
    }

    /**
     * Clears both stored dates, redraws the quick cards unselected and restores the choose label.
     * With 0, setDate matches no quick card, so no listener is called here.
     */
    public void resetDate() {
        Log.d(TAG, "Future Date Reset Starts");
        setDate(0);
        markUnselected(chooseDateCard);
        chosenDateMillis = 0;
        setDateLabel(null);
        Log.d(TAG, "Future Date Reset Ends");
    }

    /**
     * updateCards runs first. If the date falls on one of the next three days, that quick card is
     * highlighted, listeners are notified and chosenDateMillis is zeroed before bindChooseCard
     * checks it, so the choose card stays unselected. A date three or more days ahead matches no
     * quick card and is picked up by bindChooseCard instead.
     */
    public void setDate(long selected) {
        Log.d(TAG, "Presetting Date");
        this.selectedDate = selected;
        this.chosenDateMillis = selectedDate;
        updateCards(System.currentTimeMillis());
        bindChooseCard();
    }

    /**
     * Inflates the layout into this FrameLayout and caches the four cards; every other method
     * depends on these fields.
     */
    public void initViews() {
        Log.d(TAG, "future date pick initialization");
        addView(LayoutInflater.from(getContext()).inflate(LayoutIds.zaldeza_date_pick_view, null, false));
        todayCard = findViewById(ViewIds.today_card);
        tomorrowCard = findViewById(ViewIds.tomorrow_card);
        dayAfterTomorrowCard = findViewById(ViewIds.day_after_tomorrow_card);
        chooseDateCard = findViewById(ViewIds.choose_date_card);
        AppUtils.setLeftDrawable(chooseDateCard, DrawableIds.zaldeza_ic_change_date_blue);
        setDate(0);
    }

    /**
     * Labels the quick cards for startTime and the next two days. Each card's tag holds the millis
     * at startTime's time of day on that date. Matching uses both day of year and year, and
     * DAY_OF_MONTH addition rolls month and year. Starting at 31 Dec, the second card is 1 Jan of
     * the next year.
     */
    private void updateCards(long startTime) {
        Log.d(TAG, "future date common cards");
        Calendar preselected = Calendar.getInstance();
        preselected.setTimeInMillis(selectedDate);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime);
        boolean isSelected = calendar.get(Calendar.DAY_OF_YEAR) == preselected.get(Calendar.DAY_OF_YEAR) &&
                calendar.get(Calendar.YEAR) == preselected.get(Calendar.YEAR);
        String date = dateFormat.format(calendar.getTime());
        long todayMillis = calendar.getTimeInMillis();
        createCard(todayCard, date, isSelected, todayMillis);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        isSelected = calendar.get(Calendar.DAY_OF_YEAR) == preselected.get(Calendar.DAY_OF_YEAR) &&
                calendar.get(Calendar.YEAR) == preselected.get(Calendar.YEAR);
        date = dateFormat.format(calendar.getTime());
        long tomorrowMillis = calendar.getTimeInMillis();
        createCard(tomorrowCard, date, isSelected, tomorrowMillis);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        isSelected = calendar.get(Calendar.DAY_OF_YEAR) == preselected.get(Calendar.DAY_OF_YEAR) &&
                calendar.get(Calendar.YEAR) == preselected.get(Calendar.YEAR);
        date = dateFormat.format(calendar.getTime());
        long dayAfterTomorrowMillis = calendar.getTimeInMillis();
        createCard(dayAfterTomorrowCard, date, isSelected, dayAfterTomorrowMillis);
    }

    private void markUnselected(TextView card) {
        card.setBackground(ContextCompat.getDrawable(getContext(), DrawableIds.zaldeza_date_label_unselected));
        card.setTextColor(ContextCompat.getColor(getContext(), ColorIds.zaldeza_date_label_unselected_text_color));
        chooseDateCard.setTextColor(ContextCompat.getColor(getContext(), ColorIds.zaldeza_date_label_selected_text_color));
    }

    /**
     * Passes the same millis to every callback in list order; a null list or null callbacks makes
     * this a no-op.
     */
    private void notifyDateListeners(long selectedDate) {
        if (dateListener != null && dateListener.callbacks != null) {
            for (DateTimePickerCallback callback : dateListener.callbacks) {
                callback.setTime(selectedDate);
            }
        }
    }

    /**
     * The card's millis is stored as its tag and read back on click, so one listener body serves
     * all three cards. A click highlights the card, notifies listeners and zeroes
     * chosenDateMillis, so the next picker opens on today.
     */
    private void createCard(TextView quickRestoreCard, String date, boolean isSelected, long selectedDateInMillis) {
        Log.d(TAG, "Create Most Used Cards");
        quickRestoreCard.setText(date);
        quickRestoreCard.setTag(selectedDateInMillis);
        quickRestoreCard.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag was autoboxed to Long when set, so this cast unboxes it.
                long selected = (long) v.getTag();
                markSelected((TextView) v);
                notifyDateListeners(selected);
                chosenDateMillis = 0;
            }
        });
        // A preselected match is highlighted and reported while binding, so setDate with a date in
        // the next three days calls the listeners.
        if (isSelected) {
            markSelected(quickRestoreCard);
            notifyDateListeners(selectedDateInMillis);
            chosenDateMillis = 0;
        } else {
            markUnselected(quickRestoreCard);
        }
    }

    /**
     * Clears all four cards before highlighting the given one and resets the choose label to its
     * default text.
     */
    private void markSelected(TextView callCard) {
        Log.d(TAG, "On Future Date Clicked");
        markUnselected(todayCard);
        markUnselected(tomorrowCard);
        markUnselected(dayAfterTomorrowCard);
        markUnselected(chooseDateCard);
        callCard.setBackground(ContextCompat.getDrawable(getContext(), DrawableIds.zaldeza_date_label_selected));
        callCard.setTextColor(ContextCompat.getColor(getContext(), ColorIds.zaldeza_date_label_selected_text_color));
        setDateLabel(null);
    }

    private void onDateSelected(int year, int monthOfYear, int dayOfMonth) {
        Log.d(TAG, "Date Selected From Date Picker");
        Calendar calendar = Calendar.getInstance();
        // Month is zero-based as in Calendar; the time of day stays at the current time.
        calendar.set(year, monthOfYear, dayOfMonth);
        String date = dateFormat.format(calendar.getTime());
        markSelected(chooseDateCard);
        // Must follow markSelected, which resets the label to the default text.
        setDateLabel(date);
        notifyDateListeners(calendar.getTimeInMillis());
    }

    /**
     * Calling setDate afterwards re-attaches click listeners, which makes the cards clickable
     * again while they stay disabled.
     */
    public void disableCards() {
        todayCard.setClickable(false);
        todayCard.setEnabled(false);
        tomorrowCard.setClickable(false);
        tomorrowCard.setEnabled(false);
        dayAfterTomorrowCard.setClickable(false);
        dayAfterTomorrowCard.setEnabled(false);
        chooseDateCard.setClickable(false);
        chooseDateCard.setEnabled(false);
    }
}
