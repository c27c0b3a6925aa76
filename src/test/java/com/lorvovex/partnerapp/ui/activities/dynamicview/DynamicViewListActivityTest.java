/*
 * Checks that a profile whose family section repeats a sub-form shows a 'view all' entry, and that
 * tapping it opens a list with one read-only card per family member. The profile is saved through
 * the API first. The profile screen is then opened and waited on until the entry text appears, and
 * the intent the tap starts builds the list screen. find() and texts() both walk the view tree
 * depth first: one returns the first TextView with exactly the given text, the other collects
 * every TextView's text in layout order.
 */
package com.lorvovex.partnerapp.ui.activities.dynamicview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.GsonProvider;
import com.lorvovex.partnerapp.api.PartnerApi;
import com.lorvovex.partnerapp.ui.activities.ProfileActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;
import server.TestBackend;

/** 'View all' on the profile's add-more entry lists one read-only card per added sub-form. */
@RunWith(RobolectricTestRunner.class)
public class DynamicViewListActivityTest {
    /**
     * Started once for the class; the single test signs in against it.
     */
    private static BackendServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = TestBackend.start();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void viewAllListsACardPerFamilyMember() throws Exception {
        TestBackend.signIn(server, "9000000005");
        Map<String, Object> profile = new HashMap<>();
        profile.put("profile_form_id", "profile");
        // Two sub-forms with the same id under the family field; each one must become its own
        // card.
        profile.put("profile_form_data", GsonProvider.getGson().fromJson("{\"consumer_name\":\"Ravi Kumar\",\"family\":["
                + "{\"sub_form_id\":\"co_applicant\",\"sub_form_data\":{\"co_applicant_name\":\"Meena\",\"relation\":\"spouse\"}},"
                + "{\"sub_form_id\":\"co_applicant\",\"sub_form_data\":{\"co_applicant_name\":\"Arun\",\"relation\":\"sibling\"}}]}", Map.class));
        // The profile is saved before the screen opens, so the screen's first load already
        // includes the family section.
        TestBackend.await(PartnerApi.createProfile(profile, new HashMap<>()));
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class,
                ProfileActivity.createIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        View screen = activity.findViewById(android.R.id.content);
        // The profile form is built asynchronously; the entry exists only once the form is
        // rendered.
        TestBackend.waitFor(() -> find(screen, "view all") != null);
        View viewAll = find(screen, "view all");
        viewAll.performClick();
        Intent list = shadowOf(activity).getNextStartedActivity();

        // Built from the intent the tap started, so the list gets the sub-form data the profile
        // passed.
        DynamicViewListActivity cards = Robolectric.buildActivity(DynamicViewListActivity.class, list).setup().get();
        RecyclerView recycler = cards.findViewById(com.lorvovex.adanicap_josh.R.id.rv_dynamic_view);
        assertEquals(2, recycler.getAdapter().getItemCount());
        // Each card pairs field labels with values, and the relation value appears capitalised, so
        // "spouse" shows as "Spouse".
        assertTrue(texts(recycler.getChildAt(0)).containsAll(Arrays.asList("Name", "Meena", "Relation", "Spouse")));
        assertTrue(texts(recycler.getChildAt(1)).containsAll(Arrays.asList("Arun", "Sibling")));
    }

    private static View find(View view, String text) {
        // Matching is exact and case-sensitive on the whole text. A TextView that doesn't match is
        // still searched further if it is also a group.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // A TextView's own text comes before any children it has, so labels and values keep their
        // layout order.
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }
}
