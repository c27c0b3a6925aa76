/*
 * Exercises the rewards and help screens for a signed-in partner against a local test backend
 * started once for the class. Before each test the previous partner is logged out and a fixed
 * partner is signed in, because the app holds the session in memory. open() builds an activity and
 * blocks until a readiness check supplied by the caller holds. rows() counts the laid-out rows of
 * a list. texts() flattens a row into a "|"-joined string, so one assertion can compare a whole
 * card.
 */
package com.lorvovex.partnerapp.ui.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.AppUtils;
import app.common.GsonProvider;

import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.api.PartnerApi;
import com.lorvovex.partnerapp.models.AddLead;
import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.nio.file.Files;
import java.util.function.Predicate;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;
import server.TestBackend;

/** Job 10: leaderboard, incentives, help, global help and invite a friend, for a signed-in partner. */
@RunWith(RobolectricTestRunner.class)
public class RewardsAndHelpTest {
    /**
     * Started once for the class; every test signs in against it.
     */
    private static BackendServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = TestBackend.start();
    }

    @AfterClass
    public static void stop() {
        TestBackend.stop(server);
    }

    @Before
    public void signIn() throws Exception {
        // Picasso's provider is registered before any screen that loads images is opened.
        Robolectric.setupContentProvider(PicassoProvider.class);
        signInAs("9876500005");
    }

    /** The app keeps the signed-in id and token in memory: the last partner signs out first. */
    private static void signInAs(String phone) throws Exception {
        AppUtils.logoutUser();
        TestBackend.signIn(server, phone);
    }

    /** Opens the screen and waits until it is ready. */
    private static <T extends Activity> T open(Class<T> screen, Predicate<T> ready) throws InterruptedException {
        T activity = Robolectric.buildActivity(screen).setup().get();
        // Setup alone does not make the screen ready; TestBackend.waitFor blocks until the
        // predicate holds for this activity, covering data loaded after setup.
        TestBackend.waitFor(() -> ready.test(activity));
        return activity;
    }

    private static int rows(Activity screen, int list) {
        // getChildCount counts only the attached row views, not the adapter's items, so a list has
        // to be laid out before its rows count.
        return ((RecyclerView) screen.findViewById(list)).getChildCount();
    }

    /** The texts shown in view and its descendants, in layout order, each followed by "|". */
    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder texts = new StringBuilder();
        // A TextView ends the walk even if it is also a group. Other groups add their children's
        // texts depth first, and any other view adds nothing. A row showing rank 1, a name and 1
        // lead gives "1|name|1|".
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) texts.append(texts(((ViewGroup) view).getChildAt(i)));
        return texts.toString();
    }

    /** An empty board shows its placeholder. Only partners with leads are on the board: one without sees it below the board with no dialog; one on it is congratulated once a visit. */
    @Test
    public void leaderboardRanksPartnersWithLeadsAndCongratulatesThoseOnItOncePerVisit() throws Exception {
        // Nobody has a lead yet: the placeholder shows in place of the board.
        open(LeaderboardActivity.class, a -> a.findViewById(R.id.empty).isShown());
        signInAs("9876500006");
        // A second partner adds one lead, so the board has a ranked entry; the first partner then
        // signs back in to view it.
        TestBackend.await(PartnerApi.addLead(GsonProvider.getGson().fromJson("{\"name\":\"Asha\",\"product_id\":\"home_loan\"}", AddLead.class)));
        signInAs("9876500005");
        // Two rows: the partner with the lead, then the viewer's own entry with zero leads, shown
        // beneath the board.
        RecyclerView board = open(LeaderboardActivity.class, a -> rows(a, R.id.leaderboard_recycler_view) == 2).findViewById(R.id.leaderboard_recycler_view);
        // Rank, name (the phone number until a profile is filled) and referred leads.
        assertEquals("1|9876500006|1|", texts(board.getChildAt(0)));
        assertEquals("2|9876500005|0|", texts(board.getChildAt(1)));
        // The viewer is not on the board, so no congratulations dialog appears.
        assertEquals(0, ShadowDialog.getShownDialogs().size());

        signInAs("9876500006");
        open(LeaderboardActivity.class, a -> rows(a, R.id.leaderboard_recycler_view) == 1);
        // The partner on the board gets exactly one dialog on this visit.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // The second visit draws the cached board, then the fresh one: still one dialog.
        int fetched = TestBackend.requests("GET /api/v1/consumers/leaderboard");
        // A new leaderboard request shows that the fresh fetch has started. The sleep and idle let
        // its response be drawn before dialogs are counted, so two visits give two dialogs, not
        // three.
        open(LeaderboardActivity.class, a -> TestBackend.requests("GET /api/v1/consumers/leaderboard") > fetched);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void incentivesPdfIsSavedAndOpenedInAViewer() throws Exception {
        // The incentives screen finishes itself after handing the file to a viewer, so finishing
        // is the readiness signal.
        IncentivesActivity incentives = open(IncentivesActivity.class, Activity::isFinishing);

        File pdf = new File(incentives.getFilesDir(), "incentives.pdf");
        // The saved file must match the stub PDF byte for byte.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/data/incentives.pdf").toPath()), Files.readAllBytes(pdf.toPath()));
        Intent viewer = shadowOf(incentives).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        // The file is shared as a content URI under the app's provider authority with a read
        // grant, not as a raw file path.
        assertEquals("com.lorvovex.adanicap_josh.provider", viewer.getData().getAuthority());
        assertTrue((viewer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(incentives.isFinishing());
    }

    @Test
    public void helpDialsAContactAndOpensAManual() throws Exception {
        // Ready only once both the contacts list and the manuals list have laid out their rows.
        HelpActivity help = open(HelpActivity.class, a -> rows(a, R.id.help_contacts_list) == 2 && rows(a, R.id.user_manuals_list) == 1);
        RecyclerView contacts = help.findViewById(R.id.help_contacts_list);
        assertEquals(2, contacts.getAdapter().getItemCount());
        assertEquals("Partner helpline|Partner support|1800001234|Call|", texts(contacts.getChildAt(0)));
        contacts.getChildAt(0).findViewById(R.id.help_item_call).performClick();
        // Tapping call starts a dial intent carrying the contact's number as a tel: URI.
        assertEquals("tel:1800001234", shadowOf(help).getNextStartedActivity().getDataString());
        RecyclerView manuals = help.findViewById(R.id.user_manuals_list);
        manuals.getChildAt(0).findViewById(R.id.user_manual_item_action).performClick();
        Intent manual = shadowOf(help).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, manual.getAction());
        // The manual opens in a viewer from the app's files directory; the data string serves as
        // the failure message.
        assertTrue(manual.getDataString(), manual.getDataString().endsWith("/files/incentives.pdf"));
    }

    @Test
    public void globalHelpDialsTheCentralDeskAndStopsItsSpinnerWhenOffline() throws Exception {
        GlobalHelpActivity help = open(GlobalHelpActivity.class, a -> rows(a, R.id.help_contacts_list) == 1);
        RecyclerView contacts = help.findViewById(R.id.help_contacts_list);
        contacts.getChildAt(0).findViewById(R.id.global_help_item_action).performClick();
        assertEquals("tel:1800005678", shadowOf(help).getNextStartedActivity().getDataString());

        // When the help service can't be reached, the spinner stops.
        String backend = System.getProperty("partner.backend");
        // Port 1 on localhost makes every request to the help service fail to connect, sending the
        // screen down its error path.
        System.setProperty("partner.backend", "http://localhost:1");
        try {
            // Ready only once the progress bar is gone.
            open(GlobalHelpActivity.class, a -> a.getProgressBar().getVisibility() == View.GONE);
        } finally {
            // Restored in finally, so later tests reach the real test backend even if this wait
            // fails.
            System.setProperty("partner.backend", backend);
        }
    }

    @Test
    public void inviteSharesTheMessageAndCopiesTheCode() throws Exception {
        // Ready once the referrer code, which starts with "REF", is shown.
        InviteFriendActivity invite = open(InviteFriendActivity.class, a -> texts(a.findViewById(R.id.referrer_code_wrapper)).startsWith("REF"));
        invite.findViewById(R.id.invite_copy_code_bt).performClick();
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the code on the clipboard as the first item of the primary clip.
        String code = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(code, code.startsWith("REF"));

        invite.findViewById(R.id.bt_invite_friend).performClick();
        // Sharing goes through a chooser: the ACTION_SEND intent is wrapped in the EXTRA_INTENT of
        // the intent that was started.
        Intent send = shadowOf(invite).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared message must contain the same code that was copied.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(code));
    }
}
