/*
 * Lets a signed-in user record one toss, match or session prediction for a match described by
 * intent extras, and stores it in Firestore PredictList and Realtime Database PredictionList under
 * one shared key. onCreate binds the views at once, then after an 800 ms delay fills in the teams
 * and wires team taps, over limits, submit and cancel. Chosen values live in label TextViews and
 * boolean fields, which the submit handler reads back. Submit builds the record, starts three
 * duplicate lookups and asks for confirmation. Yes waits for those lookups, validates the chosen
 * type, then saves, bumps the user's counter and opens UserMainPage.
 */
package com.evratra.cricbuzz.cricketline.nebula.UserFold;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;

import com.evratra.cricbuzz.cricketline.nebula.Ads.BannerAds;
import com.evratra.cricbuzz.cricketline.nebula.Ads.InterstitialAds;
import com.evratra.cricbuzz.cricketline.nebula.R;
import com.evratra.cricbuzz.cricketline.nebula.SplashScreen;
import com.evratra.cricbuzz.cricketline.nebula.more.UserMainPage;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.SetOptions;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Screen for entering one toss, match or session prediction for a match passed in by intent
 * extras. Every user action first goes through InterstitialAds.showAd, and the real work runs only
 * in its onAdClosed callback, so state changes happen after the ad closes, not on the tap itself.
 */
public class NewPrediction2 extends AppCompatActivity {
    /**
     * These labels also hold selection state: submit reads the chosen type, toss team, match team
     * and over limit back from predictionTypeText, tossTeamText, matchTeamText and
     * sessionOverText, and treats an empty text as nothing chosen.
     */
    TextView teamAText, teamBText, selectedMatchText, teamATextSecond, teamBTextSecond,
            predictionTypeText, tossTeamText, matchTeamText, sessionOverText;
    /**
     * Written only when the spinner lands on Yes or Not; the session check in the Yes handler
     * rejects a submission while it is empty.
     */
    TextView sessionYesNoText;
    /**
     * The typed runs are saved as SessionPredict as they stand; no check on this input runs before
     * saving.
     */
    EditText sessionRunsInput;
    ImageView teamAImage, teamBImage, teamAImageSecond, teamBImageSecond;
    /**
     * submitButton and cancelButton are looked up in their own setup methods, not in bindViews, so
     * they stay null until the delayed runnable in onCreate has run.
     */
    Button submitButton, cancelButton, tossButton, matchButton;
    CardView tossCard, matchCard, sessionCard;
    ProgressBar submitProgress;
    /**
     * Obtained when the activity object is constructed; submit calls getCurrentUser().getUid(), so
     * a signed-out user makes that call throw a NullPointerException.
     */
    FirebaseAuth auth = FirebaseAuth.getInstance();
    RelativeLayout teamOneLayout, teamTwoLayout, teamOneLayoutSecond, teamTwoLayoutSecond;
    /**
     * Type flags: each type button's ad callback sets its own flag and clears the other two, so at
     * most one is true. Submit, the Yes handler and incrementPredictionCount each read them when
     * they run, not when the submit tap happened.
     */
    boolean isTossPrediction = false;

    boolean isMatchPrediction = false;
    boolean isSessionPrediction = false;
    boolean teamSelected = false;
    /**
     * Used only to name the PredictList document on submit; the other Firestore calls fetch the
     * default instance again with FirebaseFirestore.getInstance(), which is the same instance.
     */
    FirebaseFirestore firestore = FirebaseFirestore.getInstance();

    /**
     * Start false; the Yes handler refuses to save a category whose flag is true, and only the
     * lookup callbacks in checkExistingPredictions write them.
     */
    boolean tossAlreadyPredicted = false;
    boolean matchAlreadyPredicted = false;
    boolean sessionAlreadyPredicted = false;

    /**
     * setupBallTypeOptions makes only the group that matches match_type visible, but it attaches a
     * listener to all three.
     */
    RadioGroup t10Group, t20Group, odiGroup;
    RadioButton t10FourOverButton, t10TenOverButton;
    RadioButton t20SixOverButton, t20TenOverButton, t20FifteenOverButton, t20TwentyOverButton;
    RadioButton odiTenOverButton, odiTwentyOverButton, odiThirtyOverButton,
            odiThirtyFiveOverButton, odiFortyOverButton, odiFiftyOverButton;
    /**
     * Last over limit picked in any group; it is mirrored into sessionOverText, and submit saves
     * that label's text, not this field.
     */
    String selectedBallType;
    /**
     * Null until the submit handler assigns PredictionList; writePredictionAndExit writes through
     * it, so the assignment must happen before any save, which the submit handler ensures by doing
     * it before it builds the dialog.
     */
    DatabaseReference predictionListRef;

    Spinner yesNoSpinner;

    /**
     * Index 0 holds a prompt entry, and the spinner starts on it; the listener skips it, so
     * sessionYesNoText receives only Yes or Not.
     */
    private void setupYesNoSpinner() {
        final ArrayList<String> yesNoList = new ArrayList<>();
        yesNoList.add(0, "Choose YesNot");
        yesNoList.add("Yes");
        yesNoList.add("Not");

        // simple_list_item_1 draws the closed spinner, while the dropdown rows use the
        // simple_spinner_dropdown_item layout set next.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_list_item_1,
                yesNoList
        );

        dataAdapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item
        );

        yesNoSpinner.setAdapter(dataAdapter);

        yesNoSpinner.setOnItemSelectedListener(
                new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(
                            AdapterView<?> adapterView, View view,
                            int position, long id) {
                        // Matching is by string equality with the prompt; picking the prompt again
                        // leaves the last Yes or Not in sessionYesNoText, so a choice cannot be
                        // turned back into empty from the spinner.
                        if (!adapterView.getItemAtPosition(position).equals("Choose YesNot")) {
                            String item = adapterView.getSelectedItem().toString();
                            sessionYesNoText.setText(item);
                        }
                    }

                    @Override
                    public void onNothingSelected(
                            AdapterView<?> adapterView) {
                    }
                });
    }

    /**
     * Must run after setContentView so findViewById finds the views. It also wires the toss,
     * match and session buttons and the spinner, so those work immediately, unlike the handlers set up after
     * the delay in onCreate.
     */
    private void bindViews() {
        submitProgress = findViewById(R.id.progress_newprediction_submit);
        tossCard = findViewById(R.id.linear_toss1);
        matchCard = findViewById(R.id.linear_match1);
        sessionCard = findViewById(R.id.linear_session1);
        selectedMatchText = findViewById(R.id.textview_selected_match);
        predictionTypeText = findViewById(R.id.tv_set_category_select);
        tossButton = findViewById(R.id.btn_toss_choose);
        matchButton = findViewById(R.id.btn_match_choose);
        // Called mid-way through binding, which works because it needs only tossButton,
        // matchButton, the three cards and predictionTypeText, all bound above; it looks up
        // btn_session_choose itself.
        setupPredictionTypeButtons();
        teamAImage = findViewById(R.id.team_image_a_live_new_pred);
        teamBImage = findViewById(R.id.team_image_b_live_new_pred);
        teamAImageSecond = findViewById(R.id.team_image_a_live_new_pred2);
        teamBImageSecond = findViewById(R.id.team_image_b_live_new_pred2);
        teamAText = findViewById(R.id.textview_team_a_live_new_pred);
        teamBText = findViewById(R.id.textview_team_b_live_new_pred);
        teamATextSecond = findViewById(R.id.textview_team_a_live_new_pred2);
        teamBTextSecond = findViewById(R.id.textview_team_b_live_new_pred2);
        teamOneLayout = findViewById(R.id.rerlative_team1_new_pred);
        teamTwoLayout = findViewById(R.id.rerlative_team2_new_pred);
        teamOneLayoutSecond = findViewById(R.id.rerlative_team1_new_pred2);
        teamTwoLayoutSecond = findViewById(R.id.rerlative_team2_new_pred2);
        tossTeamText = findViewById(R.id.tv_set_category_toss);
        matchTeamText = findViewById(R.id.tv_set_category_match);
        sessionOverText = findViewById(R.id.tv_selected_session2);

        // The listeners in setupBallTypeOptions compare checkedId with R.id values, not with the
        // radio button fields bound below.
        t10Group = findViewById(R.id.radiogroup_t10);
        t20Group = findViewById(R.id.radiogroup_t20);
        odiGroup = findViewById(R.id.radiogroup_odi);
        t10FourOverButton = findViewById(R.id.radiobtn_4over);
        t10TenOverButton = findViewById(R.id.radiobtn_10over);
        t20SixOverButton = findViewById(R.id.radiobtn_t20_6over);
        t20TenOverButton = findViewById(R.id.radiobtn_t20_10over);
        t20FifteenOverButton = findViewById(R.id.radiobtn_t20_15over);
        t20TwentyOverButton = findViewById(R.id.radiobtn_t20_20over);
        odiTenOverButton = findViewById(R.id.radiobtn_odi_10over);
        odiTwentyOverButton = findViewById(R.id.radiobtn_odi_20over);
        odiThirtyOverButton = findViewById(R.id.radiobtn_odi_30over);
        odiThirtyFiveOverButton = findViewById(R.id.radiobtn_odi_35over);
        odiFortyOverButton = findViewById(R.id.radiobtn_odi_40over);
        odiFiftyOverButton = findViewById(R.id.radiobtn_odi_50over);
        sessionRunsInput = findViewById(R.id.editText_session_runs);
        sessionYesNoText = findViewById(R.id.tv_set_session_yesno);
        yesNoSpinner = findViewById(R.id.spin_session_yesno);
        // Must follow the spinner and sessionYesNoText lookups, since the listener it installs
        // writes to sessionYesNoText.
        setupYesNoSpinner();
    }

    /**
     * Starts both writes and the counter update without waiting for any of them, then opens
     * UserMainPage and finishes this activity at once. Only a failed Firestore write is shown, as a
     * toast; the other callbacks are empty. predictListLocalData and mId are accepted but not
     * used here; the Firestore document and the Realtime Database entry both receive
     * predictToFireLocalData.
     */
    private void writePredictionAndExit(DocumentReference docRef, final HashMap predictListLocalData, final HashMap predictToFireLocalData, final String predictionKey, final String userId, final String mId) {
        // set without merge replaces the whole PredictList document named by predictionKey with
        // the map, so any earlier content under that id is overwritten.
        docRef.set(predictToFireLocalData).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void v) {
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // The failure can arrive after finish() below has run; the application context
                // remains usable for the toast at that point.
                Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
        // The Realtime Database entry uses the same predictionKey as the Firestore document, so
        // both stores hold the same map under the same key; a failure here produces no message.
        predictionListRef.child(predictionKey).setValue(predictToFireLocalData).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void v) {
            }
        });
        // Called before navigating, but its read and writes finish asynchronously after this
        // activity has finished, and it reads the type flags at that later time.
        incrementPredictionCount( userId);
        Intent i = new Intent(NewPrediction2.this, UserMainPage.class);
        // FLAG_ACTIVITY_NO_HISTORY keeps UserMainPage off the back stack once the user leaves it;
        // the cancel path starts the same screen without this flag.
        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(i);
        finish();
    }

    /**
     * Reads Users/<uid> once, adds one to the counter for the current type and writes it back as a
     * string, then copies it into Firestore. Example: TossPred "4" becomes "5" in the Realtime
     * Database node and in each Firestore Users document whose IdofUser equals the uid.
     */
    private void incrementPredictionCount(final String userId) {
        // A single-value listener fires once and is then removed, so each call updates the count
        // at most once.
        FirebaseDatabase.getInstance().getReference("Users").child(userId).addListenerForSingleValueEvent(new ValueEventListener() {
            // A cancelled read leaves every counter unchanged and shows nothing to the user.
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }

            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // All three counters are parsed before the branch, so each must be a numeric
                // string; a missing child gives null and parseInt then throws
                // NumberFormatException, even for a counter this call would not change.
                int existingTossPredict = Integer.parseInt(snapshot.child("TossPred").getValue(String.class));
                int existingMatchPredict = Integer.parseInt(snapshot.child("MatchPred").getValue(String.class));
                int existingSessionPredict = Integer.parseInt(snapshot.child("SessionPred").getValue(String.class));

                // If no type flag is true the values are parsed but nothing is written anywhere.
                if (isTossPrediction) {
                    existingTossPredict++;
                    final String predicts = String.valueOf(existingTossPredict);
                    // Stored as a string to match how the counters are read above; the Firestore
                    // copy below gets the same string.
                    snapshot.getRef().child("TossPred").setValue(predicts);
                    final CollectionReference usersRef = FirebaseFirestore.getInstance().collection("Users");
                    // The Firestore user document is found by its IdofUser field rather than by
                    // document id, so every document carrying that field value receives the new
                    // count.
                    usersRef.whereEqualTo("IdofUser", userId).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(Task<QuerySnapshot> task) {
                            // A failed query skips only the Firestore copy; the Realtime Database
                            // value was already set just above.
                            if (!task.isSuccessful()) {

                            } else {
                                for (DocumentSnapshot document : task.getResult()) {
                                    HashMap myToss = new HashMap<>();
                                    myToss.put("TossPred", predicts);
                                    // SetOptions.merge() is used as a merge write so only TossPred
                                    // changes on the matched document. If no document matches,
                                    // nothing is written to Firestore.
                                    usersRef.document(document.getId()).set(myToss, SetOptions.merge());
                                }
                            }
                        }
                    });
                } else if (isMatchPrediction) {
                    // Same steps as the toss branch, applied to MatchPred in both stores.
                    existingMatchPredict++;
                    final String predicts = String.valueOf(existingMatchPredict);
                    snapshot.getRef().child("MatchPred").setValue(predicts);
                    final CollectionReference usersRef = FirebaseFirestore.getInstance().collection("Users");
                    usersRef.whereEqualTo("IdofUser", userId).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(Task<QuerySnapshot> task) {
                            if (!task.isSuccessful()) {

                            } else {
                                for (DocumentSnapshot document : task.getResult()) {
                                    HashMap myToss = new HashMap<>();
                                    myToss.put("MatchPred", predicts);
                                    usersRef.document(document.getId()).set(myToss, SetOptions.merge());
                                }
                            }
                        }
                    });
                } else if (isSessionPrediction) {
                    // Same steps again, applied to SessionPred.
                    existingSessionPredict++;
                    final String predicts = String.valueOf(existingSessionPredict);
                    snapshot.getRef().child("SessionPred").setValue(predicts);
                    final CollectionReference usersRef = FirebaseFirestore.getInstance().collection("Users");
                    usersRef.whereEqualTo("IdofUser", userId).get().addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(Task<QuerySnapshot> task) {
                            if (!task.isSuccessful()) {

                            } else {
                                for (DocumentSnapshot document : task.getResult()) {
                                    HashMap myToss = new HashMap<>();
                                    myToss.put("SessionPred", predicts);
                                    usersRef.document(document.getId()).set(myToss, SetOptions.merge());
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Only one prediction type flag is true after either button, and the matching card is shown
     * while the others are hidden. Only AppCompatDelegate.MODE_NIGHT_YES is treated as night mode. In
     * both branches the selected button gets colorPrimary and the other red_lgt_odds; only the
     * unselected text color differs between modes. The background tint is applied only on API 21
     * and above, and text colors are applied on all versions.
     */
    private void setupPredictionTypeButtons() {
        tossButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialAds.showAd(NewPrediction2.this,
                        false, new InterstitialAds.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                // Only the card for the chosen type stays visible; the other two
                                // are set to GONE, whatever state an earlier tap left them in.
                                tossCard.setVisibility(View.VISIBLE);
                                matchCard.setVisibility(View.GONE);
                                sessionCard.setVisibility(View.GONE);

                                Toast.makeText(NewPrediction2.this, "Select Toss", Toast.LENGTH_SHORT).show();
                                predictionTypeText.setText("Toss Prediction");
                                // The flag is set together with predictionTypeText, so submit can
                                // check the text for emptiness and then pick the category key from
                                // the flag.
                                isTossPrediction = true;
                                isSessionPrediction = false;
                                isMatchPrediction = false;
                                if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        tossButton.setBackgroundTintList(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.colorPrimary)));
                                        matchButton.setBackgroundTintList(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.red_lgt_odds)));
                                    }
                                    tossButton.setTextColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.card_view_white)));
                                    matchButton.setTextColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.text_white)));
                                } else {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        tossButton.setBackgroundTintList(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.colorPrimary)));
                                        matchButton.setBackgroundTintList(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.red_lgt_odds)));
                                    }
                                    tossButton.setTextColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.card_view_white)));
                                    matchButton.setTextColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.dark_black)));
                                }
                            }
                        });
            }
        });
        matchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialAds.showAd(NewPrediction2.this,
                        false, new InterstitialAds.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                matchCard.setVisibility(View.VISIBLE);
                                tossCard.setVisibility(View.GONE);
                                sessionCard.setVisibility(View.GONE);

                                Toast.makeText(NewPrediction2.this, "Select Match", Toast.LENGTH_SHORT).show();
                                predictionTypeText.setText("Match Prediction");
                                isMatchPrediction = true;
                                isTossPrediction = false;
                                isSessionPrediction = false;
                                if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        matchButton.setBackgroundTintList(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.colorPrimary)));
                                        tossButton.setBackgroundTintList(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.red_lgt_odds)));
                                    }
                                    matchButton.setTextColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.card_view_white)));
                                    tossButton.setTextColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.text_white)));
                                } else {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        matchButton.setBackgroundTintList(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.colorPrimary)));
                                        tossButton.setBackgroundTintList(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.red_lgt_odds)));
                                    }
                                    matchButton.setTextColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.card_view_white)));
                                    tossButton.setTextColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.dark_black)));
                                }
                            }
                        });
            }
        });
        // The session button has no field and is found here, so btn_session_choose must exist in
        // the layout set before bindViews runs.
        findViewById(R.id.btn_session_choose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialAds.showAd(NewPrediction2.this,
                        false, new InterstitialAds.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                sessionCard.setVisibility(View.VISIBLE);
                                tossCard.setVisibility(View.GONE);
                                matchCard.setVisibility(View.GONE);

                                Toast.makeText(NewPrediction2.this, "Select Session", Toast.LENGTH_SHORT).show();
                                predictionTypeText.setText("Session Prediction");
                                isSessionPrediction = true;
                                isTossPrediction = false;
                                isMatchPrediction = false;
                                // neither toss nor match is chosen now
                                int textColor = AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES ? R.color.text_white : R.color.dark_black;
                                for (Button button : new Button[]{tossButton, matchButton}) {
                                    button.setBackgroundTintList(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.red_lgt_odds)));
                                    button.setTextColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(textColor)));
                                }
                            }
                        });
            }
        });
    }

    /**
     * The three save methods pass identical arguments to writePredictionAndExit, so what gets
     * stored does not depend on which one is called; the category travels inside the map as
     * CategoryPredict.
     */
    public void saveTossPrediction(DocumentReference docRef, final HashMap predictListLocalData, final HashMap predictToFireLocalData, final String predictionKey, final String userId, final String mId) {
        writePredictionAndExit(docRef, predictListLocalData, predictToFireLocalData, predictionKey, userId, mId);
    }

    /**
     * Same delegation as saveTossPrediction; the Yes handler calls it when the match flag is set.
     */
    public void saveMatchPrediction(DocumentReference docRef, final HashMap predictListLocalData, final HashMap predictToFireLocalData, final String predictionKey, final String userId, final String mId) {
        writePredictionAndExit(docRef, predictListLocalData, predictToFireLocalData, predictionKey, userId, mId);
    }

    /**
     * Same delegation again; the Yes handler calls it when the session flag is set.
     */
    public void saveSessionPrediction(DocumentReference docRef, final HashMap predictListLocalData, final HashMap predictToFireLocalData, final String predictionKey, final String userId, final String mId) {
        writePredictionAndExit(docRef, predictListLocalData, predictToFireLocalData, predictionKey, userId, mId);
    }

    /**
     * Looks up the cancel button itself and is called from the delayed runnable in onCreate, so
     * until then a tap on cancel does nothing.
     */
    public void setupCancelButton() {
        cancelButton = findViewById(R.id.btn_cancel_prediction);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InterstitialAds.showAd(NewPrediction2.this,
                        false, new InterstitialAds.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                // Nothing is written on this path, and unlike a saved prediction
                                // the intent carries no FLAG_ACTIVITY_NO_HISTORY.
                                Intent i = new Intent(NewPrediction2.this, UserMainPage.class);
                                startActivity(i);
                                finish();
                            }
                        });
            }
        });

    }

    /**
     * Loads both logos into the second pair of views and wires its two layouts; a tap writes that
     * team's short name into matchTeamText, which a match prediction saves as MatchPredict1. These
     * taps leave teamSelected untouched.
     */
    public void setupSecondTeams(final String teamA, final String teamB, final String teamAImageUrl, final String teamBImageUrl) {
        // fit() makes Picasso wait until the ImageView has been measured, centerCrop fills it and
        // crops any overflow, and the placeholder shows until the image is ready.
        Picasso.get().load(teamAImageUrl).fit().centerCrop()
                .placeholder(R.drawable.cricchamp_blacknwhite).into(teamAImageSecond);
        Picasso.get().load(teamBImageUrl).fit().centerCrop()
                .placeholder(R.drawable.cricchamp_blacknwhite).into(teamBImageSecond);
        teamATextSecond.setText(teamA);
        teamBTextSecond.setText(teamB);

        teamOneLayoutSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InterstitialAds.showAd(NewPrediction2.this,
                        false, new InterstitialAds.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                // Selecting team one: its layout gets the colorPrimary tint and
                                // the other gets red_lgt_odds; team A's text turns card_view_white
                                // and team B's follows night mode.
                                if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        teamOneLayoutSecond.setBackgroundTintList(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.colorPrimary)));
                                        teamTwoLayoutSecond.setBackgroundTintList(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.red_lgt_odds)));
                                    }
                                    teamATextSecond.setTextColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.card_view_white)));
                                    teamBTextSecond.setTextColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.text_white)));
                                } else {

                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        teamOneLayoutSecond.setBackgroundTintList(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.colorPrimary)));
                                        teamTwoLayoutSecond.setBackgroundTintList(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.red_lgt_odds)));
                                    }
                                    teamATextSecond.setTextColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.card_view_white)));
                                    teamBTextSecond.setTextColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.dark_black)));
                                }
                                // The label receives the short name from the intent extra, not an
                                // id, and that string is what ends up stored.
                                matchTeamText.setText(teamA);
                            }
                        });

            }
        });
        teamTwoLayoutSecond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InterstitialAds.showAd(NewPrediction2.this,
                        false, new InterstitialAds.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        teamTwoLayoutSecond.setBackgroundTintList(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.colorPrimary)));
                                        teamOneLayoutSecond.setBackgroundTintList(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.red_lgt_odds)));
                                    }
                                    teamBTextSecond.setTextColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.card_view_white)));
                                    teamATextSecond.setTextColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.text_white)));
                                } else {

                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        teamTwoLayoutSecond.setBackgroundTintList(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.colorPrimary)));
                                        teamOneLayoutSecond.setBackgroundTintList(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.red_lgt_odds)));
                                    }
                                    teamBTextSecond.setTextColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.card_view_white)));
                                    teamATextSecond.setTextColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.dark_black)));
                                }
                                // A tap on team B overwrites any earlier team A choice in
                                // matchTeamText, so the last tap decides what is saved.
                                matchTeamText.setText(teamB);
                            }
                        });


            }
        });

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called; back acts only through finish() in the ad callback,
        // which returns to whatever lies beneath this activity in the task.
        InterstitialAds.showAd(NewPrediction2.this,
                false, new InterstitialAds.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        finish();
                    }
                });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setTheme has to precede super.onCreate and setContentView so the theme applies to the
        // support action bar and to the inflated layout.
        setTheme(R.style.AppThemeLivePage);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_prediction2);
        // BannerAds.loadBanner receives SplashScreen's static gbLink and fbLink values as they
        // stand at this moment.
        BannerAds.loadBanner(this, SplashScreen.gbLink,
                SplashScreen.fbLink);
        // The support action bar gets Up and home enabled and the title "New Prediction"; if the
        // theme has no action bar, getSupportActionBar() returns null and these calls fail.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("New Prediction");
        // Has to follow setContentView and precede the runnable, because every setup method the
        // runnable calls uses fields bound here.
        bindViews();
        Intent intent = getIntent();
        // Extras are read once and captured as finals by the runnable and all handlers;
        // getStringExtra returns null for any key the intent lacks.
        final String mId = intent.getStringExtra("match_id");
        final String teamA = intent.getStringExtra("teamShortNameA");
        final String teamB = intent.getStringExtra("teamShortNameB");
        final String matchType = intent.getStringExtra("match_type");
        final String teamAImageUrl = intent.getStringExtra("ImgTeamA");
        final String teamBImageUrl = intent.getStringExtra("ImgTeamb");
        final String dateMatch = intent.getStringExtra("matchDate");
        final String seriesName = intent.getStringExtra("SeriesName");
        // The no-argument Handler uses the looper of the thread running onCreate, the main thread,
        // so the runnable runs on the UI thread after about 800 ms. Until then team taps, over
        // limits, submit and cancel are unwired, while the type buttons and spinner already
        // respond.
        android.os.Handler handler = new android.os.Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Shown as "A / B"; a missing extra is printed as the text "null" by string
                // concatenation.
                selectedMatchText.setText(teamA + " / " + teamB);
                setupFirstTeams(teamA, teamB, teamAImageUrl, teamBImageUrl);
                setupSecondTeams(teamA, teamB, teamAImageUrl, teamBImageUrl);
                // setupBallTypeOptions calls equals on matchType, so a missing match_type extra
                // makes it throw inside this runnable.
                setupBallTypeOptions(teamA, teamB, matchType);
                setupSubmitButton(mId, matchType, seriesName, teamA, teamB, teamAImageUrl, teamBImageUrl, dateMatch);
                setupCancelButton();
            }
        }, 800);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reveals the over-limit group and runs input for the format; TEST only shows a toast, and any
     * other value makes nothing visible here.
     */
    public void setupBallTypeOptions(final String teamA, final String teamB, String matchType) {
        // Matching is exact and case-sensitive, so for example "t20" matches none of the branches.
        if (matchType.equals("T10")) {
            t10Group.setVisibility(View.VISIBLE);
            sessionRunsInput.setVisibility(View.VISIBLE);
        } else if (matchType.equals("T20")) {
            t20Group.setVisibility(View.VISIBLE);
            sessionRunsInput.setVisibility(View.VISIBLE);
        } else if (matchType.equals("ODI")) {
            odiGroup.setVisibility(View.VISIBLE);
            sessionRunsInput.setVisibility(View.VISIBLE);
        } else if (matchType.equals("TEST")) {
            //Not Now
            Toast.makeText(NewPrediction2.this, "Test Session Now Not Available", Toast.LENGTH_SHORT).show();
        }

        // Each listener turns a checked R.id into a label and mirrors it into sessionOverText,
        // which submit saves as SessionOverLimit. Example: checking radiobtn_t20_15over puts "15
        // Over" into both selectedBallType and the label.
        t10Group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id absent from the cases, such as -1 when a group's check is cleared, matches
                // nothing and leaves the previous label in place.
                switch (checkedId) {
                    case R.id.radiobtn_4over:
                        selectedBallType = "4 Over";
                        sessionOverText.setText(selectedBallType);
                        Toast.makeText(getApplicationContext(), "Ball Type : " + selectedBallType,
                                Toast.LENGTH_SHORT).show();
                        break;
                    case R.id.radiobtn_10over:
                        selectedBallType = "10 Over";
                        sessionOverText.setText(selectedBallType);
                        Toast.makeText(getApplicationContext(), "Ball Type : " + selectedBallType,
                                Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
        t20Group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radiobtn_t20_6over:
                        selectedBallType = "6 Over";
                        sessionOverText.setText(selectedBallType);
                        Toast.makeText(getApplicationContext(), "Ball Type : " + selectedBallType,
                                Toast.LENGTH_SHORT).show();
                        break;
                    // The same label can come from different formats, e.g. "10 Over" from T10, T20
                    // or ODI; the format itself is stored separately as MatchType.
                    case R.id.radiobtn_t20_10over:
                        selectedBallType = "10 Over";
                        sessionOverText.setText(selectedBallType);
                        Toast.makeText(getApplicationContext(), "Ball Type : " + selectedBallType,
                                Toast.LENGTH_SHORT).show();
                        break;
                    case R.id.radiobtn_t20_15over:
                        selectedBallType = "15 Over";
                        sessionOverText.setText(selectedBallType);
                        Toast.makeText(getApplicationContext(), "Ball Type : " + selectedBallType,
                                Toast.LENGTH_SHORT).show();
                        break;

                    case R.id.radiobtn_t20_20over:
                        selectedBallType = "20 Over";
                        sessionOverText.setText(selectedBallType);
                        Toast.makeText(getApplicationContext(), "Ball Type : " + selectedBallType,
                                Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
        odiGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radiobtn_odi_10over:
                        selectedBallType = "10 Over";
                        sessionOverText.setText(selectedBallType);
                        Toast.makeText(getApplicationContext(), "Ball Type : " + selectedBallType,
                                Toast.LENGTH_SHORT).show();
                        break;
                    case R.id.radiobtn_odi_20over:
                        selectedBallType = "20 Over";
                        sessionOverText.setText(selectedBallType);
                        Toast.makeText(getApplicationContext(), "Ball Type : " + selectedBallType,
                                Toast.LENGTH_SHORT).show();
                        break;
                    case R.id.radiobtn_odi_30over:
                        selectedBallType = "30 Over";
                        sessionOverText.setText(selectedBallType);
                        Toast.makeText(getApplicationContext(), "Ball Type : " + selectedBallType,
                                Toast.LENGTH_SHORT).show();
                        break;
                    case R.id.radiobtn_odi_35over:
                        selectedBallType = "35 Over";
                        sessionOverText.setText(selectedBallType);
                        Toast.makeText(getApplicationContext(), "Ball Type : " + selectedBallType,
                                Toast.LENGTH_SHORT).show();
                        break;
                    case R.id.radiobtn_odi_40over:
                        selectedBallType = "40 Over";
                        sessionOverText.setText(selectedBallType);
                        Toast.makeText(getApplicationContext(), "Ball Type : " + selectedBallType,
                                Toast.LENGTH_SHORT).show();
                        break;
                    case R.id.radiobtn_odi_50over:
                        selectedBallType = "50 Over";
                        sessionOverText.setText(selectedBallType);
                        Toast.makeText(getApplicationContext(), "Ball Type : " + selectedBallType,
                                Toast.LENGTH_SHORT).show();
                        break;

                }
            }
        });
    }

    /**
     * Fills the first pair of team views the same way setupSecondTeams fills the second; a tap
     * here sets teamSelected and writes the short name into tossTeamText, which a toss prediction
     * saves as TossPredict1.
     */
    public void setupFirstTeams(final String teamA, final String teamB, String teamAImageUrl, String teamBImageUrl) {
        Picasso.get().load(teamAImageUrl).fit().centerCrop()
                .placeholder(R.drawable.cricchamp_blacknwhite).into(teamAImage);
        Picasso.get().load(teamBImageUrl).fit().centerCrop()
                .placeholder(R.drawable.cricchamp_blacknwhite).into(teamBImage);
        teamAText.setText(teamA);
        teamBText.setText(teamB);

        teamOneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InterstitialAds.showAd(NewPrediction2.this,
                        false, new InterstitialAds.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                // Becomes true on either team tap and is never set back to false
                                // by the shown code.
                                teamSelected = true;
                                if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        teamOneLayout.setBackgroundTintList(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.colorPrimary)));
                                        teamTwoLayout.setBackgroundTintList(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.red_lgt_odds)));
                                    }
                                    teamAText.setTextColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.card_view_white)));
                                    teamBText.setTextColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.text_white)));
                                } else {

                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        teamOneLayout.setBackgroundTintList(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.colorPrimary)));
                                        teamTwoLayout.setBackgroundTintList(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.red_lgt_odds)));
                                    }
                                    teamAText.setTextColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.card_view_white)));
                                    teamBText.setTextColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.dark_black)));
                                }
                                // As with the match label, the latest tap decides which team name
                                // is stored.
                                tossTeamText.setText(teamA);
                            }
                        });

            }
        });
        teamTwoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InterstitialAds.showAd(NewPrediction2.this,
                        false, new InterstitialAds.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                teamSelected = true;
                                if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        teamTwoLayout.setBackgroundTintList(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.colorPrimary)));
                                        teamOneLayout.setBackgroundTintList(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.red_lgt_odds)));
                                    }
                                    teamBText.setTextColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.card_view_white)));
                                    teamAText.setTextColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.text_white)));
                                } else {

                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        teamTwoLayout.setBackgroundTintList(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.colorPrimary)));
                                        teamOneLayout.setBackgroundTintList(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.red_lgt_odds)));
                                    }
                                    teamBText.setTextColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.card_view_white)));
                                    teamAText.setTextColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.dark_black)));
                                }
                                tossTeamText.setText(teamB);
                            }
                        });

            }
        });
    }

    /**
     * Runs three Firestore queries on PredictList, one per category, each filtered by match id,
     * category label and user id. Any matching document with a non-empty prediction field sets
     * that category's already-predicted flag. An empty field only shows a toast. The flags are
     * never reset to false here, so once set they stay set for the life of the activity. The
     * returned task completes once all three lookups have.
     */
    public Task<List<Task<?>>> checkExistingPredictions(final String userId, String matchId) {
        // Each query combines equality filters on SelectMatchId, CategoryPredict and userid1; the
        // category strings have to equal the labels the type buttons put into predictionTypeText,
        // since that text is saved as CategoryPredict.
        Task<QuerySnapshot> tossLookup = FirebaseFirestore.getInstance().collection("PredictList")
                .whereEqualTo("SelectMatchId", matchId).whereEqualTo("CategoryPredict", "Toss Prediction")
                .whereEqualTo("userid1", userId)
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(Task<QuerySnapshot> task) {
                        // A failed query leaves the flag unchanged, and whenAllComplete still
                        // completes, so Yes then goes ahead as if no earlier toss prediction
                        // existed.
                        if (!task.isSuccessful()) {

                        } else {

                            for (DocumentSnapshot document : task.getResult()) {
                                // getString returns null when the field is absent, and equals on
                                // null would throw; documents saved by this screen always carry
                                // the field, at worst as an empty string.
                                final String userToss = document.getString("TossPredict1");

                                if (userToss.equals("")) {
                                    Toast.makeText(NewPrediction2.this, "Now Not Toss Predict", Toast.LENGTH_SHORT).show();
                                } else {
                                    tossAlreadyPredicted = true;
                                }
                            }
                        }
                    }
                });
        Task<QuerySnapshot> matchLookup = FirebaseFirestore.getInstance().collection("PredictList")
                .whereEqualTo("SelectMatchId", matchId).whereEqualTo("CategoryPredict", "Match Prediction")
                .whereEqualTo("userid1", userId)
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(Task<QuerySnapshot> task) {
                        if (!task.isSuccessful()) {

                        } else {

                            for (DocumentSnapshot document : task.getResult()) {
                                // Same rule as for toss, checked against MatchPredict1, which
                                // holds the team chosen for the match.
                                final String userMatch = document.getString("MatchPredict1");

                                if (userMatch.equals("")) {
                                    Toast.makeText(NewPrediction2.this, "Now Not Match Predict", Toast.LENGTH_SHORT).show();
                                } else {
                                    matchAlreadyPredicted = true;
                                }
                            }
                        }
                    }
                });
        Task<QuerySnapshot> sessionLookup = FirebaseFirestore.getInstance().collection("PredictList")
                .whereEqualTo("SelectMatchId", matchId).whereEqualTo("CategoryPredict", "Session Prediction")
                .whereEqualTo("userid1", userId)
                .get()
                .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                    @Override
                    public void onComplete(Task<QuerySnapshot> task) {
                        if (!task.isSuccessful()) {

                        } else {

                            for (DocumentSnapshot document : task.getResult()) {
                                // Session documents are judged by SessionPredict, the runs text,
                                // which the Yes handler does not require; a session stored with
                                // empty runs therefore leaves sessionAlreadyPredicted false.
                                final String userSession = document.getString("SessionPredict");

                                if (userSession.equals("")) {
                                    Toast.makeText(NewPrediction2.this, "Now Not session Predict", Toast.LENGTH_SHORT).show();
                                } else {
                                    sessionAlreadyPredicted = true;
                                }
                            }
                        }
                    }
                });
        // whenAllComplete completes once all three tasks finish, whether each succeeded or failed,
        // so a listener on it never sees a failure from it.
        return Tasks.whenAllComplete(tossLookup, matchLookup, sessionLookup);
    }

    /**
     * The match details arrive as finals from onCreate and are copied unchanged into the stored
     * map.
     */
    public void setupSubmitButton(final String mId, final String matchType, final String seriesName, final String teamA, final String teamB, final String teamUrlA, final String teamUrlB, final String dateMatch) {
        submitButton = findViewById(R.id.btn_submit_prediction);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InterstitialAds.showAd(NewPrediction2.this,
                        false, new InterstitialAds.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                // predictionTypeText is set only by the toss, match and session
                                // buttons, so an empty label means no type was chosen.
                                if (predictionTypeText.getText().toString().equals("")) {
                                    Toast.makeText(NewPrediction2.this, "Plz Choose Prediction Type", Toast.LENGTH_SHORT).show();
                                } else {
                                    // getCurrentUser() returns null when nobody is signed in, and
                                    // getUid() then throws.
                                    final String userId = auth.getCurrentUser().getUid();
                                    final String predictTypeTxt = predictionTypeText.getText().toString();
                                    final String tossTeam = tossTeamText.getText().toString();
                                    final String matchTeam = matchTeamText.getText().toString();
                                    final String sessionRuns = sessionRunsInput.getText().toString();
                                    final String sessionOver = sessionOverText.getText().toString();
                                    // Stays "" only if no type flag is set; the type buttons set a
                                    // flag and predictionTypeText together, so a non-empty label
                                    // comes with one flag.
                                    String predictCategory = "";
                                    if (isTossPrediction) {
                                        predictCategory = "TossPredict";
                                    } else if (isMatchPrediction) {
                                        predictCategory = "MatchPredict";
                                    } else if (isSessionPrediction) {
                                        predictCategory = "SessionPredict";
                                    }
                                    // push().getKey() creates a unique, time-ordered key on the
                                    // device without writing anything; this key names both the
                                    // Firestore document and the PredictionList entry, and no data
                                    // is written under Predictions by this call.
                                    final String predictionKey = FirebaseDatabase.getInstance()
                                            .getReference().child("Predictions").child(userId)
                                            .child(predictCategory).push().getKey();
                                    final String sessionYesNoString = sessionYesNoText.getText().toString();

                                    // Both maps carry the fields of all three categories; fields
                                    // of the unchosen types hold whatever their labels contain,
                                    // and TossWin, MatchWin, SessionWin and PredictPassFail start
                                    // empty.
                                    final HashMap predictListLocalData = new HashMap<>();
                                    predictListLocalData.put("predictionkey", predictionKey);
                                    predictListLocalData.put("userid1", userId);
                                    predictListLocalData.put("CategoryPredict", predictTypeTxt);
                                    predictListLocalData.put("SelectMatchId", mId);
                                    predictListLocalData.put("TossPredict1", tossTeam);
                                    predictListLocalData.put("MatchPredict1", matchTeam);
                                    predictListLocalData.put("SessionPredict", sessionRuns);
                                    predictListLocalData.put("SessionOverLimit", sessionOver);
                                    predictListLocalData.put("SessionYesNo", sessionYesNoString);
                                    predictListLocalData.put("TossWin", "");
                                    predictListLocalData.put("MatchWin", "");
                                    predictListLocalData.put("SessionWin", "");
                                    predictListLocalData.put("PredictPassFail", "");

                                    // Adds the match details (teams, logo URLs, date, format,
                                    // series) to the same fields; this is the map that
                                    // writePredictionAndExit stores in both places.
                                    final HashMap predictToFireLocalData = new HashMap<>();
                                    predictToFireLocalData.put("predictionkey", predictionKey);
                                    predictToFireLocalData.put("userid1", userId);
                                    predictToFireLocalData.put("CategoryPredict", predictTypeTxt);
                                    predictToFireLocalData.put("SelectMatchId", mId);
                                    predictToFireLocalData.put("TossPredict1", tossTeam);
                                    predictToFireLocalData.put("MatchPredict1", matchTeam);
                                    predictToFireLocalData.put("SessionPredict", sessionRuns);
                                    predictToFireLocalData.put("SessionOverLimit", sessionOver);
                                    predictToFireLocalData.put("SessionYesNo", sessionYesNoString);
                                    predictToFireLocalData.put("TossWin", "");
                                    predictToFireLocalData.put("MatchWin", "");
                                    predictToFireLocalData.put("SessionWin", "");
                                    predictToFireLocalData.put("TeamA", teamA);
                                    predictToFireLocalData.put("TeamB", teamB);
                                    predictToFireLocalData.put("UrlTeamA", teamUrlA);
                                    predictToFireLocalData.put("UrlTeamB", teamUrlB);
                                    predictToFireLocalData.put("DateContest", dateMatch);
                                    predictToFireLocalData.put("MatchType", matchType);
                                    predictToFireLocalData.put("SeriesName", seriesName);
                                    predictToFireLocalData.put("PredictPassFail", "");


                                    // Assigned here because writePredictionAndExit writes through
                                    // this field; it is reassigned on each submit tap.
                                    predictionListRef = FirebaseDatabase.getInstance().getReference("PredictionList");
                                    predictionListRef.push().getKey();
                                    // The Firestore document id equals predictionKey, so a
                                    // PredictList document and its PredictionList entry can be
                                    // paired by key.
                                    final DocumentReference predictDoc = firestore
                                            .collection("PredictList").document(predictionKey);

                                    // These three lookups are asynchronous, so Yes acts only once
                                    // they have returned and set the already-predicted flags.
                                    final Task<List<Task<?>>> lookups = checkExistingPredictions(userId, mId);

                                    // One listener serves both buttons; only BUTTON_POSITIVE does
                                    // any work, so No simply lets the dialog close.
                                    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Checks run in order: required choice present, then
                                            // the already-predicted flag, then save. Example: a
                                            // toss with tossTeamText "IND" and no stored toss
                                            // document saves and leaves; a later attempt for the
                                            // same match finds that document and shows "Already
                                            // Toss Predict!!".
                                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                                if (isTossPrediction) {
                                                    if (tossTeamText.getText().toString().equals("")) {
                                                        Toast.makeText(NewPrediction2.this, "Plz Select Team for Toss", Toast.LENGTH_SHORT).show();
                                                    } else {
                                                        if (tossAlreadyPredicted) {
                                                            Toast.makeText(NewPrediction2.this, "Already Toss Predict!!", Toast.LENGTH_SHORT).show();
                                                        } else {
                                                            saveTossPrediction(predictDoc, predictListLocalData, predictToFireLocalData, predictionKey, userId, mId);
                                                            // writePredictionAndExit has already called finish()
                                                            // by now, so the progress bar and the cleared label
                                                            // affect only a finishing screen.
                                                            submitProgress.setVisibility(View.VISIBLE);
                                                            matchTeamText.setText("");
                                                        }
                                                    }
                                                } else if (isMatchPrediction) {
                                                    if (matchTeamText.getText().toString().equals("")) {
                                                        Toast.makeText(NewPrediction2.this, "Plz Select Team for Match", Toast.LENGTH_SHORT).show();
                                                    } else {
                                                        if (matchAlreadyPredicted) {
                                                            Toast.makeText(NewPrediction2.this, "Already Match Predict!!", Toast.LENGTH_SHORT).show();
                                                        } else {
                                                            saveMatchPrediction(predictDoc, predictListLocalData, predictToFireLocalData, predictionKey, userId, mId);
                                                            submitProgress.setVisibility(View.VISIBLE);
                                                            // The match branch clears the toss label instead;
                                                            // the maps were built on the submit tap, so clearing
                                                            // labels now does not change what gets stored.
                                                            tossTeamText.setText("");
                                                        }
                                                    }
                                                } else if (isSessionPrediction) {
                                                    // A session submission is rejected when either the
                                                    // over limit or yes/no is empty; the runs input is
                                                    // not checked.
                                                    if (sessionOverText.getText().toString().equals("") || sessionYesNoText.getText().toString().equals("")) {
                                                        Toast.makeText(NewPrediction2.this, "Plz Choose for Session", Toast.LENGTH_SHORT).show();
                                                    } else {
                                                        if (sessionAlreadyPredicted) {
                                                            Toast.makeText(NewPrediction2.this, "Already Session Predict!!", Toast.LENGTH_SHORT).show();
                                                        } else {
                                                            // Session saves clear both team labels, again after
                                                            // the maps have already been built.
                                                            saveSessionPrediction(predictDoc, predictListLocalData, predictToFireLocalData, predictionKey, userId, mId);
                                                            submitProgress.setVisibility(View.VISIBLE);
                                                            matchTeamText.setText("");
                                                            tossTeamText.setText("");
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    };

                                    // AlertDialogCustomTheme styles the dialog, and the button
                                    // colors set below override its buttons.
                                    AlertDialog.Builder builder = new AlertDialog.Builder(NewPrediction2.this, R.style.AlertDialogCustomTheme);
                                    builder.setMessage("Are You Sure for Predict")
                                            .setPositiveButton("Yes", (d, which) -> lookups.addOnCompleteListener(t -> dialogClickListener.onClick(d, which)))
                                            .setNegativeButton("No", dialogClickListener);
                                    AlertDialog dialog = builder.create();
                                    dialog.show();
                                    // Both dialog buttons are styled only after show(), because
                                    // AlertDialog creates its buttons during show().
                                    final Button noButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                                    noButton.setBackgroundColor(Color.DKGRAY);
                                    noButton.setTextColor(Color.WHITE);
                                    final Button yesButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                                    yesButton.setBackgroundColor(Color.DKGRAY);
                                    yesButton.setTextColor(Color.WHITE);


                                }

                            }

                        });

            }
        });
    }


}
