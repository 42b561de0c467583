/*
 * Collects a title, phone and description and writes them as one record under the Firebase
 * Realtime Database "Feedback" node, keyed by a freshly pushed id. Tapping upload first shows an
 * interstitial ad; reading, validating and saving the fields happen only in the ad's close
 * callback, so the values used are those present when the ad closes. saveFeedback relies on
 * feedbackReference, which onCreate assigns before the click listener can fire. On a successful
 * write a thank-you dialog appears and the title and description fields are cleared, while the
 * phone field keeps its text.
 */
package com.evratra.cricbuzz.cricketline.nebula.more;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.evratra.cricbuzz.cricketline.nebula.Ads.BannerAds;
import com.evratra.cricbuzz.cricketline.nebula.Ads.InterstitialAds;
import com.evratra.cricbuzz.cricketline.nebula.R;
import com.evratra.cricbuzz.cricketline.nebula.SplashScreen;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;

public class Suggestions extends AppCompatActivity {

    private Button uploadButton;
    private EditText titleEdit;
    private EditText phoneEdit;
    private EditText descriptionEdit;
    DatabaseReference feedbackReference;

    /**
     * Writes a plain map with the keys Title, Phone, Desc and PostId; postID is used both as the
     * child key and as a stored field, so each record carries its own id, and setValue replaces
     * anything already at that child.
     */
    public void saveFeedback(String title, String phone, String desc, String postID, int count) {
        HashMap feedbackMap = new HashMap();
        feedbackMap.put("Title", title);
        feedbackMap.put("Phone", phone);
        feedbackMap.put("Desc", desc);
        feedbackMap.put("PostId", postID);
        // The dialog and the clearing of fields run only after the database confirms the write.
        feedbackReference.child(postID).setValue(feedbackMap).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(Suggestions.this);
                builder.setTitle("Thanks!");
                builder.setMessage("Your Feedback Sent Sucess");

                builder.setPositiveButton("Ok", null);

                builder.create().show();
                titleEdit.setText("");
                descriptionEdit.setText("");
            }
        });

    }

    @Override
    public void onBackPressed() {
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
        setContentView(R.layout.activity_suggestions);
        BannerAds.loadBanner(Suggestions.this, SplashScreen.gbLink, SplashScreen.fbLink);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Suggest to CricChamp");


        uploadButton = findViewById(R.id.button_upload);
        titleEdit = findViewById(R.id.edittext_title);
        phoneEdit = findViewById(R.id.edittext_phone_suggest);
        descriptionEdit = findViewById(R.id.edittext_desc);

        feedbackReference = FirebaseDatabase.getInstance().getReference("Feedback");

        uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialAds.showAd(Suggestions.this, false, new InterstitialAds.AdCallback() {

                    @Override
                    public void onAdClosed() {
                        final String title = titleEdit.getText().toString();
                        final String phone = phoneEdit.getText().toString();
                        final String desc = descriptionEdit.getText().toString();
                        // push().getKey() makes a unique, time-ordered key on the client without
                        // writing anything, so a key is produced even when the checks below reject
                        // the input.
                        final String key = feedbackReference.push().getKey();
                        final int count = titleEdit.getLineCount();

                        // TextUtils.isEmpty counts only null or zero-length text as empty, so a
                        // title of spaces passes; the title is checked before the description, so
                        // at most one toast shows, and the phone is never required.
                        if (TextUtils.isEmpty(title)) {
                            Toast.makeText(Suggestions.this, "Plz add Title", Toast.LENGTH_SHORT).show();

                        } else if (TextUtils.isEmpty(desc)) {

                            Toast.makeText(Suggestions.this, "Plz add Desc", Toast.LENGTH_SHORT).show();
                        } else {
                            saveFeedback(title, phone, desc, key, count);
                        }
                    }
                });
            }
        });
    }
}
