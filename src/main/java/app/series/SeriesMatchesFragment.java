/*
 * Fetches the matches of one series and lists them in a RecyclerView. onCreateView takes series_id
 * and series_name from the arguments and sets the activity title. It calls loadMatches, which
 * posts series_id with Volley, parses the response's "data" array into UpcomingMatch objects and
 * hands them to an UpcomingMatchAdapter. Repeated dates are blanked while parsing so the adapter
 * can hide their headers. The progress bar is looked up before the request is sent, since both
 * listeners hide it.
 */
package app.series;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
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
import com.evratra.cricbuzz.cricketline.nebula.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SeriesMatchesFragment extends Fragment {

    private RecyclerView recyclerView;
    private UpcomingMatchAdapter adapter;
    private List<UpcomingMatch> matches;
    ProgressBar progressBar;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public SeriesMatchesFragment() {
        // Required empty public constructor
    }

    private void loadMatches(View rootView, final String series_id) {
        // Holds one entry per parsed match, in the same order as the "data" array, so dates.get(i)
        // is the header for match i.
        ArrayList<String> dates = new ArrayList<>();
        // The list view and its layout manager are set up before the request is queued, so they
        // are ready when the listener sets an adapter.
        recyclerView = (RecyclerView)rootView.findViewById(R.id.recyclerview_series_matches_upcoming);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        matches = new ArrayList<>();
        // A fresh queue is made for each load, and each listener stops it once a reply or error
        // arrives.
        final RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        StringRequest _stringRequest;
        _stringRequest = new StringRequest(Request.Method.POST, getActivity().getString(R.string.sempurl1),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The spinner is hidden on a response, and by the error listener.
                        progressBar.setVisibility(View.GONE);
                        // Stopping the queue after its one request ends the queue's dispatch
                        // threads; the queue is not used again.
                        requestQueue.stop();
                        try {
                            JSONObject objects = new JSONObject(response);
                            JSONArray array = objects.getJSONArray("data");

                            // For date_wise values A, A, B in that order, dates becomes A, empty,
                            // B, and each match takes its header from the same index.
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jsonObject = array.getJSONObject(i);

                                // A date already seen is stored as empty, so its header shows only once
                                if (dates.contains(jsonObject.getString("date_wise"))) {
                                    dates.add("");
                                }else {
                                    dates.add(jsonObject.getString("date_wise"));
                                }
                                // Each field is read with getString, which throws JSONException
                                // when a key is absent; the loop then stops, and matches already
                                // added stay listed.
                                UpcomingMatch match = new UpcomingMatch(
                                        dates.get(i),
                                        jsonObject.getString("fav_team"),
                                        jsonObject.getString("matchs"),
                                        jsonObject.getString("match_date"),
                                        jsonObject.getString("match_id"),
                                        jsonObject.getString("match_time"),
                                        jsonObject.getString("match_type"),
                                        jsonObject.getString("max_rate"),
                                        jsonObject.getString("min_rate"),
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

                                matches.add(match);
                                // The adapter is rebuilt and set after each match, so the screen
                                // already holds every match parsed so far; an empty "data" array
                                // sets no adapter at all.
                                adapter = new UpcomingMatchAdapter(matches, getActivity());
                                recyclerView.setAdapter(adapter);
                            }

                        } catch (JSONException e) {
                            // A malformed response is only logged, leaving the progress bar hidden
                            // and the list empty or partial.
                            e.printStackTrace();
                        }

                    }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // No error type is handled further, so a failure shows no message, only the
                // progress bar hidden.
                progressBar.setVisibility(View.GONE);
                requestQueue.stop();
                if (volleyError instanceof NetworkError) {

                } else if (volleyError instanceof ServerError) {

                } else if (volleyError instanceof AuthFailureError) {

                } else if (volleyError instanceof NoConnectionError) {

                } else if (volleyError instanceof TimeoutError) {

                }

            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Sent as the POST form body; series_id is the only parameter.
                Map<String, String> params = new HashMap<String, String>();
                params.put("series_id", series_id);
                return params;
            }

        };
        // Allows 50000 ms per attempt, with Volley's default retry count and backoff multiplier.
        _stringRequest.setRetryPolicy(new DefaultRetryPolicy(50000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(_stringRequest);

        _stringRequest.setShouldCache(true);
        requestQueue.cancelAll(_stringRequest);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootview = inflater.inflate(R.layout.fragment_series_matches, container, false);
        progressBar = (ProgressBar)rootview.findViewById(R.id.progress_series_matches);
        // Stays null when there are no arguments; in that case no load is started and the title is
        // set to null.
        String title = null;
                Bundle args = getArguments();
        if (args != null) {
            String series_id = args.getString("series_id");
             title = args.getString("series_name");
            loadMatches(rootview, series_id);

        }
        getActivity().setTitle(title);
        return rootview;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate reads the ARG_PARAM1 and ARG_PARAM2 keys into mParam1 and mParam2. These are
        // separate from the series_id and series_name keys that onCreateView uses.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
}
