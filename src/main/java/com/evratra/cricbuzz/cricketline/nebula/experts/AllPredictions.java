/*
 * Shows the predictions for one match as three swipeable tabs, Toss, Match and Session, and loads
 * a banner ad. onCreate binds the views, reads the match id from the intent and hands it to
 * setupTabs. setupTabs attaches one Bundle carrying that id to each of the three fragments and
 * installs them in a ViewPager adapter. Leaving the screen, by the Up arrow or by Back, goes
 * through an interstitial ad, and the activity finishes only when the ad's callback reports that
 * it closed.
 */
package com.evratra.cricbuzz.cricketline.nebula.experts;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evratra.cricbuzz.cricketline.nebula.Ads.BannerAds;
import com.evratra.cricbuzz.cricketline.nebula.Ads.InterstitialAds;
import com.evratra.cricbuzz.cricketline.nebula.R;
import com.evratra.cricbuzz.cricketline.nebula.SplashScreen;
import com.google.android.material.tabs.TabLayout;

import adapters.PagerAdapter;

/**
 * Hosts three prediction tabs for one match, all fed the same "match_id" taken from the launching
 * intent.
 */
public class AllPredictions extends AppCompatActivity {


    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * Fragments are added in tab order: Toss at index 0, Match at 1 and Session at 2.
     */
    private void setupTabs(ViewPager viewPager, String match_id) {

        Bundle bundle = new Bundle();
        bundle.putString("match_id",match_id);

        PagerAdapter pagerAdapter = new PagerAdapter(getSupportFragmentManager());
        Fragment tossFragment = new TossFragments();
        // The fragments share one Bundle, so they read the same match id; a null id is stored as
        // is.
        tossFragment.setArguments(bundle);
        pagerAdapter.addFragment(tossFragment,"Toss");

        Fragment matchFragment = new MatchPrediction();
        matchFragment.setArguments(bundle);
        pagerAdapter.addFragment(matchFragment,"Match");

        Fragment sessionFragment = new SessionPrediction();
        sessionFragment.setArguments(bundle);
        pagerAdapter.addFragment(sessionFragment,"Session");

        viewPager.setAdapter(pagerAdapter);
    }

    @Override
    public boolean onSupportNavigateUp() {
        AllPredictions.this.onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back waits for the interstitial callback and only then finishes, so the screen stays
        // until onAdClosed runs.
        InterstitialAds.showAd(AllPredictions.this, false, new InterstitialAds.AdCallback() {
            @Override
            public void onAdClosed() {
                AllPredictions.this.finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView so the inflated layout uses
        // it.
        setTheme(R.style.AppThemeLivePage);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_all_predictions);
        BannerAds.loadBanner(AllPredictions.this, SplashScreen.gbLink, SplashScreen.fbLink);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        getSupportActionBar().setTitle("Predictions");


        tabLayout = findViewById(R.id.tabsid_predict_show);
        viewPager = findViewById(R.id.viewpagerid_predict_show);

        String match_id = getIntent().getStringExtra("match_id");


        // setupWithViewPager follows later adapter changes, so the tabs are filled once setupTabs
        // installs the adapter on the next line.
        tabLayout.setupWithViewPager(viewPager);
        setupTabs(viewPager,match_id);
    }
}
