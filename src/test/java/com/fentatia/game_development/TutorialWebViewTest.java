/*
 * Builds TutorialWebView with the extras a tapped row sends: section "what", a start page and all
 * five of its pages. The page is read from the WebView shadow's last loaded URL. While an ad is
 * due, the spinner shows and the page view is gone until the interstitial load answers. That
 * answer is always onAdFailedToLoad and arrives through a main-looper post, so idle() must run
 * before checking what follows. Static dataclass.counter and the field secondsOnScreen decide
 * whether back waits for an ad.
 */
package com.fentatia.game_development;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.TimerTask;

/** Jobs 7 to 10: the page view, previous and next, back with its ad, offline. */
@RunWith(RobolectricTestRunner.class)
public class TutorialWebViewTest {

    /** Opens a page of the "what" section with the extras that TutorialAdapter sends. */
    private static TutorialWebView open(String url) {
        Intent go = new Intent(RuntimeEnvironment.getApplication(), TutorialWebView.class)
                .putExtra("id", "what").putExtra("url", url).putExtra("strArray", new ArrayList<>(
                        Arrays.asList("what1.html", "what2.html", "what3.html", "what4.html", "what5.html")));
        return Robolectric.buildActivity(TutorialWebView.class, go).setup().get();
    }

    private static String page(TutorialWebView screen) {
        return shadowOf((WebView) screen.findViewById(R.id.web1)).getLastLoadedUrl();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadsTheAssetPageWithTheSectionTitleAndKeepsLinksInside() throws Exception {
        TutorialWebView screen = open("what3.html");
        assertEquals("file:///android_asset/what3.html", page(screen));
        try (InputStream asset = screen.getAssets().open("what3.html")) {
            assertTrue(new String(asset.readAllBytes()).contains("<h1>Game engines</h1>"));
        }
        assertEquals("What is game development ?", screen.toolbar.getTitle());
        WebView web = screen.findViewById(R.id.web1);
        // A link followed inside the page must load in the same WebView, moving it to what1.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "file:///android_asset/what1.html");
        assertEquals("file:///android_asset/what1.html", page(screen));
    }

    @Test
    public void previousAndNextWalkThePagesAndEveryFourthNextLoadsAnAd() {
        TutorialWebView screen = open("what1.html");
        assertEquals(View.INVISIBLE, screen.btnprev.getVisibility());
        // Three next taps walk what1 to what4, one page each.
        for (int i = 0; i < 3; i++) {
            screen.btnnext.performClick();
        }
        assertEquals("file:///android_asset/what4.html", page(screen));
        assertEquals(View.VISIBLE, screen.btnprev.getVisibility());

        // The fourth next tap loads an ad instead of a page: the spinner shows and the page view
        // hides.
        screen.btnnext.performClick();
        assertEquals(View.VISIBLE, screen.spinkit.getVisibility());
        assertEquals(View.GONE, screen.webMainview.getVisibility());
        idle();
        assertEquals(View.GONE, screen.spinkit.getVisibility());
        assertEquals(View.VISIBLE, screen.webMainview.getVisibility());
        // Once the ad load fails, the view returns and the page stays at what4, so that tap did
        // not advance.
        assertEquals("file:///android_asset/what4.html", page(screen));

        screen.btnnext.performClick();
        assertEquals("file:///android_asset/what5.html", page(screen));
        // what5 is the last page, so next hides; previous shows it again.
        assertEquals(View.INVISIBLE, screen.btnnext.getVisibility());
        screen.btnprev.performClick();
        assertEquals("file:///android_asset/what4.html", page(screen));
        assertEquals(View.VISIBLE, screen.btnnext.getVisibility());
    }

    @Test
    public void backLoadsTheBackAdOnEveryFourthOpenOrAfterLongReading() {
        // With counter at 4, back must wait for an ad rather than finish at once; the failed load
        // then finishes the screen.
        dataclass.counter = 4;
        TutorialWebView screen = open("what2.html");
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        assertEquals(View.VISIBLE, screen.spinkit.getVisibility());
        idle();
        assertTrue(screen.isFinishing());

        dataclass.counter = 5;
        screen = open("what2.html");
        // With counter at 5, back alone leaves at once, as the next test shows; 131 seconds on
        // screen makes it wait for an ad too.
        screen.secondsOnScreen = 131;
        screen.onBackPressed();
        assertFalse(screen.isFinishing());
        idle();
        assertTrue(screen.isFinishing());

        // The seconds stop being counted once the screen is gone.
        TutorialWebView closed = Robolectric.buildActivity(TutorialWebView.class, screen.getIntent()).setup().destroy().get();
        assertThrows(IllegalStateException.class, () -> closed.timer.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, closed.period));
    }

    @Test
    public void backLeavesAtOnceOtherwiseOrAfterANextButtonAd() {
        dataclass.counter = 5;
        TutorialWebView screen = open("what2.html");
        screen.onBackPressed();
        assertTrue(screen.isFinishing());

        // Even with counter at 4, the ad already handled for the fourth next tap lets back finish
        // at once.
        dataclass.counter = 4;
        screen = open("what1.html");
        for (int i = 0; i < 4; i++) {
            screen.btnnext.performClick();
        }
        idle();
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void offlineShowsTheDialogWhoseOkFinishes() {
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means offline, so the dialog shows as the screen opens.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        TutorialWebView screen = open("what1.html");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No internet Connection", shadowOf(dialog).getTitle());
        // The positive button must end the screen; idle() runs pending main-looper work before the
        // check.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(screen.isFinishing());
    }
}
