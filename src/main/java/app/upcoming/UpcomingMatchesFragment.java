/*
 * Shows a list of upcoming cricket matches that can be filtered by match type, all fetched from a
 * single string-resource URL with Volley. Each loader builds its own request queue, downloads the
 * whole JSON "data" array and keeps either every entry or only those whose match_type equals
 * "ODI", "T20" or "Test". Every kept entry becomes a MatchInfo, and the list is shown through an
 * UpcomingMatchesAdapter wrapped in an AdAdapter. The four filter buttons first show an
 * interstitial ad and only react once it closes: they move the highlight tint to the pressed
 * button and then run the matching loader. Filtering happens entirely on the device, so every
 * button press downloads the full list again.
 */
package app.upcoming;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.AppContextHolder;

import com.evratra.cricbuzz.cricketline.nebula.Ads.AdAdapter;
import com.evratra.cricbuzz.cricketline.nebula.Ads.InterstitialAds;
import com.evratra.cricbuzz.cricketline.nebula.R;
import com.evratra.cricbuzz.cricketline.nebula.SplashScreen;

import java.util.ArrayList;
import java.util.List;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on the fragment lifecycle order: onAttach sets appContext, which the button colour
 * handlers read, before onCreateView binds the views and starts the first load.
 */
public class UpcomingMatchesFragment extends Fragment {

    private final String NOTIFICATION_CHANNEL_ID = "personal_notifications";
    private final int NOTIFICATION_ID = 1;
    /**
     * Looked up in onCreateView; each loader resets its layout manager and adapter before
     * fetching, so its content always comes from the most recent response.
     */
    private RecyclerView recyclerView;
    /**
     * Replaced with a new adapter for every kept match inside the response loops, so it ends up
     * wrapping the complete list of the last response processed.
     */
    private UpcomingMatchesAdapter matchAdapter;
    /**
     * Created fresh by each loadAllMatches call and filled by its response; the filter handlers
     * clear it before loading.
     */
    private List<MatchInfo> allMatches;
    /**
     * Points at the same list the latest filtered loader fills, because each loader assigns its
     * local list here before the request goes out.
     */
    private List<MatchInfo> filteredMatches;
    /**
     * Inflated layout returned from onCreateView; the progress bar, buttons and list are all
     * looked up inside it.
     */
    private View rootView;
    /**
     * Visible from the layout at first; every response and error callback hides it, and no loader
     * makes it visible again.
     */
    ProgressBar progressBar;
    /**
     * Filled from AppContextHolder when the instance is constructed, before any attach; the
     * loaders use it for the layout manager, the request queue and the timeout Toast.
     */
    Context context= AppContextHolder.getContext();

    /**
     * Application context captured in onAttach and used to resolve the button tint and text
     * colours.
     */
    Context appContext;
    /**
     * Read from the "param1" argument in onCreate; stays null when no arguments were supplied.
     */
    private String param1;
    /**
     * Read from the "param2" argument in onCreate; stays null when no arguments were supplied.
     */
    private String param2;
    /**
     * Filter buttons assigned in bindFilterButtons; each click handler restyles all four, so all
     * must be bound before any click arrives.
     */
    Button t20Button,odiButton,testButton,allMatchesButton;


