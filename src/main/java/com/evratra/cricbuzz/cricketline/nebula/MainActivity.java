package com.evratra.cricbuzz.cricketline.nebula;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.evratra.cricbuzz.cricketline.nebula.experts.AllExpertsFragment;

import java.util.function.Supplier;

import app.fixture.FixturesFragment;
import app.fixture.SeriesListFragment;
import app.match.CompletedMatchesFragment;
import app.match.HomeMatchesFragment;

/**
 * The app's home: the match lists in main_frame and a button for each top-level screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        showOnClick(R.id.nav_experts, AllExpertsFragment::new);
        if (savedInstanceState == null) showPage(new HomeMatchesFragment());
        showOnClick(R.id.nav_home, HomeMatchesFragment::new);
        showOnClick(R.id.nav_fixtures, FixturesFragment::new);
        showOnClick(R.id.nav_results, CompletedMatchesFragment::new);
        showOnClick(R.id.nav_series, SeriesListFragment::new);
    }

    private void showOnClick(int buttonId, Supplier<Fragment> page) {
        findViewById(buttonId).setOnClickListener(v -> showPage(page.get()));
    }

    private void openOnClick(int buttonId, Class<?> screen) {
        findViewById(buttonId).setOnClickListener(v -> startActivity(new Intent(this, screen)));
    }

    private void showPage(Fragment page) {
        getSupportFragmentManager().beginTransaction().replace(R.id.main_frame, page).commit();
    }
}
