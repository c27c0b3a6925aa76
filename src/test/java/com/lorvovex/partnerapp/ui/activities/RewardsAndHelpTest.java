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

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.common.AppUtils;

import com.lorvovex.adanicap_josh.R;
import com.squareup.picasso.PicassoProvider;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import server.BackendServer;
import server.TestBackend;

/** Job 10: leaderboard, incentives, help, global help and invite a friend, for a signed-in partner. */
@RunWith(RobolectricTestRunner.class)
public class RewardsAndHelpTest {
    private static BackendServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = TestBackend.start();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Before
    public void signIn() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        AppUtils.logoutUser();
        TestBackend.signIn(server, "9876500005");
    }

    private static <T extends Activity> T open(Class<T> screen) throws InterruptedException {
        T activity = Robolectric.buildActivity(screen).setup().get();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /** The texts shown in view and its descendants, in layout order, each followed by "|". */
    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) texts.append(texts(((ViewGroup) view).getChildAt(i)));
        return texts.toString();
    }

    @Test
    public void leaderboardRanksThePartnerAndCongratulatesOncePerVisit() throws Exception {
        LeaderboardActivity first = open(LeaderboardActivity.class);
        // Rank, name (the phone number until a profile is filled) and referred leads.
        assertEquals("1|9876500005|0|", texts(((RecyclerView) first.findViewById(R.id.leaderboard_recycler_view)).getChildAt(0)));
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // The second visit draws the cached board, then the fresh one: still one dialog.
        open(LeaderboardActivity.class);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void incentivesPdfIsSavedAndOpenedInAViewer() throws Exception {
        // FileProvider caches its roots statically; an earlier test class's app had other folders.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        IncentivesActivity incentives = open(IncentivesActivity.class);

        File pdf = new File(incentives.getFilesDir(), "incentives.pdf");
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/data/incentives.pdf").toPath()), Files.readAllBytes(pdf.toPath()));
        Intent viewer = shadowOf(incentives).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        assertEquals("com.lorvovex.adanicap_josh.provider", viewer.getData().getAuthority());
        assertTrue((viewer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(incentives.isFinishing());
    }

    @Test
    public void helpDialsAContactAndOpensAManual() throws Exception {
        HelpActivity help = open(HelpActivity.class);
        RecyclerView contacts = help.findViewById(R.id.help_contacts_list);
        assertEquals(2, contacts.getAdapter().getItemCount());
        contacts.getChildAt(0).findViewById(R.id.help_item_call).performClick();
        assertEquals("tel:1800001234", shadowOf(help).getNextStartedActivity().getDataString());
        RecyclerView manuals = help.findViewById(R.id.user_manuals_list);
        assertEquals(1, manuals.getAdapter().getItemCount());
    }

    @Test
    public void globalHelpDialsTheCentralDesk() throws Exception {
        GlobalHelpActivity help = open(GlobalHelpActivity.class);
        RecyclerView contacts = help.findViewById(R.id.help_contacts_list);
        contacts.getChildAt(0).findViewById(R.id.global_help_item_action).performClick();
        assertEquals("tel:1800005678", shadowOf(help).getNextStartedActivity().getDataString());
    }

    @Test
    public void inviteSharesTheMessageAndCopiesTheCode() throws Exception {
        InviteFriendActivity invite = open(InviteFriendActivity.class);
        invite.findViewById(R.id.invite_copy_code_bt).performClick();
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        String code = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(code, code.startsWith("REF"));

        invite.findViewById(R.id.bt_invite_friend).performClick();
        Intent send = shadowOf(invite).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(code));
    }
}
