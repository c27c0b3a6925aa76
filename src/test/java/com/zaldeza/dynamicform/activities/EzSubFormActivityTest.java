/*
 * Builds EzSubFormActivity from a two-field schema: a required text "member" and an optional
 * number "age". It prefills values, presses the submit button and reads the result the activity
 * set. With both values present the result is RESULT_OK, with the form data as JSON and the member
 * text as reference string. With nothing filled in, no result intent is set at all.
 */
package com.zaldeza.dynamicform.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;


import app.common.GsonProvider;
import com.zaldeza.dynamicform.api.response.EzFormResponse;
import com.zaldeza.dynamicform.models.output.EzFormData;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The sub-form screen of an add-more element returns its data as JSON, with the reference field's text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EzSubFormActivityTest {
    /**
     * Only "member" is marked required. An empty prefilled map therefore leaves exactly one
     * required field empty, and that is what the second test relies on.
     */
    private static final String SCHEMA = "{\"type\":\"object\",\"properties\":{"
            + "\"member\":{\"element\":\"member\",\"label\":\"Member\",\"ui_element\":\"text_input\",\"required\":true,\"order\":1},"
            + "\"age\":{\"element\":\"age\",\"label\":\"Age\",\"ui_element\":\"number_input\",\"order\":2}}}";

    /**
     * Parses the schema with the app's own Gson, opens the activity through its createIntent and
     * calls the submit handler directly. The returned shadow exposes the result code and intent
     * that the activity set.
     */
    private static ShadowActivity submit(Map<String, Object> prefilled) {
        EzFormResponse schema = GsonProvider.getGson().fromJson(SCHEMA, EzFormResponse.class);
        EzSubFormActivity activity = Robolectric.buildActivity(EzSubFormActivity.class, EzSubFormActivity.createIntent(
                RuntimeEnvironment.getApplication(), false, "member", schema, prefilled)).setup().get();
        activity.onButtonClicked();
        return shadowOf(activity);
    }

    @Test
    public void returnsFormDataAsJsonWithReferenceText() {
        Map<String, Object> prefilled = new HashMap<>();
        prefilled.put("member", "Ravi");
        prefilled.put("age", "34");
        // Both values are strings, "34" included, and the test expects them back unchanged as
        // strings in the data map.
        ShadowActivity shadow = submit(prefilled);

        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        EzFormData data = GsonProvider.getGson().fromJson(
                shadow.getResultIntent().getStringExtra("sub_form_data"), EzFormData.class);
        assertEquals("Ravi", data.data.get("member"));
        assertEquals("34", data.data.get("age"));
        // The reference string equals the text of the "member" field.
        assertEquals("Ravi", shadow.getResultIntent().getStringExtra("sub_form_reference_string"));
    }

    @Test
    public void staysOpenWhileARequiredFieldIsEmpty() {
        ShadowActivity shadow = submit(new HashMap<>());

        // getResultIntent stays null while setResult has never been called. That is how a refused
        // submit shows here.
        assertTrue(shadow.getResultIntent() == null);
    }
}
