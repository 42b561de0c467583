/*
 * Shows upcoming matches to a signed-in user, fetched as JSON over HTTP and shown through a
 * prediction adapter wrapped in an ad adapter. Start-up waits 800 ms after the layout and banner
 * are in place. A user with no Firebase session is then sent to the sign-up page; otherwise the
 * list loads and the user's stored profile is read from the realtime database. A profile with no
 * channel name opens the details update page. Pressing back goes through an interstitial ad, and
 * the activity finishes only from that ad's closed callback.
 */
package com.evratra.cricbuzz.cricketline.nebula.UserFold;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evratra.cricbuzz.cricketline.nebula.Ads.AdAdapter;
import com.evratra.cricbuzz.cricketline.nebula.Ads.BannerAds;
import com.evratra.cricbuzz.cricketline.nebula.Ads.InterstitialAds;
import com.evratra.cricbuzz.cricketline.nebula.R;
import com.evratra.cricbuzz.cricketline.nebula.SplashScreen;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.match.HomeMatchItem;

import app.predictions.ui.ExpertProfile;
import app.predictions.ui.PredictionAdapter;

public class NewPrediction extends AppCompatActivity  {
    RecyclerView recyclerView;
    /**
     * Every adapter built in loadPredictions wraps this one list, and each load replaces it with a
     * new empty list.
     */
    private List<HomeMatchItem> predictions;
    private PredictionAdapter adapter;
    ProgressBar progressBar;
    private FirebaseAuth auth = FirebaseAuth.getInstance();


    //Reads the stored user details and asks for an update when the channel name is empty
    public void checkUserDetails()
    {
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        DatabaseReference databaseReference = database.getReference();

        ValueEventListener userEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // getValue gives null when the user node is missing; signing up again writes it.
                ExpertProfile profile = dataSnapshot.getValue(ExpertProfile.class);
                if (profile == null) {
                    showSignUpPrompt();
                    return;
                }
                // A channel name that is not stored reads as "".
                String channelName = profile.getChannelName() == null ? "" : profile.getChannelName();
                // New accounts have an empty channel name, because SignUpPage writes the profile
                // with ChannelName set to an empty string.
                if (channelName.isEmpty())
                {
                    Toast.makeText(NewPrediction.this, "Please Update Details First", Toast.LENGTH_SHORT).show();
                    openUpdateDetails();
                }

            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        };

