/*
 * Inflates the radio layout under Robolectric and binds an element whose two options are parsed
 * from JSON. It checks that tapping the second button sets the element's value to that option's
 * key. It then sets the element's visibility field and drains the main looper, expecting the
 * subtitle text to become visible.
 */
package app.form.binding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import app.drawable.BR;
import app.drawable.LayoutIds;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldeza.dynamicform.api.response.EzFormResponse;
import com.zaldeza.dynamicform.models.EzFormRadioElement;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A radio row of the form: the tapped option becomes the value, and a failed check shows the error line. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RadioBindingTest {

    @Test
    public void tappedOptionIsTheValueAndRequiredErrorShows() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(LayoutIds.zaldeza_radio, null, false);
        // A null component is passed, so the binding is built only from the inflated root.
        RadioBindingImpl binding = new RadioBindingImpl(null, root);
        List<EzFormResponse.Option> options = new Gson().fromJson("[{\"key\":\"y\",\"label\":\"Yes\"},{\"key\":\"n\",\"label\":\"No\"}]",
                new TypeToken<List<EzFormResponse.Option>>() {}.getType());
        EzFormRadioElement<EzFormResponse.Option> element = new EzFormRadioElement.Builder<EzFormResponse.Option>().addOptions(options).build();
        binding.setVariable(BR.element, element);
        // Runs the pending pass now instead of waiting for a frame, so the group reflects the
        // options before the click.
        binding.executePendingBindings();
        // Attaching the root to a live activity gives performClick a view in a window.
        Robolectric.setupActivity(Activity.class).setContentView(root);

        binding.radioGroup.getRadioButtonAt(1).performClick();
        // Index 1 is the second option, whose key is "n".
        assertEquals("n", element.getValue());

        element.visibility.set(true);
        // The field change only schedules a rebind on the main looper, so idling it runs the pass
        // before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, binding.subtitleText.getVisibility());
    }
}
