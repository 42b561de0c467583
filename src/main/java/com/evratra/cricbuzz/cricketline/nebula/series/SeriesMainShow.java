/*
 * Shows one series as two tabbed pages, Matches and Point Table, each fragment receiving the
 * series id and name read from the launching Intent's extras. onCreate applies the theme before
 * inflating the layout, loads a banner ad, turns on the action bar's up arrow, colours the status
 * bar on API 21 and later, then links the TabLayout to the ViewPager and fills the pager. A back
 * press shows an interstitial ad and finishes the activity from that ad's closed callback rather
 * than straight away.
 */
package com.evratra.cricbuzz.cricketline.nebula.series;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.series.SeriesMatchesFragment;
import app.series.SeriesPointTableFragment;
import com.evratra.cricbuzz.cricketline.nebula.Ads.BannerAds;
import com.evratra.cricbuzz.cricketline.nebula.Ads.InterstitialAds;
import com.evratra.cricbuzz.cricketline.nebula.R;
import com.evratra.cricbuzz.cricketline.nebula.SplashScreen;
import com.google.android.material.tabs.TabLayout;

import adapters.PagerAdapter;

public class SeriesMainShow extends AppCompatActivity
{
    Handler handler = new Handler();
    Runnable refreshRunnable;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    /*
     * Adds the "Matches" and "Point Table" fragments to the ViewPager,
     * both receiving the series id and name as arguments
     */
    private void setupPager(ViewPager viewPager, String seriesId, String seriesName)
    {
        // One Bundle instance is shared by both fragments, so both see the same series_id and
        // series_name values.
        Bundle bundle = new Bundle();
        bundle.putString("series_id", seriesId);
        bundle.putString("series_name", seriesName);
        PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager());

        Fragment seriesMatchesFragment;
        seriesMatchesFragment = new SeriesMatchesFragment();
        seriesMatchesFragment.setArguments(bundle);
        pagerAdapter.addFragment(seriesMatchesFragment, "Matches");

        // The variable is reassigned for the second tab; the first fragment is already held by the
        // adapter.
        seriesMatchesFragment = new SeriesPointTableFragment();
        seriesMatchesFragment.setArguments(bundle);
        pagerAdapter.addFragment(seriesMatchesFragment, "Point Table");

        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onBackPressed()
    {
        // super.onBackPressed is never called, so the activity closes only through finish in
        // onAdClosed; if that callback never fires, back does nothing.
        InterstitialAds.showAd(SeriesMainShow.this, false, new InterstitialAds.AdCallback()
        {
            @Override
            public void onAdClosed()
            {
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView so the layout inflates with
        // AppThemeLivePage.
        setTheme(R.style.AppThemeLivePage);
        setContentView(R.layout.activity_series_main_show);
        BannerAds.loadBanner(SeriesMainShow.this, SplashScreen.gbLink, SplashScreen.fbLink);

        // getSupportActionBar returns null when the theme has no action bar, so these calls need
        // AppThemeLivePage to supply one.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        Window window = getWindow();
        // finally change the color
        if(Build.VERSION.SDK_INT >= 21)
        {
            window.setStatusBarColor(ContextCompat.getColor(SeriesMainShow.this,R.color.darkstatusbar));
        }

        Intent intent = getIntent();
        // Either extra is null when the Intent lacks it, and that null is passed on to both
        // fragments unchanged.
        String seriesId = intent.getStringExtra("series_id");
        String seriesName = intent.getStringExtra("series_name");
        tabLayout = findViewById(R.id.tabsid_series);
        viewPager = findViewById(R.id.viewpagerid_series);

        refreshRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                handler.postDelayed(refreshRunnable, 1000);
            }
        };
        // Linking before the adapter is set works because TabLayout rebuilds its tabs when the
        // pager's adapter changes.
        tabLayout.setupWithViewPager(viewPager);
        setupPager(viewPager, seriesId, seriesName);
    }
}
