package app.zaldeza.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.GsonProvider;
import app.form.model.FormPresenterHost;
import com.zaldeza.dynamicform.api.response.EzFormResponse;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A form with one element of every ui_element kind renders a bound row for each. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EzFormAdapterRenderTest {
    private static final String[] KINDS = {"text_input", "number_input", "email_input", "single_select_dropdown",
            "date_select_widget", "time_select_widget", "date_time_combine_widget", "future_date_time_picker",
            "past_date_time_picker", "boolean_button", "radio_select_single", "radio_select_label", "big_text_input",
            "photo_widget_multiple", "gps_widget_selection", "contact_widget", "single_select_next_screen",
            "select_multiple_widget_more", "nested_select_next_screen", "inner_form_link_widget", "add_more_widget"};
    private static final String DETAILS = ",\"options\":[{\"key\":\"a\",\"label\":\"A\"},{\"key\":\"b\",\"label\":\"B\"}]"
            + ",\"nested_select_details\":[{\"select_label\":\"State\",\"option_v2\":[]}]"
            + ",\"inner_form_link_widget_details\":{\"target_elements\":[\"k0\"]}"
            + ",\"add_more_widget_details\":{\"sub_form_reference_element\":\"name\",\"sub_forms\":"
            + "[{\"form_id\":\"f1\",\"form_schema\":{\"type\":\"object\",\"properties\":{}}}]}";

    @Test
    public void rendersARowForEveryElementKind() {
        StringBuilder properties = new StringBuilder();
        for (int i = 0; i < KINDS.length; i++) {
            properties.append(i == 0 ? "" : ",").append("\"k").append(i).append("\":{\"element\":\"k").append(i)
                    .append("\",\"label\":\"").append(KINDS[i]).append("\",\"ui_element\":\"").append(KINDS[i])
                    .append("\",\"order\":").append(i).append(DETAILS).append("}");
        }
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        activity.setContentView(list, new FrameLayout.LayoutParams(1080, 100000));
        list.setLayoutManager(new LinearLayoutManager(activity));
        EzFormAdapter adapter = new EzFormAdapter();
        list.setAdapter(adapter);
        FormPresenterHost host = new FormPresenterHost();
        host.attach(activity, null, null);
        host.setModel(GsonProvider.getGson().fromJson(
                "{\"type\":\"object\",\"properties\":{" + properties + "}}", EzFormResponse.class));
        host.setDataSourceParams(new HashMap<>());

        adapter.setPresenter(host);
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(1080, 100000);
        list.layout(0, 0, 1080, 100000);

        assertEquals(KINDS.length, list.getChildCount());
    }
}
