/*
 * Shows an external web page in a WebView, with a banner ad and an up button in the action bar.
 * onCreate binds progressBar and then posts loadWebPage to run one second later, so the
 * page-finished callback can hide a bar that already exists. Leaving the screen goes through an
 * interstitial ad, and the activity finishes only in that ad's close callback.
 */
package com.evratra.cricbuzz.cricketline.nebula.more;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.evratra.cricbuzz.cricketline.nebula.Ads.BannerAds;
import com.evratra.cricbuzz.cricketline.nebula.Ads.InterstitialAds;
import com.evratra.cricbuzz.cricketline.nebula.R;
import com.evratra.cricbuzz.cricketline.nebula.SplashScreen;

public class Gamezop extends AppCompatActivity {

    WebView webView;
    ProgressBar progressBar;

    /**
     * The WebView is looked up only here, so webView stays null until the delayed call runs about
     * a second after onCreate.
     */
    public void loadWebPage() {
        webView = findViewById(R.id.webview_gamezop_main);
        webView.loadUrl("https://gamezop.com/?id=YOUR_GAMEZOP_ID");
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // setWebViewClient keeps only the last client set, so this one, which hides the progress
        // bar once a page finishes, replaces the plain client set two lines above.
        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
            }
        });


    }

    @Override
    public void onBackPressed() {
        // Back does not finish the activity at once; finish runs only inside onAdClosed, after the
        // ad helper reports the ad closed.
        InterstitialAds.showAd(this, false, new InterstitialAds.AdCallback() {

            @Override
            public void onAdClosed() {
                finish();
            }

        });


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppThemeLivePage);
        setContentView(R.layout.activity_gamezop);

        BannerAds.loadBanner(Gamezop.this, SplashScreen.gbLink, SplashScreen.fbLink);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        progressBar = findViewById(R.id.progressBar2);
        // Handler() with no Looper argument binds to the current thread's looper, which is the
        // main thread in onCreate, so loadWebPage runs on the UI thread about 1000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadWebPage();
            }
        }, 1000);

    }
}
