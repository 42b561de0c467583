/*
 * Shows a list of completed matches fetched over HTTP with Volley. After the view is inflated, one
 * load is posted to run 800 ms later and another runs on every resume, so the first showing of the
 * screen can start two loads. Each load builds a fresh request queue and item list, sends a GET to
 * the URL in the comurl1 string resource, and parses its "data" array into CompletedMatchItem
 * objects. It then sets an AdAdapter wrapping a MatchAdapter on the RecyclerView. The progress bar
 * and recycler view found in onCreateView must exist before any load runs.
 */
package app.match;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.AppContextHolder;
import app.upcoming.CompletedMatchItem;
import app.upcoming.MatchAdapter;

import com.evratra.cricbuzz.cricketline.nebula.Ads.AdAdapter;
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

public class CompletedMatchesFragment extends Fragment {
    private String param1;
    private String param2;
    ProgressBar progressBar;
    Context context = AppContextHolder.getContext();
    private RecyclerView recyclerView;
    /**
     * Points at the list of the latest load; each load replaces it rather than clearing it.
     */
    private List<CompletedMatchItem> matches;
    /**
     * Set to a new MatchAdapter for each parsed row, so after a full parse it covers every item of
     * the latest list.
     */
    private MatchAdapter adapter;
    private final String channelId
            = "personal_notifications";

    private final int channelVersion
            = 1;



    public CompletedMatchesFragment() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment



        final View rootView = inflater.inflate(R.layout.fragment_completed_matches, container, false);


        // Both views are looked up here and used by every later load, so loadCompletedMatches must
        // not run before onCreateView.
        progressBar = rootView.findViewById(R.id.progress_recent_homeapi);
        recyclerView = rootView.findViewById(R.id.recyclerview_completed);
        // The first load runs 800 ms after the view is created, on the thread that created the
        // Handler, if the screen is still shown then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) loadCompletedMatches();
            }
        }, 800);



        return rootView;
    }


    @Override
    public void onResume(){
        super.onResume();
        // Runs on every resume, including the first one just after onCreateView, in addition to
        // the delayed load posted there.
        loadCompletedMatches();
    }


    public void loadCompletedMatches(){
        final ArrayList<String> date = new ArrayList<>();
        // These settings are applied again on each load, and each load sets a new
        // LinearLayoutManager in place of the earlier one.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each load fills its own list, so nothing from an earlier or overlapping load is carried over.
        final List<CompletedMatchItem> matches = new ArrayList<>();
        this.matches = matches;

        RequestQueue requestQueue = Volley.newRequestQueue(context);

        // The URL is read through the activity, so getActivity() must be non-null when a load
        // starts; the listeners below run later, when the response or error arrives.
        final Request<String> stringRequest = new StringRequest(Request.Method.GET, getActivity().getString(R.string.comurl1),

                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The spinner is hidden on any response, even one that fails to parse, and
                        // on a network error.
                        progressBar.setVisibility(View.GONE);
                        // Each load owns its own queue, so stopping it here ends only this load's
                        // queue and leaves other loads alone.
                        requestQueue.stop();
                        try {
                            JSONObject jsonObject1 = new JSONObject(response);
                            JSONArray jsonArray = jsonObject1.getJSONArray("data");

                            //traversing through all the object

                            for (int i = 0; i < jsonArray.length(); i++) {
                                // With date_wise values A, A, B the date list becomes A, empty, B.
                                // One entry is added per row, so date.get(i) is always the entry
                                // just added for row i.
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                // only the first match of each date carries the date header
                                date.add(date.contains(jsonObject.getString("date_wise")) ? "" : jsonObject.getString("date_wise"));

                                // Every field is read with getString, which throws JSONException
                                // when a key is missing; rows added before that row stay in the
                                // list and on screen, and that row and all later ones are dropped.
                                final CompletedMatchItem matches1 = new CompletedMatchItem(date.get(i),jsonObject.getString("matchs"), jsonObject.getString("match_date"), jsonObject.getString("match_id"),
                                        jsonObject.getString("match_time"), jsonObject.getString("match_type"),jsonObject.getString("result"),jsonObject.getString("series"),jsonObject.getString("team_a"),
                                        jsonObject.getString("team_a_id"), jsonObject.getString("team_a_img"),
                                        jsonObject.getString("team_a_short"),
                                        jsonObject.getString("team_a_over"),
                                        jsonObject.getString("team_a_scores"),
                                        jsonObject.getString("team_b"),
                                        jsonObject.getString("team_b_id"), jsonObject.getString("team_b_img"),
                                        jsonObject.getString("team_b_short"),
                                        jsonObject.getString("team_b_over"),
                                        jsonObject.getString("team_b_scores")

                                );
                                matches.add(matches1);

                                // The adapter and its ad wrapper are rebuilt for every row over
                                // the same growing list, so after the loop the RecyclerView shows
                                // all parsed rows. An empty data array leaves whatever adapter was
                                // set before.
                                adapter= new MatchAdapter(matches,getActivity());



                                AdAdapter adAdapter= AdAdapter.AdAdapterBuilder.create(SplashScreen.gnLink,adapter,"custom_medium",getActivity(),SplashScreen.gnLink).setInterval(2).build();
                                 recyclerView.setAdapter(adAdapter);
                            }
                        } catch (JSONException e) {
                            // Parse failures are only logged; the spinner is already hidden, so
                            // the screen keeps whatever rows were added.
                            e.printStackTrace();

                        }

                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressBar.setVisibility(View.GONE);
                        requestQueue.stop();
                    }
                });

        // Each attempt waits up to 5000 ms, with Volley's default retry count and backoff
        // multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(stringRequest);
        stringRequest.setShouldCache(true);
        requestQueue.cancelAll(stringRequest);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppContextHolder.getContext();
        // Arguments are optional; param1 and param2 stay null when none were set.
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
    }
}
