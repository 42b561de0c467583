/*
 * Shows recent completed matches. onCreateView inflates the layout, wires the fixtures link and
 * starts one fetch of the recent-matches feed. loadRecentMatches requests the URL held in the
 * comurl1 string resource through Volley and parses the response's "data" array into
 * CompletedMatchItem objects. Those items go to a MatchAdapter, which is wrapped in an AdAdapter
 * before it is set on the RecyclerView. Both the success and error listeners hide the progress bar
 * and stop the request queue. The fixtures link shows an interstitial ad and puts FixturesFragment
 * into main_frame once the ad closes.
 */
package app.upcoming;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fixture.FixturesFragment;

import com.evratra.cricbuzz.cricketline.nebula.Ads.AdAdapter;
import com.evratra.cricbuzz.cricketline.nebula.Ads.InterstitialAds;
import com.evratra.cricbuzz.cricketline.nebula.R;
import com.evratra.cricbuzz.cricketline.nebula.SplashScreen;

import java.util.ArrayList;
import java.util.List;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecentMatchesFragment extends Fragment {
    private final String notificationTopic = "personal_notifications";
    private final int initialPage = 1;
    private String paramOne;
    private String paramTwo;
    private RecyclerView recyclerView;
    private MatchAdapter matchAdapter;
    /**
     * A new list is created on each load and filled by the response listener. The adapters read it
     * by reference.
     */
    private List<CompletedMatchItem> matches;
    private View rootView;
    ProgressBar progressBar;
    TextView upcomingFixtureView;


    public RecentMatchesFragment() {}

    private void loadRecentMatches() {
        // Holds one header string per parsed item. Each entry is the item's date, or empty if that
        // date has already been seen.
        ArrayList<String> dates = new ArrayList<>();

        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        matches = new ArrayList<>();

        // A new queue is created for every load. Both response listeners stop it once the single
        // request finishes.
        RequestQueue queue = Volley.newRequestQueue(getActivity());

        Request<String> jsonRequest = new StringRequest(Request.Method.GET, getActivity().getString(R.string.comurl1),

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // The progress bar is hidden before parsing starts, so a parse failure
                        // also leaves it hidden.
                        progressBar.setVisibility(View.GONE);
                        queue.stop();

                        try {
                            //Parsing the fetched Json Object
                            //converting it to a json array

                            JSONObject jobject = new JSONObject(response);
                            // A missing "data" key throws a JSONException, which the catch below
                            // handles. A missing field in any item stops parsing at that item.
                            JSONArray array = jobject.getJSONArray("data");

                            //Traversing through all the object
                            for (int i = 0; i < array.length(); i++) {
                                //Getting match object from json array
                                JSONObject cric = array.getJSONObject(i);

                                //Adding the match to the list; the date is only shown on its first match

                                dates.add(dates.contains(cric.getString("date_wise"))?"":cric.getString("date_wise"));
                                // dates.get(i) matches item i because the line above adds exactly
                                // one entry per item. For example, date_wise values A, A, B give
                                // headers "A", "", "B". The contains check still finds the first
                                // "A" because only repeated dates are stored as empty strings.
                                matches.add(new CompletedMatchItem(

                                        dates.get(i),
                                        cric.getString("matchs"),
                                        cric.getString("match_date"),
                                        cric.getString("match_id"),
                                        cric.getString("match_time"),
                                        cric.getString("match_type"),
                                        cric.getString("result"),
                                        cric.getString("series"),
                                        cric.getString("team_a"),
                                        cric.getString("team_a_id"),
                                        cric.getString("team_a_img"),
                                        cric.getString("team_a_short"),
                                        cric.getString("team_a_over"),
                                        cric.getString("team_a_scores"),
                                        cric.getString("team_b"),
                                        cric.getString("team_b_id"),
                                        cric.getString("team_b_img"),
                                        cric.getString("team_b_short"),
                                        cric.getString("team_b_over"),
                                        cric.getString("team_b_scores")));
                                //Finally initializing our adapter
                                matchAdapter = new MatchAdapter(matches,getActivity());

                                // Native Ads integration
                                AdAdapter adAdapter = AdAdapter.AdAdapterBuilder.create(
                                        SplashScreen.gnLink,
                                        matchAdapter,
                                        "custom_medium",
                                        getActivity(),
                                        SplashScreen.gnLink
                                ).setInterval(2).build();

                                //Adding adapter to recyclerview
                                recyclerView.setAdapter(adAdapter);
                            }

                        } catch (JSONException e) {
                            // If parsing fails, items parsed before the failure stay in the list,
                            // and the adapter set on the last finished pass stays in the
                            // RecyclerView. The only other effect is the printed stack trace.
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network error, only the progress bar is hidden and the queue
                        // stopped. The list stays empty and no adapter is set.
                        progressBar.setVisibility(View.GONE);
                        queue.stop();
                    }
                });

        //Adding our request to the queue
        jsonRequest.setRetryPolicy(new DefaultRetryPolicy(5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The retry policy is set before the request is queued. It allows 5000 ms per attempt,
        // with Volley's default retry count and backoff multiplier.
        queue.add(jsonRequest);
        jsonRequest.setShouldCache(true);
        queue.cancelAll(jsonRequest);
    }

    private void setupFixtureClick(){
        upcomingFixtureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Boolean timeOff=false;
                InterstitialAds.showAd(getActivity(),timeOff, new InterstitialAds.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        // The fixtures screen replaces the screen in the activity's main_frame only
                        // after the ad callback finishes.
                        FixturesFragment fixturesFragment=new FixturesFragment();
                        // The transaction uses getActivity() at the moment the ad closes, not when
                        // the link was clicked.
                        FragmentTransaction ft=getActivity().getSupportFragmentManager().beginTransaction();
                        ft.replace(R.id.main_frame,fixturesFragment);
                        ft.commit();
                    }
                });

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        rootView = inflater.inflate(R.layout.fragment_recent, container, false);
        upcomingFixtureView=rootView.findViewById(R.id.textview_upcomingFixture1);
        setupFixtureClick();
        // progressBar and recyclerView must be assigned before loadRecentMatches runs. That method
        // configures recyclerView right away, and its callbacks later use progressBar.
        progressBar=rootView.findViewById(R.id.progress_recentmain);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview_recent1);
        loadRecentMatches();
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are optional. Without them, paramOne and paramTwo stay null.
        if (getArguments() != null) {
            paramOne = getArguments().getString("param1");
            paramTwo = getArguments().getString("param2");
        }
    }
}
