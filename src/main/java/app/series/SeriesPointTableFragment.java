/*
 * Loads the points table for one series and shows it in a RecyclerView with ad rows mixed in. When
 * arguments exist, onCreateView finds the not-found text and the progress bar and passes series_id
 * to loadStandings. That method posts the id with Volley and turns each entry of the response's
 * "data" array into a PointTableRow. It shows the rows through a PointTableAdapter wrapped in an
 * AdAdapter. Without arguments, no request is made.
 */
package app.series;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import com.evratra.cricbuzz.cricketline.nebula.Ads.AdAdapter;
import com.evratra.cricbuzz.cricketline.nebula.R;
import com.evratra.cricbuzz.cricketline.nebula.SplashScreen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SeriesPointTableFragment extends Fragment {

    private RecyclerView recyclerView;
    /**
     * Filled in response order; the same list instance is passed to each adapter built while
     * parsing.
     */
    private List<PointTableRow> standings;
    TextView notFoundText;
    private PointTableAdapter adapter;
    ProgressBar progressBar;
    private Context context;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public SeriesPointTableFragment() {
        // Required empty public constructor
    }

    private void loadStandings(View rootView, final String series_id) {
        // The list view is configured before the request is queued, so it is ready when the
        // listener sets an adapter.
        recyclerView = (RecyclerView)rootView.findViewById(R.id.recyclerview_series_pointtable);
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        standings = new ArrayList<>();
        // A new queue is made for each load and is stopped by whichever listener runs.
        final RequestQueue requestQueue = Volley.newRequestQueue(getActivity());
        StringRequest _stringRequest;
        _stringRequest = new StringRequest(Request.Method.POST, getActivity().getString(R.string.serpurl1),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Hidden here and on an error; notFoundText is never shown.
                        progressBar.setVisibility(View.GONE);
                        // Stopping the queue after its one request ends the queue's dispatch
                        // threads.
                        requestQueue.stop();
                        try {
                            JSONObject objects = new JSONObject(response);
                            JSONArray array = objects.getJSONArray("data");
                            // Row order on screen follows the server's array order; nothing here
                            // sorts by points.
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jsonObject = array.getJSONObject(i);
                                // The seven JSON keys are passed to the constructor in this fixed
                                // order. A missing key throws JSONException, which ends the loop
                                // with earlier rows kept.
                                PointTableRow match = new PointTableRow(
                                        jsonObject.getString("L"),
                                        jsonObject.getString("NR"),
                                        jsonObject.getString("NRR"),
                                        jsonObject.getString("P"),
                                        jsonObject.getString("Pts"),
                                        jsonObject.getString("teams"),
                                        jsonObject.getString("W")

                                );
                                standings.add(match);
                                // The table adapter and its ad wrapper are rebuilt after each row,
                                // so the screen reflects the rows parsed so far; with an empty
                                // "data" array, no adapter is set.
                                adapter = new PointTableAdapter(standings, context);

                                // Wraps the table adapter so an ad row appears every 2 items
                                AdAdapter adAdapter =
                                        AdAdapter.AdAdapterBuilder.create(SplashScreen.gnLink, adapter, "custom_medium", getActivity(), SplashScreen.gnLink)
                                                .setInterval(2)
                                                .build();

                                recyclerView.setAdapter(adAdapter);
                            }
                        } catch (JSONException e) {
                            // A parse failure is only logged; the progress bar is already hidden
                            // by then.
                            e.printStackTrace();
                        }

                    }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // No error type is handled further; the screen hides its spinner and shows nothing.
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
                // Sent as the POST form body, carrying only series_id.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_series_point_table, container, false);
        notFoundText = (TextView)rootView.findViewById(R.id.tv_series_pointtable_notfound);
        // Both views are looked up before loadStandings is called, so the listeners can use
        // progressBar when the reply arrives.
        progressBar = (ProgressBar)rootView.findViewById(R.id.progress_series_pointable);
            Bundle args = getArguments();
        if (args != null){
            String series_id = args.getString("series_id");
            // Only called when arguments exist; a missing series_id key gives null, which goes
            // into the params as it stands.
            loadStandings(rootView, series_id);
        }
        return rootView;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate reads the ARG_PARAM1 and ARG_PARAM2 keys, which differ from the series_id key
        // that onCreateView reads.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }
}
