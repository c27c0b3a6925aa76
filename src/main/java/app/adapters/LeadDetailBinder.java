/*
 * Holds static view-binding helpers for lead rows: a follow-up line, a rounded colored background
 * and a styled follow-up status. The class is abstract and its adapter overrides throw
 * AbstractMethodError. Any concrete subclass must therefore supply its own log tag, item layout
 * and item lookup.
 */
package app.adapters;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.response.LeadsList;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.base.BindingAdapter;
import app.common.LeadUtils;
import app.common.Logger;

public abstract class LeadDetailBinder extends BindingAdapter<LeadsList.LeadDetail> {
    private static final String TAG = "a";

    @Override
    protected String getLogTag() {
        // Throws so a subclass that does not override this fails on first use.
        throw new AbstractMethodError();
    }

    public static void bindFollowUpText(TextView textView, long time, Boolean multi, String statusId) {
        // Only shown for the matching status id.
        if (!statusId.equals("e33357fd-23e4-4510-aa94-8f49763c29e8")) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);

        // Formatting is left to LeadUtils.formatDateTime.
        String time_str = LeadUtils.formatDateTime(time);

        Resources resources = textView.getContext().getResources();
        // Only an explicit true picks the multi text; null and false both use follow_up.
        if (multi == null)
            textView.setText(resources.getString(R.string.follow_up, time_str));
        else if (multi)
            textView.setText(resources.getString(R.string.follow_up_multi, time_str));
        else
            textView.setText(resources.getString(R.string.follow_up, time_str));
    }


    public static void setRoundedBackground(TextView textView, String color) {
        if (color == null) {
            Logger.logError(TAG, "Problem setting rounded drawable, color is null.");
            return;
        }

        GradientDrawable shape = new GradientDrawable();
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        shape.setColor(Color.parseColor(color));

        // Converts a 16dp corner radius to pixels; at density 2.0 this is 32 px.
        final float scale = textView.getContext().getResources().getDisplayMetrics().density;
        shape.setCornerRadius(16 * scale);

        textView.setBackground(shape);
    }


    @Override
    protected int getItemLayout(int i) {
        throw new AbstractMethodError();
    }

    @Override
    protected LeadsList.LeadDetail getItem(int i) {
        throw new AbstractMethodError();
    }


    public static void bindFollowUpStatus(TextView textView, LeadsList.LeadDetail detail) {
        // Only shown for the matching status id with a follow-up time set.
        if (!detail.statusId.equals("e33357fd-23e4-4510-aa94-8f49763c29e8") || detail.followTime == 0) {
            textView.setVisibility(View.GONE);
            return;
        }

        textView.setVisibility(View.VISIBLE);

        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(detail.followTime);

        boolean isToday = DateUtils.isToday(detail.followTime);

        // Expired when the follow-up time is already past.
        boolean isExpired = System.currentTimeMillis() > detail.followTime;

        SimpleDateFormat sdf;
        // Gives e.g. "Today at 3:05 PM" for today and "4 March, 3:05 PM" otherwise, in the default
        // locale.
        if (isToday)
            sdf = new SimpleDateFormat("'Today at ' h:mm a", Locale.getDefault());
        else
            sdf = new SimpleDateFormat("d MMMM', 'h:mm a", Locale.getDefault());

        String follow_type_meeting = textView.getContext().getResources().getString(R.string.follow_type_meeting);

        // Red once expired, blue while upcoming.
        int followUpColor = ContextCompat.getColor(textView.getContext(), isExpired ? R.color.extra_label_red : R.color.extra_label_blue);
        int normalColor = ContextCompat.getColor(textView.getContext(), R.color.au_text_dark);

        SpannableStringBuilder builder = new SpannableStringBuilder();


        SpannableString type = new SpannableString(follow_type_meeting);
        // The meeting label is colored and bold across its whole length.
        type.setSpan(new ForegroundColorSpan(followUpColor), 0, type.length(), 0);
        type.setSpan(new StyleSpan(Typeface.BOLD), 0, type.length(), 0);
        builder.append(type);

        SpannableString followTime = new SpannableString(", " + sdf.format(cal.getTime()));
        // The time part takes the red color when expired and the normal dark color otherwise. An
        // expired follow-up therefore reads as a bold red label followed by a red time.
        followTime.setSpan(new ForegroundColorSpan(isExpired ? followUpColor : normalColor), 0, followTime.length(), 0);
        builder.append(followTime);

        textView.setText(builder, TextView.BufferType.SPANNABLE);
    }

    protected LeadDetailBinder() {
        // Passes no click listener to the base.
        super(null);
    }

}
