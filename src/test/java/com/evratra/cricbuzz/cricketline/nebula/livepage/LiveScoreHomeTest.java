package com.evratra.cricbuzz.cricketline.nebula.livepage;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.evratra.cricbuzz.cricketline.nebula.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LiveScoreHomeTest {

    static Intent matchIntent(String status) {
        return new Intent(RuntimeEnvironment.getApplication(), LiveScoreHome.class).putExtra("match_id", "7")
                .putExtra("matchStatus", status).putExtra("match_time", "10:00 AM").putExtra("matchDate", "12 Dec");
    }

    @Test
    public void openingAMatchSelectsTheTabOfItsStatus() {
        LiveScoreHome home = Robolectric.buildActivity(LiveScoreHome.class, matchIntent("Live")).setup().get();
        TabLayout tabs = home.findViewById(R.id.tabsid_Upcoming);
        assertEquals(1, tabs.getSelectedTabPosition());
        assertEquals("Info", tabs.getTabAt(0).getText().toString());
    }
}
