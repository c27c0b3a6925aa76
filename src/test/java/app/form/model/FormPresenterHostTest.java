/*
 * Builds a FormPresenterHost from a fixed four-field JSON schema and a map of prefilled values,
 * then checks two outcomes. First, validateElements fails and reports its messages for each field.
 * Second, buildFormData returns trimmed text values and only the photo paths that are not server
 * URLs. Every test goes through load, which sets the model, then the data-source values, and calls
 * loadElements last, after both are in place.
 */
package app.form.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.common.GsonProvider;
import com.zaldeza.dynamicform.api.response.EzFormResponse;
import com.zaldeza.dynamicform.models.EzFormEmailElement;
import com.zaldeza.dynamicform.models.output.EzFormData;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A server form loaded into the host as the form screens load it: validation, then the submitted data. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FormPresenterHostTest {
    /**
     * Four fields: a mobile number with min_length 10, an email field, a required city and a
     * multi-photo field. The order values fix their sequence in the form.
     */
    private static final String SCHEMA = "{\"type\":\"object\",\"properties\":{"
            + "\"mobile\":{\"element\":\"mobile\",\"label\":\"Mobile\",\"ui_element\":\"number_input\",\"min_length\":10,\"order\":1},"
            + "\"mail\":{\"element\":\"mail\",\"label\":\"Email\",\"ui_element\":\"email_input\",\"order\":2},"
            + "\"city\":{\"element\":\"city\",\"label\":\"City\",\"ui_element\":\"text_input\",\"required\":true,\"order\":3},"
            + "\"photos\":{\"element\":\"photos\",\"label\":\"Photos\",\"ui_element\":\"photo_widget_multiple\",\"order\":4}}}";

    /**
     * Keeps the call order the form screens use: model first, then the value map, then
     * loadElements. The returned host is ready to validate or build data.
     */
    private static FormPresenterHost load(Map<String, Object> values) {
        FormPresenterHost host = new FormPresenterHost();
        host.setModel(GsonProvider.getGson().fromJson(SCHEMA, EzFormResponse.class));
        host.setDataSourceParams(values);
        host.loadElements();
        return host;
    }

    @Test
    public void validationFlagsMissingRequiredShortNumberAndBadEmail() {
        Map<String, Object> values = new HashMap<>();
        values.put("mobile", "12345");
        values.put("mail", "not-an-email");
        FormPresenterHost host = load(values);

        assertFalse(host.validateElements());
        // getErrorMessage carries the mobile message, although the city is also missing and the
        // email is malformed. Five digits against min_length 10 gives this text.
        assertEquals("Please enter minimum 10 character(s)", host.getErrorMessage());
        // The email error is read from the email element's own observableEmail, not from
        // getErrorMessage.
        assertEquals("Please enter valid email id", ((EzFormEmailElement) host.findElement("mail")).observableEmail.get());
        // The required city is left empty and its row still reports visible.
        assertTrue(host.findElement("city").visibility.get());
    }

    @Test
    public void submitCollectsValuesAndOnlyLocalPhotos() {
        Map<String, Object> values = new HashMap<>();
        values.put("mobile", "9876543210");
        values.put("mail", "partner@example.com");
        // Padded with spaces so the submitted value can be checked for trimming below.
        values.put("city", " Pune ");
        // One server URL and one local path. Only the local path reaches data.images.
        values.put("photos", Arrays.asList("http://server/1.jpg", "/sdcard/2.jpg"));
        FormPresenterHost host = load(values);

        assertTrue(host.validateElements());
        // A passing validation leaves the error message null.
        assertNull(host.getErrorMessage());
        EzFormData data = host.buildFormData();
        assertEquals("Pune", data.data.get("city"));
        assertEquals("partner@example.com", data.data.get("mail"));
        assertEquals(Arrays.asList("/sdcard/2.jpg"), data.images.get("photos"));
    }
}
