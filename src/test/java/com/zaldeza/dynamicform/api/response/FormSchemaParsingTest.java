/*
 * Parses a wrapped form schema with the app's Gson and checks that label, field properties,
 * dropdown options and nested element groups land on EzFormResponse and its FormElement. It then
 * writes the form into a Parcel, reads it back and checks the same values on the copy, since
 * screens hand the form to each other that way.
 */
package com.zaldeza.dynamicform.api.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import app.common.GsonProvider;
import com.lorvovex.partnerapp.api.response.FormSchemaResponse;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A server form schema parsed as the app parses it, and handed between screens as a Parcelable. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FormSchemaParsingTest {
    /**
     * "form_schema" wraps the form. "properties" maps field names to elements with ui_element,
     * required, order and options, and "elements" is a list of groups with properties of their
     * own. The snake_case key ui_element is expected in the camelCase field uiElement.
     */
    private static final String SCHEMA = "{\"form_schema\":{\"label\":\"Refer\",\"type\":\"object\","
            + "\"properties\":{\"name\":{\"label\":\"Name\",\"ui_element\":\"text\",\"required\":true,\"order\":1},"
            + "\"product\":{\"label\":\"Product\",\"ui_element\":\"dropdown\","
            + "\"options\":[{\"key\":\"hl\",\"label\":\"Home loan\"}]}},"
            + "\"elements\":[{\"label\":\"Address\",\"properties\":{\"city\":{\"label\":\"City\"}}}]}}";

    @Test
    public void schemaParsesIntoElementsAndSurvivesParceling() {
        // formResponse holds the object under "form_schema".
        EzFormResponse form = GsonProvider.getGson().fromJson(SCHEMA, FormSchemaResponse.class).formResponse;
        assertEquals("Refer", form.label);
        EzFormResponse.FormElement name = form.properties.get("name");
        assertEquals("text", name.uiElement);
        assertTrue(name.required);
        // "product" is a dropdown with exactly one option, whose label is checked on the copy
        // below.
        assertEquals(1, form.properties.get("product").options.size());
        assertEquals("City", form.elements.get(0).properties.get("city").label);

        Parcel parcel = Parcel.obtain();
        // writeParcelable writes the class name before the object's fields. The position must go
        // back to 0 before reading, or readParcelable would start at the end of the data.
        parcel.writeParcelable(form, 0);
        parcel.setDataPosition(0);
        // The class loader is used to resolve the class name written ahead of the data.
        EzFormResponse copy = parcel.readParcelable(EzFormResponse.class.getClassLoader());
        parcel.recycle();
        assertEquals("Name", copy.properties.get("name").label);
        // After the round trip the option's "label" must come back through getDisplayName.
        assertEquals("Home loan", copy.properties.get("product").options.get(0).getDisplayName());
        assertEquals("City", copy.elements.get(0).properties.get("city").label);
    }
}
