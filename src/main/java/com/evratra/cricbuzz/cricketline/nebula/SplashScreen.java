package com.evratra.cricbuzz.cricketline.nebula;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: holds the ad unit ids and opens the home screen.
 */
public class SplashScreen extends AppCompatActivity {

    // Ad unit ids (banner, second banner, native); empty: no ads are set up.
    public static String gbLink = "";
    public static String fbLink = "";
    public static String gnLink = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, MainActivity.class));
        // Finished, so Back from the home screen does not return here.
        finish();
    }
}
