/*
 * Shows the home list of matches, loaded with Volley as soon as the view is created.
 * loadHomeMatches sends a GET to the hommurl1 string resource and turns each entry of the "data"
 * array into a HomeMatchItem. It then sets an AdAdapter wrapping a HomeMatchAdapter on the
 * RecyclerView. A TimeoutError starts the whole load again, while other errors only hide the
 * progress bar. The list is loaded once per created view, plus once for every timeout.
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
import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;

import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeMatchesFragment extends Fragment implements MatchListener {
    Context appContext = AppContextHolder.getContext();
    ProgressBar progressBar;
    private String lastQuery = "";
    private View rootView;
    private final String channelId
            = "personal_notifications";
    private final int channelVersion
            = 1;
    Handler handler = new Handler();

    private String param1;
    private String param2;

    /**
     * Replaced with a new list at the start of each load; the response listener adds to whatever
     * list this field holds when it runs, not to a copy taken when the load started.
     */
    private List<HomeMatchItem> matches;
    private RecyclerView recyclerView;
    private HomeMatchAdapter adapter;
    private Context context;


    public HomeMatchesFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        // Setting ProgressBar

        rootView = inflater.inflate(R.layout.fragment_home_list, container, false);
        // Views are looked up before loadHomeMatches runs, since the load uses recyclerView right
        // away and the listeners later use progressBar.
        progressBar = rootView.findViewById(R.id.progress_homeApi);
        recyclerView = rootView.findViewById(R.id.recyclerview_live_home);

        // Loads at once with no delay; the fragment has no onResume override, so coming back to it
        // does not reload.
        loadHomeMatches();


        return rootView;
    }


    public void loadHomeMatches() {
        final ArrayList<String> date = new ArrayList<>();
        recyclerView.setHasFixedSize(true);
        // The layout manager is built with the application context, while the adapter below gets
        // the activity.
        recyclerView.setLayoutManager(new LinearLayoutManager(appContext));

        matches = new ArrayList<>();


        RequestQueue requestQueue = Volley.newRequestQueue(appContext);

        // getActivity() must be non-null here because the URL is read through the activity.
        final Request<String> request = new StringRequest(Request
                .Method.GET, getActivity().getString(R.string.hommurl1),


                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressBar.setVisibility(View.GONE);
                        // Each load creates its own queue, so stopping it after the single
                        // response ends only this load's queue.
                        requestQueue.stop();
                        try {
                            JSONObject jsonObject1 = new JSONObject(response);
                            JSONArray jsonArray = jsonObject1.getJSONArray("data");

                            //traversing through all the object


                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                String favteam= jsonObject.getString("fav_team");
                                String matchdetail= jsonObject.getString("matchs");

                                // only the first match of each date carries the date header
                                date.add(date.contains(jsonObject.getString("match_date")) ? "" : jsonObject.getString("match_date"));


                                // date.get(i) is the entry just added for this row. With
                                // match_date values D1, D1, D2, D1 the list becomes D1, empty, D2,
                                // empty, because contains checks all earlier rows, not only the
                                // one before.
                                final HomeMatchItem matches1 = new HomeMatchItem(favteam,matchdetail, date.get(i), jsonObject.getString("match_id"),
                                        jsonObject.getString("match_status"), jsonObject.getString("match_time"),
                                        jsonObject.getString("match_type"), jsonObject.getString("max_rate"),
                                        jsonObject.getString("min_rate"),
                                        jsonObject.getString("result"),
                                        jsonObject.getString("series"),
                                        jsonObject.getString("session"),
                                        jsonObject.getString("s_max"),
                                        jsonObject.getString("s_min"),
                                        jsonObject.getString("s_ovr"),
                                        jsonObject.getString("team_a"),
                                        jsonObject.getString("team_a_id"),
                                        jsonObject.getString("team_a_img"),
                                        jsonObject.getString("team_a_short"),
                                        jsonObject.getString("team_b"),
                                        jsonObject.getString("team_b_id"),
                                        jsonObject.getString("team_b_img"),
                                        jsonObject.getString("team_b_short"),
                                        jsonObject.getString("venue")
                                );

                                // A missing key in any row throws before this add, so that row and
                                // every row after it are left out while earlier rows remain.
                                matches.add(matches1);

                                // The adapter gets an empty anonymous MatchListener rather than
                                // this fragment. It is rebuilt, with its ad wrapper, for every row
                                // over the same growing list, so after the loop all parsed rows
                                // are shown.
                                adapter = new HomeMatchAdapter(matches, getActivity(), new MatchListener() {
                                });


                                AdAdapter adAdapter = AdAdapter.AdAdapterBuilder.create(SplashScreen.gnLink, adapter, "custom_medium", getActivity(), SplashScreen.gnLink).setInterval(2).build();

                                recyclerView.setAdapter(adAdapter);
                                // refresh is called on each new adapter after it is attached, once
                                // per row.
                                adapter.refresh();
                            }


                        } catch (JSONException e) {
                            // Parse errors are only logged and no reload follows, unlike a
                            // timeout.
                            e.printStackTrace();

                        }

                    }

                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressBar.setVisibility(View.GONE);
                        requestQueue.stop();
                        // only the last error type triggers a reload
                        if (error instanceof NoConnectionError) {
                        } else if (error instanceof ServerError) {
                        } else if (error instanceof AuthFailureError) {
                        } else if (error instanceof NetworkError) {
                        } else if (error instanceof TimeoutError) {
                            // Only a TimeoutError starts a fresh load, which uses a new queue and
                            // list, with the spinner hidden. The other listed types, and any
                            // unlisted ones, do nothing more.
                            loadHomeMatches();
                        }

                    }
                });
        // Each attempt may wait up to 100000 ms, so a TimeoutError, and the reload it causes, can
        // take a long time to arrive. Retries and backoff use Volley's defaults.
        request.setRetryPolicy(new DefaultRetryPolicy(100000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(request);
        request.setShouldCache(true);
        requestQueue.cancelAll(request);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are optional; param1 and param2 stay null when none were set.
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
    }
}