        // getCurrentUser is dereferenced without a check, so this must run only for a signed-in
        // user, as the delayed check in onCreate ensures. The read is one-shot, so later changes
        // to the node are not followed, and a cancelled read does nothing.
        databaseReference.child("Users").child(FirebaseAuth.getInstance().getCurrentUser().getUid()).addListenerForSingleValueEvent(userEventListener);

    }
    /**
     * Starts the update page on top of this one without finishing it, so pressing back returns
     * here.
     */
    public void openUpdateDetails() {
        Intent intent = new Intent(this,UserUpdateDetails.class);
        startActivity(intent);
    }

    //method for show upcoming matches in list
    public void loadPredictions()
    {
        //fix tha layout size
        recyclerView.setHasFixedSize(true);

        //setting our layout manager to list using viewholder
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        //initializing our list
        predictions = new ArrayList<>();

        RequestQueue requestQueue = Volley.newRequestQueue(this);

        // The endpoint comes from the string resource comurl1. The body must be a JSON object
        // whose data array holds one object per match.
        final StringRequest serviceTypeRequest = new StringRequest(Request.Method.GET, getString(R.string.comurl1),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The bar is hidden before parsing, so it also goes away when the body is
                        // not valid JSON.
                        progressBar.setVisibility(View.GONE);
                        JSONObject jsonMain = null;
                        JSONArray jsonArray = null;
                        try {
                            jsonMain = new JSONObject(response);
                            jsonArray = jsonMain.getJSONArray("data");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jObj = jsonArray.getJSONObject(i);
                                // All 24 keys must be present, because getString throws
                                // JSONException on a missing key. That exception ends the loop,
                                // and items already added are kept.
                                HomeMatchItem match = new HomeMatchItem(jObj.getString("fav_team"),
                                        jObj.getString("matchs")
                                        , jObj.getString("match_date")
                                        , jObj.getString("match_id")
                                        , jObj.getString("match_status")
                                        , jObj.getString("match_time")
                                        , jObj.getString("match_type")
                                        , jObj.getString("max_rate")
                                        , jObj.getString("min_rate")
                                        , jObj.getString("result")
                                        , jObj.getString("series")
                                        , jObj.getString("session"),
                                        jObj.getString("s_max"),
                                        jObj.getString("s_min"),
                                        jObj.getString("s_ovr"),
                                        jObj.getString("team_a"),
                                        jObj.getString("team_a_id"),
                                        jObj.getString("team_a_img"),
                                        jObj.getString("team_a_short"),
                                        jObj.getString("team_b"),
                                        jObj.getString("team_b_id"),
                                        jObj.getString("team_b_img"),
                                        jObj.getString("team_b_short"),
                                        jObj.getString("venue")
                                );
                                predictions.add(match);

                                // The adapters are rebuilt and reattached on each pass over the
                                // same list, so the last one set covers every parsed item. An
                                // empty data array attaches no adapter, and the list stays blank.
                                adapter = new PredictionAdapter(predictions, NewPrediction.this);
                                //using ad adapter
                                AdAdapter adAdapter = AdAdapter.AdAdapterBuilder.create(SplashScreen.gnLink, adapter, "custom_medium", NewPrediction.this, SplashScreen.gnLink).
                                        setInterval(2).
                                        build();

                                recyclerView.setAdapter(adAdapter);

                            }
                        } catch (JSONException e) {
                            // A parse error is only logged; the adapter attached on the previous
                            // pass still shows the items parsed so far.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Every error type hides the bar, so a failed request also clears the spinner.
                progressBar.setVisibility(View.GONE);
                // only a timeout is reported to the user
                if (error instanceof NetworkError) {
                } else if (error instanceof ServerError) {
                } else if (error instanceof AuthFailureError) {
                } else if (error instanceof NoConnectionError) {
                } else if (error instanceof TimeoutError) {
                    Toast.makeText(NewPrediction.this, "Oops. Timeout error!", Toast.LENGTH_LONG).show();
                }
            }
        });
        // The request is added once; cancelAll with the request as tag matches no queued request.
        requestQueue.add(serviceTypeRequest);
        serviceTypeRequest.setShouldCache(true);
        requestQueue.cancelAll(serviceTypeRequest);

    }

    @Override
    public void onBackPressed() {
        // Back does not call the superclass, so finishing depends on InterstitialAds invoking
        // onAdClosed.
        InterstitialAds.showAd(NewPrediction.this,false, new InterstitialAds.AdCallback() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Apply the selected theme
        setTheme(R.style.AppThemeLivePage);
        // super.onCreate comes after setTheme so the chosen theme is already in place when the
        // window and layout are built.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_prediction);
        // This must follow setContentView, because loadBanner looks up banner_container in the
        // inflated layout; a blank gbLink shows no banner.
        BannerAds.loadBanner(this, SplashScreen.gbLink,SplashScreen.fbLink);
        // getSupportActionBar is used without a null check, so the theme must provide an action
        // bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("New Prediction");
        progressBar = findViewById(R.id.progress_newprediction_matchlist);
        this.recyclerView = findViewById(R.id.recyclerview_news_prediction);


        // The Handler is bound to the looper of the thread running onCreate, so after 800 ms the
        // check and the request setup run on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {


                if (auth.getCurrentUser() == null) {
                    showSignUpPrompt();
                } else {
                    // The two calls start independently, so a missing channel name can open the
                    // update page while the list is still loading.
                    loadPredictions();
                    checkUserDetails();
                }
            }
        }, 800);

    }


    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    //Helper method that asks to join and opens the sign up page
    public void showSignUpPrompt() {

        // This activity is not finished, so it stays on the back stack beneath the sign-up page.
        Toast.makeText(this, "Plz Join First", Toast.LENGTH_SHORT).show();

        Intent intent = new Intent(this,SignUpPage.class);
        startActivity(intent);
    }
}
