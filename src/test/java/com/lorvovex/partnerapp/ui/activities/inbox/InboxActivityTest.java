/*
 * Drives the inbox end to end through real screens, signed in against the local backend server
 * started once for the class. Robolectric records the intents an activity starts but does not
 * launch them, so each next screen is built from the intent its predecessor started. The inbox
 * list holds 10 items at first and 12 after scrolling to the end. The "pdf" query narrows it to 2,
 * and closing the search brings it back to 10. One post is opened, along with its PDF page and a
 * download. The title's unread count then falls from 12 to 11.
 */
package com.lorvovex.partnerapp.ui.activities.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.TestBackend.waitFor;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.MainContentBinding;

import com.lorvovex.adanicap_josh.R;
import com.lorvovex.partnerapp.ui.activities.HomeActivity;
import com.squareup.picasso.PicassoProvider;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;
import server.TestBackend;

/** The inbox from the home card: pages, search, a post and its PDF in the media viewer. */
@RunWith(RobolectricTestRunner.class)
public class InboxActivityTest {
    /**
     * Shared by every test of the class. It is started once before them and stopped once after, so
     * all tests see one server and one request log.
     */
    private static BackendServer server;

    /**
     * TestBackend.start also signs out any user left by an earlier test class and empties
     * FileProvider's static cache of roots before the server comes up.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = TestBackend.start();
    }

    @AfterClass
    public static void stopServer() {
        TestBackend.stop(server);
    }

    @Test
    public void listPagesSearchesAndOpensAPostsPdf() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class); // as the system does at app start
        // Goes through the backend's one-time password and saves the login, so HomeActivity opens
        // as a signed-in user rather than sending the test to the login screen.
        TestBackend.signIn(server, "9876500009");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Reads the binding attached to the root of the home layout under android.R.id.content, so
        // the included inbox card can be reached and clicked through it.
        MainContentBinding homeBinding = DataBindingUtil.getBinding(((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0));
        homeBinding.listInclude.inboxCard.cardRoot.performClick();
        // Building InboxActivity with the very intent home started keeps any extras the card click
        // put on it.
        InboxActivity inbox = Robolectric.buildActivity(InboxActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = inbox.findViewById(R.id.inbox_list);
        Toolbar toolbar = inbox.findViewById(R.id.inbox_toolbar);
        // The list loads from the server off the main thread, so waitFor keeps running the main
        // looper until the adapter holds 10 items. It fails the test after about 30 s.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("Inbox (12 unread)", toolbar.getTitle().toString());
        // Scrolling far past the end reaches the last rows. The count rising to 12 shows that the
        // remaining items arrived.
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 12);

        MenuItem search = toolbar.getMenu().findItem(R.id.search);
        // The SearchView exists only once the action view is expanded. setQuery with false changes
        // the text without submitting it, so the list must react to the text alone.
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("pdf", false);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Opens the first of the two matches. The detail screen's header must then read "Incentive
        // plan".
        list.getChildAt(0).performClick();
        InboxDetailActivity detail = Robolectric.buildActivity(InboxDetailActivity.class,
                shadowOf(inbox).getNextStartedActivity()).setup().get();
        // findViewById gives null until the thumbnail container is in the view tree, so this waits
        // for the post to be shown with its attachment.
        waitFor(() -> detail.findViewById(R.id.rlv_pdf_thumbnail_container) != null);
        assertEquals("Incentive plan", ((TextView) detail.findViewById(R.id.tv_header)).getText().toString());

        detail.findViewById(R.id.rlv_pdf_thumbnail_container).performClick();
        InboxMediaActivity media = Robolectric.buildActivity(InboxMediaActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        TextView pageLabel = media.findViewById(R.id.tv_page_index);
        waitFor(() -> pageLabel.getText().toString().equals("Page 1/1"));
        // The permission is granted on the application's shadow, so a check from any of its
        // activities sees it. It is granted before the download option is clicked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(media).clickMenuItem(R.id.option_download);
        DownloadManager downloads = (DownloadManager) media.getSystemService(Context.DOWNLOAD_SERVICE);
        // Robolectric's DownloadManager shadow keeps enqueued requests. Request 0 is the first,
        // and only its path is compared, so the server's host and port play no part.
        assertEquals("/files/incentives.pdf", shadowOf(shadowOf(downloads).getRequest(0)).getUri().getPath());
        // Pressing the Up button must finish the media screen.
        shadowOf(media).clickMenuItem(android.R.id.home);
        assertTrue(media.isFinishing());

        // Collapsing the search clears the query. The list returns to 10 items, and the title now
        // counts one unread post fewer than before.
        search.collapseActionView();
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("Inbox (11 unread)", toolbar.getTitle().toString());
    }
}
