/*
 * Opens the multiple-choice selection screen with three items, "Gold loan" already picked, then
 * clicks the first row and submits. The result must hold both picks in list order, "Home loan"
 * before "Gold loan", even though "Gold loan" was picked first.
 */
package com.zaldeza.dynamicform.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;


import com.lorvovex.adanicap_josh.R;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** The multiple-choice selection screen opens with the earlier picks checked and returns the checked items. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SelectionActivityTest {

    @Test
    public void returnsCheckedItemsInListOrder() {
        ArrayList<String> items = new ArrayList<>(Arrays.asList("Home loan", "Car loan", "Gold loan"));
        SelectionActivity activity = Robolectric.buildActivity(SelectionActivity.class, SelectionActivity.createIntent(
                RuntimeEnvironment.getApplication(), 1, items, new ArrayList<>(Arrays.asList("Gold loan"))))
                .setup().get();
        ListView list = activity.findViewById(R.id.list);
        // performItemClick(0) clicks the "Home loan" row, which starts unchecked, so it joins the
        // earlier pick instead of replacing it.
        shadowOf(list).performItemClick(0);

        activity.onButtonClicked();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // Click order would put "Gold loan" first. The expected list follows the order of the
        // items instead.
        assertEquals(Arrays.asList("Home loan", "Gold loan"),
                shadow.getResultIntent().getStringArrayListExtra("selected_items_from_list"));
    }
}
