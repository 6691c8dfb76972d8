/*
 * Shows one HTML tutorial page from the app's assets in a WebView and lets the user step through
 * an ordered list of pages, with full-screen ads on some button presses. onCreate reads the intent
 * extras and sets the title. Only when a network is available does it load the page, prepare the
 * ads, wire the buttons and start a seconds timer; offline it shows a dialog whose OK closes the
 * screen. The url field holds the current page: the buttons move it through tutorialList and call
 * displayActivity to reload. While an ad loads, a spinner replaces the content and the window
 * ignores touches until an ad listener clears that flag.
 */
package com.fentatia.game_development;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class TutorialWebView extends AppCompatActivity {
    Toolbar toolbar;
    WebView web1;
    String id;
    dataclass storage;
    /**
     * FullScreenAd serves the back press and FullScreenAdonnextbutton the next button; both are
     * created only in allocateInterstitialAds, so they stay null on an offline start.
     */
    private InterstitialAd FullScreenAd, FullScreenAdonnextbutton;
    SpinKitView spinkit;
    CoordinatorLayout webMainview;
    /**
     * The timer in onCreate raises secondsOnScreen once per second, starting after one second.
     * onBackPressed treats secondsOnScreen > 130, roughly 131 seconds on screen, as a reason to
     * show the back ad.
     */
    int secondsOnScreen=0, delay=1000, period=1000;
    /** Counts secondsOnScreen; only an online screen starts it, and onDestroy cancels it. */
    Timer timer;
    private AdView bannerad2;
    /**
     * The back-ad listener sets this once its ad is shown or has failed, so a later back press
     * goes straight to the default handling.
     */
    boolean isBackAdHandled = false;
    Button btnnext, btnprev;
    ArrayList<String> tutorialList;
    String url;
    /**
     * Set as soon as a next-button ad is requested, whether or not it loads, and never cleared, so
     * after that no back ad is requested on this screen.
     */
    private boolean isNextButtonAdShowed= false;
    /**
     * Counts every next press for the life of the screen; the ad check uses it modulo 4.
     */
    private int nextCounter = 0;

    // Listener for the ad shown on the next button
    private AdListener interstitialAdListeneronnext = new AdListener() {
        @Override
        public void onAdClosed() {
            super.onAdClosed();
            spinkit.setVisibility(View.GONE);
            webMainview.setVisibility(View.VISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            spinkit.setVisibility(View.GONE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            FullScreenAdonnextbutton.show();
        }

        @Override
        public void onAdFailedToLoad(int i) {
            super.onAdFailedToLoad(i);
            spinkit.setVisibility(View.GONE);
            webMainview.setVisibility(View.VISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
        }
    };
    /**
     * Closing or failing both call finish, so the back press that started this load ends the
     * screen once the ad is over. finish does not stop the method, so the view and flag updates
     * after it still run.
     */
    private AdListener interstitialAdListener = new AdListener() {
        @Override
        public void onAdClosed() {
            super.onAdClosed();
            finish();
            isBackAdHandled = true;
            spinkit.setVisibility(View.GONE);
            webMainview.setVisibility(View.VISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            spinkit.setVisibility(View.GONE);
            FullScreenAd.show();
            isBackAdHandled = true;
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }

        @Override
        public void onAdFailedToLoad(int i) {
            super.onAdFailedToLoad(i);
            finish();
            isBackAdHandled = true;
            spinkit.setVisibility(View.GONE);
            webMainview.setVisibility(View.VISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial_web_view);
        toolbar = findViewById(R.id.actiontoolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Learn game development");
        // Must run before setToolbarTitle and before the connectivity branch, because it fills id,
        // url, tutorialList and the view fields that those steps read.
        memoryAllocation();
        setToolbarTitle();

        // Offline, the timer, ads and button listeners are never set up, and the dialog's OK
        // closes the screen.
        if (!isconnected(this)) {
            buildOfflineDialog(this).show();
        } else {
            displayActivity();
            allocateInterstitialAds();
            allocateBannerAd();
            prevNextBtn();

            // TimerTask runs on the Timer's own background thread, while onBackPressed reads
            // secondsOnScreen on the UI thread.
            timer = new Timer();
            TimerTask timertask = new TimerTask() {
                @Override
                public void run() {
                    secondsOnScreen++;
                }
            };
            // First tick after delay (1000 ms), then one every period (1000 ms).
            timer.scheduleAtFixedRate(timertask, delay, period);
        }

        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timer is null when the screen started offline, because only the online branch creates
        // it.
        if (timer != null) {
            timer.cancel();
        }
    }

    private void memoryAllocation() {
        storage = new dataclass(this);
        // Requires the intent to carry an extras bundle; the keys read are "id", "url" and
        // "strArray".
        id = getIntent().getExtras().getString("id");
        // The list is the ordered page paths, relative to the asset folder, that the buttons walk
        // through.
        tutorialList = (ArrayList<String>) getIntent().getSerializableExtra("strArray");
        url = getIntent().getExtras().getString("url");
        spinkit = findViewById(R.id.spin_kit);
        webMainview = findViewById(R.id.mainWebview);
        btnprev = findViewById(R.id.btnprev);
        btnnext = findViewById(R.id.btnnext);
    }

    private void prevNextBtn() {
        // indexOf compares with equals. If url is not in the list it returns -1 and neither button
        // is hidden. Example: three pages with url at index 2 hides next.
        int index = tutorialList.indexOf(url);

        if (index == tutorialList.size() - 1) {
            btnnext.setVisibility(View.INVISIBLE);
        }
        if (index == 0) {
            btnprev.setVisibility(View.INVISIBLE);
        }
        // NEXT BUTTON -----------
        btnnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextCounter++;
                // Recomputed from url on every click, because each move changes url.
                int index = tutorialList.indexOf(url);
                index++;

                // Leaving the first page, from index 0 to 1, makes prev visible again.
                if (index == 1)
                    btnprev.setVisibility(View.VISIBLE);

                // CODE FOR ADS ON NEXT BUTTON
                if (nextCounter % 4 == 0) {
                    try {
                        isNextButtonAdShowed=true;
                        spinkit.setVisibility(View.VISIBLE);
                        webMainview.setVisibility(View.GONE);
                        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                        FullScreenAdonnextbutton.loadAd(new AdRequest.Builder().build());
                    } catch (Exception e) {
                        if (index < tutorialList.size()) {
                            if (index == tutorialList.size() - 1)
                                btnnext.setVisibility(View.INVISIBLE);

                            url = tutorialList.get(index);
                            displayActivity();
                        }
                    }
                }
                else
                {
                    // index equals the list size when already on the last page, so nothing
                    // happens. Example: five pages, from index 3 to 4 equals size-1, which loads
                    // page 4 and hides next.
                    if (index < tutorialList.size()) {
                        if (index == tutorialList.size() - 1)
                            btnnext.setVisibility(View.INVISIBLE);

                        url = tutorialList.get(index);
                        displayActivity();
                    }
                }
            }
        });

        btnprev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = tutorialList.indexOf(url);
                // Example: five pages, going back from index 4 to 3 equals size-2, so next
                // reappears.
                index--;
                if (index == tutorialList.size() - 2)
                    btnnext.setVisibility(View.VISIBLE);
                // index is below 0 on the first page or when url is not in the list, and then
                // nothing changes.
                if (index >= 0) {
                    if (index == 0)
                        btnprev.setVisibility(View.INVISIBLE);
                    url = tutorialList.get(index);
                    displayActivity();
                }
            }
        });
    }

    private void allocateInterstitialAds() {
        FullScreenAd = new InterstitialAd(this);
        FullScreenAdonnextbutton = new InterstitialAd(this);
        FullScreenAd.setAdUnitId(getResources().getString(R.string.fullscreenad1));
        FullScreenAdonnextbutton.setAdUnitId(getResources().getString(R.string.fullscreenad2));
        FullScreenAd.setAdListener(interstitialAdListener);
        FullScreenAdonnextbutton.setAdListener(interstitialAdListeneronnext);
    }

    private void allocateBannerAd() {
        bannerad2 = findViewById(R.id.bannerad2);
        AdRequest adRequest = new AdRequest.Builder().build();
        bannerad2.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        try {
            // dataclass.counter is static and shared across the app; this class only reads it. A
            // counter of 0 or 8 qualifies, and so do 131 or more seconds on screen. A counter of 5
            // after 100 seconds falls through to the default back handling.
            if ((dataclass.counter % 4 == 0 || secondsOnScreen > 130) && !isNextButtonAdShowed) { // only when the next-button ad was not shown
                if (isBackAdHandled) {
                    super.onBackPressed();
                } else {
                    // This press does not leave the screen itself: the back-ad listener shows the
                    // ad and then calls finish when the ad closes or fails.
                    spinkit.setVisibility(View.VISIBLE);
                    webMainview.setVisibility(View.GONE);
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    FullScreenAd.loadAd(new AdRequest.Builder().build());
                }
            } else
                super.onBackPressed();
        } catch (Exception ex) {
            super.onBackPressed();
        }
    }

    /**
     * Requires an active network that is connected or connecting and also a Wi-Fi or mobile
     * network in that state. An active network of any other type returns false.
     */
    public boolean isconnected(Context context) {
        ConnectivityManager connec = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connec.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            NetworkInfo wifi = connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting())) {
                return true;
            } else
                return false;
        }
        return false;
    }

    /**
     * Returns the builder unshown; onCreate calls show. OK closes this screen.
     */
    public AlertDialog.Builder buildOfflineDialog(Context context) {
        AlertDialog.Builder build = new AlertDialog.Builder(context);
        build.setTitle("No internet Connection");
        build.setMessage("You need to have Mobile Data or Wifi to access this. Press OK to exit");
        build.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });

        return build;
    }

    /**
     * An id that matches none of these branches keeps the title set in onCreate.
     */
    private void setToolbarTitle() {
        if ("what".equals(id)) {
            toolbar.setTitle("What is game development ?");
        } else if ("how".equals(id)) {
            toolbar.setTitle("All pahses of game development");
        } else if ("faq".equals(id)) {
            toolbar.setTitle("Frequesntly asked questions");
        } else if ("game".equals(id)) {
            toolbar.setTitle("Basic game coding examples.");
        } else if ("carrier".equals(id)) {
            toolbar.setTitle("Carrier options in gamming industry.");
        } else if ("basic".equals(id)) {
            toolbar.setTitle("Basics of UNITY");
        } else if ("2d".equals(id)) {
            toolbar.setTitle("UNITY 2D");
        } else if ("c#".equals(id)) {
            toolbar.setTitle("C# scripting in UNITY");
        } else if ("ui".equals(id)) {
            toolbar.setTitle("UNITY UI");
        }
    }

    private void displayActivity() {
        web1 = findViewById(R.id.web1);
        String assetUrl = "file:///android_asset/" + url;
        Log.d("india", assetUrl);
        web1.loadUrl(assetUrl);
        WebSettings webSettings = web1.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        web1.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView uriWeb, String url) {
                // Links tapped inside a page open in this same WebView instead of leaving the app.
                uriWeb.loadUrl(url);
                return false;
            }
        });
        web1.getSettings().setBuiltInZoomControls(true);
    }
}
