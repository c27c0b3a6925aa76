/*
 * Contract for a date-time picker: bind a result to a TextView, reset it, or set its time.
 */
package app.form.model;

import android.widget.TextView;

import com.zaldeza.dynamicform.models.results.DateTimePickerResult;

public interface DateTimePickerCallback {


    void bindResult(TextView target, DateTimePickerResult result);

    void reset();

    void setTime(long millis);
}
