/*
 * Renders server-shaped JSON schemas through EzFormAdapter inside a real RecyclerView on a
 * Robolectric activity, so each row is created and bound by the adapter as it is on screen. render
 * builds the activity, list, adapter and a FormPresenterHost, and keeps the activity and host in
 * fields. The tests and pick then use those fields to read started intents and form data, so
 * render must run first in each test. Results from helper screens are fed back through
 * adapter.onActivityResult with the request code of the intent the row started. The main looper is
 * idled so posted UI updates land before anything is asserted.
 */
package app.zaldeza.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.GsonProvider;
import app.form.model.FormPresenterHost;
import app.forms.holder.NestedSelectViewHolder;
import com.zaldeza.dynamicform.api.response.EzFormMultiLineSelection;
import com.zaldeza.dynamicform.views.NestedSelector;
import com.zaldeza.dynamicform.activities.EzSubFormActivity;
import com.zaldeza.dynamicform.api.response.EzFormResponse;
import com.zaldeza.dynamicform.models.EzFormAddMoreElement;
import com.zaldeza.dynamicform.models.output.EzFormData;
import com.zaldeza.dynamicform.models.results.AddMoreResult;
import com.zaldeza.dynamicform.presenters.AddMorePresenter;
import java.util.Arrays;
import java.util.List;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Form rows as the form screens show them: every element kind renders, an add-more entry comes back from its sub-form, a nested select narrows level by level. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EzFormAdapterRenderTest {
    /**
     * One ui_element string for each row type the adapter must render.
     * rendersARowForEveryElementKind builds one property per entry, so a kind added here must also
     * produce a row.
     */
    private static final String[] KINDS = {"text_input", "number_input", "email_input", "single_select_dropdown",
            "date_select_widget", "time_select_widget", "date_time_combine_widget", "future_date_time_picker",
            "past_date_time_picker", "boolean_button", "radio_select_single", "radio_select_label", "big_text_input",
            "photo_widget_multiple", "gps_widget_selection", "contact_widget", "single_select_next_screen",
            "select_multiple_widget_more", "nested_select_next_screen", "inner_form_link_widget", "add_more_widget"};
    /**
     * Extra keys appended to every property, so each kind finds the details it reads. They give
     * two options, a nested select level with no options, an inner form link targeting k0, and an
     * add-more widget with one empty sub-form, f1, referenced by name.
     */
    private static final String DETAILS = ",\"options\":[{\"key\":\"a\",\"label\":\"A\"},{\"key\":\"b\",\"label\":\"B\"}]"
            + ",\"nested_select_details\":[{\"select_label\":\"State\",\"option_v2\":[]}]"
            + ",\"inner_form_link_widget_details\":{\"target_elements\":[\"k0\"]}"
            + ",\"add_more_widget_details\":{\"sub_form_reference_element\":\"name\",\"sub_forms\":"
            + "[{\"form_id\":\"f1\",\"form_schema\":{\"type\":\"object\",\"properties\":{}}}]}";

    @Test
    public void rendersARowForEveryElementKind() {
        StringBuilder properties = new StringBuilder();
        for (int i = 0; i < KINDS.length; i++) {
            // Builds properties k0 to kN, each with label and ui_element set to the kind and order
            // equal to the index. The first entry gets no leading comma, so two kinds give
            // "k0":{...},"k1":{...}.
            properties.append(i == 0 ? "" : ",").append("\"k").append(i).append("\":{\"element\":\"k").append(i)
                    .append("\",\"label\":\"").append(KINDS[i]).append("\",\"ui_element\":\"").append(KINDS[i])
                    .append("\",\"order\":").append(i).append(DETAILS).append("}");
        }
        RecyclerView list = render(properties.toString());

        // render lays the list out 100000 px tall, so every row is attached at once and the child
        // count equals the number of kinds.
        assertEquals(KINDS.length, list.getChildCount());
    }

    @Test
    public void addMoreEntryFromTheSubFormGoesIntoTheSubmittedData() {
        RecyclerView list = render("\"visits\":{\"element\":\"visits\",\"label\":\"Visits\",\"ui_element\":\"add_more_widget\"" + DETAILS + "}");
        EzFormAdapter adapter = (EzFormAdapter) list.getAdapter();
        // The add-more presenter comes from the host, not the adapter. Starting it with the visits
        // element launches the sub-form for result on the attached activity.
        AddMorePresenter presenter = (AddMorePresenter) host.createFieldPresenter("visits", "TYPE_ADD_MORE");
        presenter.start((EzFormAddMoreElement) host.findElement("visits"));
        // The intent the presenter started, together with the request code the adapter must later
        // recognise.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(EzSubFormActivity.class.getName(), started.intent.getComponent().getClassName());

        // Builds the sub-form's reply: the reference string the row lists, and the sub-form data
        // as JSON with a data map and an images map.
        Intent result = new Intent().putExtra("sub_form_reference_string", "Ravi")
                .putExtra("sub_form_data", "{\"data\":{\"name\":\"Ravi\"},\"images\":{\"photo\":[\"/sdcard/a.jpg\"]}}");
        // true means the adapter matched the request code and took the result.
        assertTrue(adapter.onActivityResult(started.requestCode, Activity.RESULT_OK, result));

        EzFormData data = host.buildFormData();
        // The stored entry keeps the sub-form id from add_more_widget_details next to the entry's
        // own data.
        AddMoreResult.SubFormData entry = ((List<AddMoreResult.SubFormData>) data.data.get("visits")).get(0);
        assertEquals("f1", entry.subFormId);
        assertEquals("Ravi", entry.subFormData.get("name"));
        // Sub-form images move to the top level under a key built from the element, the image
        // field and the entry index: visits, photo, 0.
        assertEquals(Arrays.asList("/sdcard/a.jpg"), data.images.get("visits_photo_0"));
    }

    @Test
    public void nestedSelectOffersEachLevelTheChildrenOfTheLevelAbove() {
        // Two states, keys mh and ka. Each city below lists its parent state's key in
        // dependent_keys.
        String states = "[{\"key\":\"mh\",\"values\":[{\"data\":\"Maharashtra\"}]},{\"key\":\"ka\",\"values\":[{\"data\":\"Karnataka\"}]}]";
        String cities = "[{\"key\":\"pune\",\"values\":[{\"data\":\"Pune\"}],\"dependent_keys\":[{\"data\":\"mh\"}]},"
                + "{\"key\":\"blr\",\"values\":[{\"data\":\"Bengaluru\"}],\"dependent_keys\":[{\"data\":\"ka\"}]}]";
        RecyclerView list = render("\"place\":{\"element\":\"place\",\"label\":\"Place\",\"ui_element\":\"nested_select_next_screen\","
                + "\"nested_select_details\":[{\"select_label\":\"State\",\"option_v2\":" + states + "},"
                + "{\"select_label\":\"City\",\"option_v2\":" + cities + "}]}");
        NestedSelector selector = ((NestedSelectViewHolder) list.findViewHolderForAdapterPosition(0)).nestedSelector;
        // The second level stays hidden until the first level has a value.
        assertEquals(View.GONE, selector.getChildAt(1).getVisibility());

        pick(list, selector.getChildAt(0), "mh");
        // Picking a state reveals the city level.
        assertEquals(View.VISIBLE, selector.getChildAt(1).getVisibility());
        List<EzFormMultiLineSelection> cityOptions = pick(list, selector.getChildAt(1), "pune");

        // Only pune depends on mh, so blr is filtered out of the options the city level offers.
        assertEquals(1, cityOptions.size());
        List<?> value = (List<?>) host.buildFormData().data.get("place");
        // The stored value is a list with one selection per level. Index 1 is the city.
        assertEquals("pune", ((EzFormMultiLineSelection) value.get(1)).key);
    }

    /** Taps the level's select button and answers the search screen with the option of the given key. */
    private List<EzFormMultiLineSelection> pick(RecyclerView list, View level, String key) {
        clickSelectButton(level);
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The search screen receives that level's options in this extra. They are returned so the
        // caller can check the filtering.
        List<EzFormMultiLineSelection> options = started.intent.getParcelableArrayListExtra("list_of_multiline_selection_item");
        for (EzFormMultiLineSelection option : options) {
            // Only the option whose key matches is sent back, as a tap on the search screen would
            // do. If none matches, no result is delivered at all.
            if (option.key.equals(key)) {
                ((EzFormAdapter) list.getAdapter()).onActivityResult(started.requestCode, Activity.RESULT_OK,
                        new Intent().putExtra("selected_item_from_list", option));
            }
        }
        // Lets the adapter's posted updates run, such as revealing the next level, before the
        // caller inspects the views.
        shadowOf(Looper.getMainLooper()).idle();
        return options;
    }

    /**
     * Depth-first walk that clicks the first visible view with a click listener. A true from
     * performClick stops the walk. Because of the && order, hidden views and views without
     * listeners are never clicked.
     */
    private static boolean clickSelectButton(View view) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickSelectButton(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return view.getVisibility() == View.VISIBLE && view.hasOnClickListeners() && view.performClick();
    }

    /**
     * Set by render and read by the tests and by pick, so render has to run before either.
     */
    private AppCompatActivity activity;
    private FormPresenterHost host;

    private RecyclerView render(String properties) {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        // A very tall content area, so all rows are laid out together rather than only those a
        // phone-sized screen would show.
        activity.setContentView(list, new FrameLayout.LayoutParams(1080, 100000));
        list.setLayoutManager(new LinearLayoutManager(activity));
        EzFormAdapter adapter = new EzFormAdapter();
        list.setAdapter(adapter);
        host = new FormPresenterHost();
        // Attaches the host to the activity whose started intents the tests read. The two other
        // arguments are null here.
        host.attach(activity, null, null);
        host.setModel(GsonProvider.getGson().fromJson(
                "{\"type\":\"object\",\"properties\":{" + properties + "}}", EzFormResponse.class));
        // An empty value map, so every row starts blank.
        host.setDataSourceParams(new HashMap<>());
        adapter.setPresenter(host);
        // Setting the presenter gives the adapter its rows. The idle lets the resulting posted
        // work run before layout.
        shadowOf(Looper.getMainLooper()).idle();
        // Measures and lays out by hand, so child views and view holders exist before the tests
        // look them up.
        list.measure(1080, 100000);
        list.layout(0, 0, 1080, 100000);
        return list;
    }
}