    /**
     * Looks up the four filter buttons in the given view and gives each a click handler. Each
     * handler shows an interstitial, and only in onAdClosed does it clear allMatches, tint the
     * pressed button as active and the other three as inactive, then call its loader. Because the
     * work is inside the ad callback, no reload happens unless InterstitialAds calls onAdClosed.
     */
    private void bindFilterButtons(View view) {
        // The cast view lookups must run before any handler fires, because every handler touches
        // all four button fields.
        t20Button = (Button) view.findViewById(R.id.btn_upcoming_t20);
        t20Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Defers the restyling and reload to onAdClosed, so the list changes only after
                // the ad is dismissed.
                InterstitialAds.showAd(getActivity(), false, new InterstitialAds.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        // allMatches was created by the first loadAllMatches in onCreateView, so
                        // it is never null by the time a button can be clicked.
                        allMatches.clear();
                        // Both branches apply identical colours whether or not night mode is on;
                        // below API 21 neither branch runs and the buttons keep their current
                        // look, because setBackgroundTintList only exists from API 21.
                        if (Build.VERSION.SDK_INT >= 21 && AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
                            // The pressed button gets the active tint and the other three get the
                            // inactive one, so exactly one button looks selected.
                            t20Button.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.gray_scrbordbtn_act)));
                            allMatchesButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.scrbordbtn_deact_back)));
                            odiButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.scrbordbtn_deact_back)));
                            testButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.scrbordbtn_deact_back)));
                            // Text colours are swapped the same way: the active button's text uses
                            // card_view_white and the others use dark_black.
                            t20Button.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.card_view_white)));
                            allMatchesButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.dark_black)));
                            odiButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.dark_black)));
                            testButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.dark_black)));
                        } else if (Build.VERSION.SDK_INT >= 21 && AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_YES) {
                            t20Button.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.gray_scrbordbtn_act)));
                            allMatchesButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.scrbordbtn_deact_back)));
                            odiButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.scrbordbtn_deact_back)));
                            testButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.scrbordbtn_deact_back)));
                            t20Button.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.card_view_white)));
                            allMatchesButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.dark_black)));
                            odiButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.dark_black)));
                            testButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.dark_black)));
                        }
                        // Starts a fresh download of the whole list, keeping only entries whose
                        // match_type is exactly "T20".
                        loadT20Matches();
                    }
                });
            }
        });

        // The all-matches button follows the same pattern but highlights itself and reloads the
        // list without any filter.
        allMatchesButton = (Button) view.findViewById(R.id.btn_upcoming_allmatches);
        allMatchesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // As with every filter button, nothing changes until the interstitial reports that
                // it has closed.
                InterstitialAds.showAd(getActivity(), false, new InterstitialAds.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        // loadAllMatches replaces allMatches with a new list right away, so this
                        // clear only empties the list object being discarded.
                        allMatches.clear();
                        if (Build.VERSION.SDK_INT >= 21 && AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
                            t20Button.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.scrbordbtn_deact_back)));
                            // Here allMatchesButton takes the active tint while the three type
                            // buttons become inactive.
                            allMatchesButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.gray_scrbordbtn_act)));
                            odiButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.scrbordbtn_deact_back)));
                            testButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.scrbordbtn_deact_back)));
                            t20Button.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.dark_black)));
                            allMatchesButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.card_view_white)));
                            odiButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.dark_black)));
                            testButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.dark_black)));
                        } else if (Build.VERSION.SDK_INT >= 21 && AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_YES) {
                            t20Button.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.scrbordbtn_deact_back)));
                            allMatchesButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.gray_scrbordbtn_act)));
                            odiButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.scrbordbtn_deact_back)));
                            testButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.scrbordbtn_deact_back)));
                            t20Button.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.dark_black)));
                            allMatchesButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.card_view_white)));
                            odiButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.dark_black)));
                            testButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.dark_black)));
                        }
                        // Reloads with no filter, so every entry in the response is shown, each
                        // date header appearing on the first match of that date.
                        loadAllMatches();
                    }
                });
            }
        });


        // The ODI button highlights itself and reloads keeping only entries whose match_type is
        // "ODI".
        odiButton = (Button) view.findViewById(R.id.btn_upcoming_odi);
        odiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reload waits for onAdClosed, exactly as in the other handlers.
                InterstitialAds.showAd(getActivity(), false, new InterstitialAds.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        allMatches.clear();
                        if (Build.VERSION.SDK_INT >= 21 && AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
                            t20Button.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.scrbordbtn_deact_back)));
                            allMatchesButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.scrbordbtn_deact_back)));
                            // The ODI button is the one that receives the active tint in both
                            // branches.
                            odiButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.gray_scrbordbtn_act)));
                            testButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.scrbordbtn_deact_back)));
                            t20Button.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.dark_black)));
                            allMatchesButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.dark_black)));
                            odiButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.card_view_white)));
                            testButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.dark_black)));
                        } else if (Build.VERSION.SDK_INT >= 21 && AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_YES) {
                            t20Button.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.scrbordbtn_deact_back)));
                            allMatchesButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.scrbordbtn_deact_back)));
                            odiButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.gray_scrbordbtn_act)));
                            testButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.scrbordbtn_deact_back)));
                            t20Button.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.dark_black)));
                            allMatchesButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.dark_black)));
                            odiButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.card_view_white)));
                            testButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.dark_black)));
                        }
                        // The exact string "ODI" is what loadOdiMatches compares against, so a
                        // response with another spelling or case shows nothing.
                        loadOdiMatches();
                    }
                });
            }
        });


        // The Test button highlights itself and reloads keeping only entries whose match_type is
        // "Test".
        testButton = (Button) view.findViewById(R.id.btn_upcoming_test);
        testButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InterstitialAds.showAd(getActivity(), false, new InterstitialAds.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        allMatches.clear();
                        if (Build.VERSION.SDK_INT >= 21 && AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
                            t20Button.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.scrbordbtn_deact_back)));
                            allMatchesButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.scrbordbtn_deact_back)));
                            odiButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.scrbordbtn_deact_back)));
                            // The Test button receives the active tint; the other three get the
                            // inactive one.
                            testButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.gray_scrbordbtn_act)));
                            t20Button.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.dark_black)));
                            allMatchesButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.dark_black)));
                            odiButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.dark_black)));
                            testButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.card_view_white)));
                        } else if (Build.VERSION.SDK_INT >= 21 && AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_YES) {
                            t20Button.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.scrbordbtn_deact_back)));
                            allMatchesButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.scrbordbtn_deact_back)));
                            odiButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.scrbordbtn_deact_back)));
                            testButton.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.gray_scrbordbtn_act)));
                            t20Button.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.dark_black)));
                            allMatchesButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.dark_black)));
                            odiButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.dark_black)));
                            testButton.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.card_view_white)));
                        }
                        // Filters on the exact string "Test"; the comparison is case-sensitive.
                        loadTestMatches();
                    }
                });
            }
        });
    }

    /**
     * Inflates the layout, binds the progress bar, buttons and list, then starts the unfiltered
     * load. progressBar and recyclerView must be assigned before loadAllMatches runs, because the
     * method and its callbacks use both.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching the returned view to the container to the fragment
        // manager.
        rootView = inflater.inflate(R.layout.fragment_upcoming_sub, container, false);
        progressBar = rootView.findViewById(R.id.progress_bar_upcomingmain);
        // Binding the buttons here means their handlers can fire only once this view exists.
        bindFilterButtons(rootView);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview_upcoming1);
        // The first screen always shows the unfiltered list, so allMatchesButton's look from the
        // layout should match that.
        loadAllMatches();
        return rootView;
    }
    /**
     * Downloads the match list and shows every entry, grouping them by the date_wise field.
     * dateString gets one entry per array element, the date for the first element of each date and
     * "" for the rest, which keeps it index-aligned with the loop. Example: dates D1, D1, D2 give
     * the headers "D1", "", "D2".
     */
    public void loadAllMatches(){


        // Grows by exactly one entry per JSON element, so dateString.get(i) always belongs to
        // element i.
        final ArrayList<String> dateString = new ArrayList<>();

        // A new LinearLayoutManager is installed on every load, replacing whatever the previous
        // load set.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Fresh list per call, so results from an earlier load are never mixed into this one.
        allMatches = new ArrayList<>();
        // Clearing the adapter empties the list on screen while the request is in flight.
        recyclerView.setAdapter(null);
        // Each call builds its own queue, which the callbacks stop after the single response or
        // error.
        RequestQueue requestQueue = Volley.newRequestQueue(context);
        // All four loaders request this same string-resource URL; only the filtering of the
        // response differs. getActivity() must not be null here, so the fragment has to be
        // attached when this runs.
        Request<String> request = new StringRequest(Request.Method.GET, getActivity().getString(R.string.upurl1), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Hidden on success and on error alike, so the spinner never stays up after the
                // first reply.
                progressBar.setVisibility(View.GONE);
                // Stops this call's private queue once its only request has answered.
                requestQueue.stop();
                try {

                    // The response must be a JSON object with a "data" array; anything else goes
                    // to the JSONException handler.
                    JSONObject jsonObject = new JSONObject(response);


                    JSONArray jsonArray = jsonObject.getJSONArray("data");

                    // Processes entries in response order, which is also the order they appear in
                    // the list.
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject jObj = jsonArray.getJSONObject(i);


                        // only the first match of each date keeps the date header
                        dateString.add(dateString.contains(jObj.getString("date_wise")) ? "" : jObj.getString("date_wise"));

                        // Every field is read with getString, so a missing key throws
                        // JSONException, ends the loop and keeps only the matches added so far.
                        allMatches.add(new MatchInfo(
                                dateString.get(i),
                                jObj.getString("fav_team"),
                                jObj.getString("matchs"),
                                jObj.getString("match_date"),
                                jObj.getString("match_id"),
                                jObj.getString("match_time"),
                                jObj.getString("match_type"),
                                jObj.getString("max_rate"),
                                jObj.getString("min_rate"),
                                jObj.getString("series"),
                                jObj.getString("team_a"),
                                jObj.getString("team_a_id"),
                                jObj.getString("team_a_img"),
                                jObj.getString("team_a_short"),
                                jObj.getString("team_b"),
                                jObj.getString("team_b_id"),
                                jObj.getString("team_b_img"),
                                jObj.getString("team_b_short"),
                                jObj.getString("venue")
                        ));

                        // rebuild the match adapter and wrap it with ad slots


                        matchAdapter = new UpcomingMatchesAdapter(allMatches, getActivity());
                        // Wraps the match adapter in an AdAdapter, passing SplashScreen.gnLink as
                        // the first and last argument, "custom_medium", and an interval of 2 to
                        // the builder.
                        AdAdapter adAdapter = AdAdapter.AdAdapterBuilder.create(SplashScreen.gnLink, matchAdapter, "custom_medium", getActivity(), SplashScreen.gnLink).setInterval(2).build();
                        // Runs on every iteration, so the list is re-adapted after each match;
                        // after the loop it shows the whole list.
                        recyclerView.setAdapter(adAdapter);


                    }

                } catch (JSONException e) {
                    // JSON error
                    e.printStackTrace();

                }
            }
        }, new Response.ErrorListener() {
            // Hides the spinner and stops the queue on every failure; only a timeout tells the
            // user anything.
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                progressBar.setVisibility(View.GONE);
                requestQueue.stop();
                // NoConnectionError is tested before NetworkError, its superclass in Volley; all
                // branches except the timeout one are empty.
                if (volleyError instanceof NoConnectionError) {
                } else if (volleyError instanceof ServerError) {
                } else if (volleyError instanceof AuthFailureError) {
                } else if (volleyError instanceof NetworkError) {
                } else if (volleyError instanceof TimeoutError) {
                    // Uses the holder context, so the Toast works without reading the fragment's
                    // own context.
                    Toast.makeText(context, "Oops. Timeout error!", Toast.LENGTH_LONG).show();

                }

            }
        });
        // 5000 ms first timeout; with Volley's default retry count of 1 and multiplier of 1, the
        // one retry waits 5000 + 5000 × 1 = 10000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Queued here, so the listener above runs later on the main thread with the response.
        requestQueue.add(request);
        request.setShouldCache(true);
        requestQueue.cancelAll(request);
    }
    /**
     * Same download as loadAllMatches, but keeps only entries whose match_type equals "ODI". A
     * header date is given only to the first ODI entry of each date, so a date whose earlier
     * matches were all filtered out still gets a header. Example: types T20 D1, ODI D1, ODI D1,
     * ODI D2 give "", "D1", "", "D2".
     */
    public void loadOdiMatches(){

            // Also gets one entry per element, including entries that are not kept, so indexes
            // still line up with the loop.
            final ArrayList<String> dateString = new ArrayList<>();

            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));

            //create an empty matches list, to begin with; each load fills its own
            final List<MatchInfo> filteredMatches = new ArrayList<>();
            // The field now points at this call's list, while the response callback fills it
            // through the captured local.
            this.filteredMatches = filteredMatches;
            // Empties the view until the ODI response has been parsed.
            recyclerView.setAdapter(null);
            RequestQueue requestQueue = Volley.newRequestQueue(context);
            // Same URL as every other loader; filtering happens only in the loop below.
            Request<String> request = new StringRequest(Request.Method.GET, getActivity().getString(R.string.upurl1), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // Hidden whatever the outcome, just as in loadAllMatches.
                    progressBar.setVisibility(View.GONE);
                    requestQueue.stop();
                    try {

                        JSONObject jsonObject = new JSONObject(response);


                        JSONArray jsonArray = jsonObject.getJSONArray("data");

                        // Walks the whole array even though only ODI entries are kept.
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject jObj = jsonArray.getJSONObject(i);


                            // the date header goes to the first match of that date that the filter keeps
                            dateString.add(dateString.contains(jObj.getString("date_wise")) || !jObj.getString("match_type").equals("ODI") ? "" : jObj.getString("date_wise"));

                            // For a kept ODI entry this is either its date (first of that date) or
                            // "".
                            String date_wise = dateString.get(i);
                            String fav_team = jObj.getString("fav_team");
                            String matchs = jObj.getString("matchs");
                            String match_date = jObj.getString("match_date");
                            String match_id = jObj.getString("match_id");
                            String match_time = jObj.getString("match_time");
                            String match_type = jObj.getString("match_type");
                            String max_rate = jObj.getString("max_rate");
                            String min_rate = jObj.getString("min_rate");
                            String series = jObj.getString("series");
                            String team_a = jObj.getString("team_a");
                            String team_a_id = jObj.getString("team_a_id");
                            String team_a_img = jObj.getString("team_a_img");
                            String team_a_short = jObj.getString("team_a_short");
                            String team_b = jObj.getString("team_b");
                            String team_b_id = jObj.getString("team_b_id");
                            String team_b_img = jObj.getString("team_b_img");
                            String team_b_short = jObj.getString("team_b_short");
                            String venue = jObj.getString("venue");

                            //if the match type is ODI, add it to the filtered list
                            if (match_type.equals("ODI")) {
                                // Only entries whose match_type is exactly "ODI" reach this list;
                                // an array with no such entries leaves the list empty and no
                                // adapter set.
                                filteredMatches.add(new MatchInfo(
                                        date_wise,
                                        fav_team,
                                        matchs,
                                        match_date,
                                        match_id,
                                        match_time,
                                        match_type,
                                        max_rate,
                                        min_rate,
                                        series,
                                        team_a,
                                        team_a_id,
                                        team_a_img,
                                        team_a_short,
                                        team_b,
                                        team_b_id,
                                        team_b_img,
                                        team_b_short,
                                        venue
                                ));


                                // rebuild the match adapter and wrap it with ad slots
                                matchAdapter = new UpcomingMatchesAdapter(filteredMatches, getActivity());
                                // Rebuilt after each kept entry, using the same ad settings as the
                                // unfiltered list.
                                AdAdapter adAdapter = AdAdapter.AdAdapterBuilder.create(SplashScreen.gnLink, matchAdapter, "custom_medium", getActivity(), SplashScreen.gnLink).setInterval(2).build();
                                // Setting the adapter only inside the if means an empty result
                                // leaves the view cleared by the earlier setAdapter(null).
                                recyclerView.setAdapter(adAdapter);


                            }

                        }

                    } catch (JSONException e) {
                        // JSON error
                        e.printStackTrace();

                    }
                }
            }, new Response.ErrorListener() {
                // Same error handling as loadAllMatches: spinner hidden, queue stopped, message
                // only on timeout.
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    progressBar.setVisibility(View.GONE);
                    requestQueue.stop();
                    if (volleyError instanceof NoConnectionError) {
                    } else if (volleyError instanceof ServerError) {
                    } else if (volleyError instanceof AuthFailureError) {
                    } else if (volleyError instanceof NetworkError) {
                    } else if (volleyError instanceof TimeoutError) {
                        // The only failure the user sees; other errors leave an empty list without
                        // a message.
                        Toast.makeText(context, "Oops. Timeout error!", Toast.LENGTH_LONG).show();

                    }

                }
            });
            // Same 5000 ms timeout and Volley default retry settings as the other loaders.
            request.setRetryPolicy(new DefaultRetryPolicy(5000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Sends the request on this call's own queue.
            requestQueue.add(request);
            request.setShouldCache(true);
            requestQueue.cancelAll(request);

        }




    /**
     * Mirrors loadOdiMatches with the type string "T20": the full list is downloaded, only T20
     * entries are kept, and each date header goes to the first kept T20 entry of that date.
     */
    public void loadT20Matches() {

            // One entry per element, kept or not, so it stays aligned with the loop index.
            final ArrayList<String> dateString = new ArrayList<>();

            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));

            //create an empty matches list, to begin with; each load fills its own
            final List<MatchInfo> filteredMatches = new ArrayList<>();
            // The field and the local point at the same new list, so the field reflects this
            // load's results.
            this.filteredMatches = filteredMatches;
            recyclerView.setAdapter(null);
            RequestQueue requestQueue = Volley.newRequestQueue(context);
            // Same URL as the other loaders; the T20 filter runs on the device.
            Request<String> request = new StringRequest(Request.Method.GET, getActivity().getString(R.string.upurl1), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // Cleared on any reply, like the other loaders.
                    progressBar.setVisibility(View.GONE);
                    requestQueue.stop();
                    try {

                        JSONObject jsonObject = new JSONObject(response);


                        JSONArray jsonArray = jsonObject.getJSONArray("data");

                        // Every element is read, and the T20 check below decides which ones are
                        // kept.
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject jObj = jsonArray.getJSONObject(i);


                            // the date header goes to the first match of that date that the filter keeps
                            dateString.add(dateString.contains(jObj.getString("date_wise")) || !jObj.getString("match_type").equals("T20") ? "" : jObj.getString("date_wise"));

                            // Holds the header date for kept entries and "" for later entries of
                            // the same date.
                            String date_wise = dateString.get(i);
                            String fav_team = jObj.getString("fav_team");
                            String matchs = jObj.getString("matchs");
                            String match_date = jObj.getString("match_date");
                            String match_id = jObj.getString("match_id");
                            String match_time = jObj.getString("match_time");
                            String match_type = jObj.getString("match_type");
                            String max_rate = jObj.getString("max_rate");
                            String min_rate = jObj.getString("min_rate");
                            String series = jObj.getString("series");
                            String team_a = jObj.getString("team_a");
                            String team_a_id = jObj.getString("team_a_id");
                            String team_a_img = jObj.getString("team_a_img");
                            String team_a_short = jObj.getString("team_a_short");
                            String team_b = jObj.getString("team_b");
                            String team_b_id = jObj.getString("team_b_id");
                            String team_b_img = jObj.getString("team_b_img");
                            String team_b_short = jObj.getString("team_b_short");
                            String venue = jObj.getString("venue");

                            //if the match type is T20, add it to the filtered list
                            if (match_type.equals("T20")) {
                                // Added only for match_type "T20", compared case-sensitively.
                                filteredMatches.add(new MatchInfo(
                                        date_wise,
                                        fav_team,
                                        matchs,
                                        match_date,
                                        match_id,
                                        match_time,
                                        match_type,
                                        max_rate,
                                        min_rate,
                                        series,
                                        team_a,
                                        team_a_id,
                                        team_a_img,
                                        team_a_short,
                                        team_b,
                                        team_b_id,
                                        team_b_img,
                                        team_b_short,
                                        venue
                                ));


                                // rebuild the match adapter and wrap it with ad slots
                                matchAdapter = new UpcomingMatchesAdapter(filteredMatches, getActivity());
                                // The adapter and ad wrapper are rebuilt after each kept T20
                                // entry.
                                AdAdapter adAdapter = AdAdapter.AdAdapterBuilder.create(SplashScreen.gnLink, matchAdapter, "custom_medium", getActivity(), SplashScreen.gnLink).setInterval(2).build();
                                // With no T20 entries in the response this line never runs and the
                                // list stays empty.
                                recyclerView.setAdapter(adAdapter);


                            }

                        }

                    } catch (JSONException e) {
                        // JSON error
                        e.printStackTrace();

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // Any failure hides the spinner and stops this call's queue.
                    progressBar.setVisibility(View.GONE);
                    requestQueue.stop();
                    if (volleyError instanceof NoConnectionError) {
                    } else if (volleyError instanceof ServerError) {
                    } else if (volleyError instanceof AuthFailureError) {
                    } else if (volleyError instanceof NetworkError) {
                    } else if (volleyError instanceof TimeoutError) {
                        // Timeout is the only error reported to the user.
                        Toast.makeText(context, "Oops. Timeout error!", Toast.LENGTH_LONG).show();

                    }

                }
            });
            // 5000 ms timeout with Volley's default retry count and backoff multiplier.
            request.setRetryPolicy(new DefaultRetryPolicy(5000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Queues the request on the per-call queue that the callbacks stop.
            requestQueue.add(request);
            request.setShouldCache(true);
            requestQueue.cancelAll(request);
    }

    /**
     * Mirrors loadOdiMatches with the type string "Test": downloads everything, keeps only Test
     * entries, and gives each date header to the first kept Test entry of that date.
     */
    public void loadTestMatches() {
            // Gets an entry for every element, not only for kept ones, so index i still matches.
            final ArrayList<String> dateString = new ArrayList<>();

            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));

            //create an empty matches list, to begin with; each load fills its own
            final List<MatchInfo> filteredMatches = new ArrayList<>();
            // Publishes this load's list through the field before the request goes out.
            this.filteredMatches = filteredMatches;
            recyclerView.setAdapter(null);
            RequestQueue requestQueue = Volley.newRequestQueue(context);
            // Same URL as the other loaders; only the kept type differs.
            Request<String> request = new StringRequest(Request.Method.GET, getActivity().getString(R.string.upurl1), new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // Hidden on any reply, as in every loader.
                    progressBar.setVisibility(View.GONE);
                    requestQueue.stop();
                    try {

                        JSONObject jsonObject = new JSONObject(response);


                        JSONArray jsonArray = jsonObject.getJSONArray("data");

                        // Iterates the full response; the Test check selects entries.
                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject jObj = jsonArray.getJSONObject(i);


                            // the date header goes to the first match of that date that the filter keeps
                            dateString.add(dateString.contains(jObj.getString("date_wise")) || !jObj.getString("match_type").equals("Test") ? "" : jObj.getString("date_wise"));

                            // Either the header date for this entry or "" when its date already
                            // has a header.
                            String date_wise = dateString.get(i);
                            String fav_team = jObj.getString("fav_team");
                            String matchs = jObj.getString("matchs");
                            String match_date = jObj.getString("match_date");
                            String match_id = jObj.getString("match_id");
                            String match_time = jObj.getString("match_time");
                            String match_type = jObj.getString("match_type");
                            String max_rate = jObj.getString("max_rate");
                            String min_rate = jObj.getString("min_rate");
                            String series = jObj.getString("series");
                            String team_a = jObj.getString("team_a");
                            String team_a_id = jObj.getString("team_a_id");
                            String team_a_img = jObj.getString("team_a_img");
                            String team_a_short = jObj.getString("team_a_short");
                            String team_b = jObj.getString("team_b");
                            String team_b_id = jObj.getString("team_b_id");
                            String team_b_img = jObj.getString("team_b_img");
                            String team_b_short = jObj.getString("team_b_short");
                            String venue = jObj.getString("venue");

                            //if the match type is Test, add it to the filtered list
                            if (match_type.equals("Test")) {
                                // Only exact "Test" entries reach the list; "test" in another case
                                // would be skipped.
                                filteredMatches.add(new MatchInfo(
                                        date_wise,
                                        fav_team,
                                        matchs,
                                        match_date,
                                        match_id,
                                        match_time,
                                        match_type,
                                        max_rate,
                                        min_rate,
                                        series,
                                        team_a,
                                        team_a_id,
                                        team_a_img,
                                        team_a_short,
                                        team_b,
                                        team_b_id,
                                        team_b_img,
                                        team_b_short,
                                        venue
                                ));


                                // rebuild the match adapter and wrap it with ad slots
                                matchAdapter = new UpcomingMatchesAdapter(filteredMatches, getActivity());
                                // The adapter is rebuilt after each kept entry, with the same ad
                                // wrapper settings as elsewhere.
                                AdAdapter adAdapter = AdAdapter.AdAdapterBuilder.create(SplashScreen.gnLink, matchAdapter, "custom_medium", getActivity(), SplashScreen.gnLink).setInterval(2).build();
                                // Never reached when the response has no Test entries, leaving the
                                // view empty from setAdapter(null).
                                recyclerView.setAdapter(adAdapter);


                            }

                        }

                    } catch (JSONException e) {
                        // JSON error
                        e.printStackTrace();

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // Failure handling matches the other loaders.
                    progressBar.setVisibility(View.GONE);
                    requestQueue.stop();
                    if (volleyError instanceof NoConnectionError) {
                    } else if (volleyError instanceof ServerError) {
                    } else if (volleyError instanceof AuthFailureError) {
                    } else if (volleyError instanceof NetworkError) {
                    } else if (volleyError instanceof TimeoutError) {
                        // Only a timeout produces a user-visible message.
                        Toast.makeText(context, "Oops. Timeout error!", Toast.LENGTH_LONG).show();

                    }

                }
            });
            // 5000 ms first timeout, Volley default retries and backoff.
            request.setRetryPolicy(new DefaultRetryPolicy(5000,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Sends the Test request on this call's own queue.
            requestQueue.add(request);
            request.setShouldCache(true);
            requestQueue.cancelAll(request);
    }

    /**
     * Runs before onCreate and onCreateView, so appContext is set before any button handler can
     * read it.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Captured only once, so after later re-attaches the first application context is kept.
        if (appContext == null)
            appContext = context.getApplicationContext();
    }

    /**
     * The framework recreates fragments through this no-argument constructor, so any input has to
     * arrive through the arguments bundle read in onCreate.
     */
    public UpcomingMatchesFragment() {
        // Required empty public constructor
    }

    /**
     * Copies the optional "param1" and "param2" arguments into fields; without an arguments bundle
     * both stay null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() returns null when no bundle was set, hence the check before reading the
        // keys.
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
    }

}
