/*
 * Drives one number_input row through EzFormAdapter's own onCreateViewHolder and onBindViewHolder,
 * with no layout pass, and reads it back through its TextElementBinding. It checks binding in both
 * directions: the prefilled value and label reach the view, and a validation error appears on the
 * input layout and clears once the value is fixed. Text typed into the view lands in the element's
 * value without any save call.
 */
package app.zaldeza.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ContextThemeWrapper;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.GsonProvider;
import app.form.binding.TextElementBinding;
import app.form.model.FormPresenterHost;
import app.forms.holder.BaseElementViewHolder;
import com.lorvovex.adanicap_josh.R;
import com.zaldeza.dynamicform.api.response.EzFormResponse;
import com.zaldeza.dynamicform.models.EzFormTextElement;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A form's text row, inflated and bound by the form adapter through the data-binding mappers. */
@RunWith(RobolectricTestRunner.class)
public class FormTextRowBindingTest {
    /**
     * One field, mobile, with min_length 10, so a five-digit value fails validation and ten digits
     * pass.
     */
    private static final String SCHEMA = "{\"type\":\"object\",\"properties\":{"
            + "\"mobile\":{\"element\":\"mobile\",\"label\":\"Mobile\",\"ui_element\":\"number_input\",\"min_length\":10,\"order\":1}}}";

    @Test
    public void rowShowsValueFollowsValidationAndWritesTypedTextBack() {
        FormPresenterHost host = new FormPresenterHost();
        host.setModel(GsonProvider.getGson().fromJson(SCHEMA, EzFormResponse.class));
        host.setDataSourceParams(Collections.singletonMap("mobile", "12345"));
        EzFormAdapter adapter = new EzFormAdapter();
        adapter.setPresenter(host);
        // The themed context lets the row's layout inflate under the app theme. The RecyclerView
        // only acts as the parent for inflation.
        RecyclerView parent = new RecyclerView(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        parent.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        // Position 0 is the only row, mobile. Its view type picks the text row layout.
        BaseElementViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        // Puts the row into an activity window, so it sits in a live hierarchy before its state is
        // checked.
        Robolectric.setupActivity(Activity.class).setContentView(holder.itemView);
        TextElementBinding row = DataBindingUtil.getBinding(holder.itemView);
        assertEquals("12345", row.input.getText().toString());
        assertEquals("Mobile", row.inputLayout.getHint().toString());

        host.validateElements();
        shadowOf(Looper.getMainLooper()).idle();
        // Five digits against min_length 10. The looper idle just before lets the error reach the
        // layout.
        assertEquals("Please enter minimum 10 character(s)", row.inputLayout.getError().toString());

        row.input.setText("9876543210");
        EzFormTextElement element = (EzFormTextElement) host.findElement("mobile");
        // Setting text on the view updates the element directly.
        assertEquals("9876543210", element.value);
        host.validateElements();
        shadowOf(Looper.getMainLooper()).idle();
        // With ten digits validation passes, and the layout's error goes back to null.
        assertNull(row.inputLayout.getError());
    }
}
