/*
 * Shows one match's details and both teams' player lists. onCreateView reads match_id and
 * matchStatus from the arguments, binds the views and sets up two RecyclerViews whose
 * SquadAdapters are fed from teamAPlayers and teamBPlayers. The match details do not come from a
 * direct request here but from a local "MyInfoData" broadcast, which dataReceiver gets only
 * between onResume and onPause. Parsing it fills the header views and then, depending on whether
 * the toss field is empty, asks MatchApi for players through loadSquad or loadPlayingXI. Those
 * callbacks clear and refill the two lists and hand them to the adapters.
 */
package app.livescore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evratra.cricbuzz.cricketline.nebula.Ads.AdAdapter;
import com.evratra.cricbuzz.cricketline.nebula.Ads.InterstitialAds;
import com.evratra.cricbuzz.cricketline.nebula.R;
import com.evratra.cricbuzz.cricketline.nebula.SplashScreen;
import com.evratra.cricbuzz.cricketline.nebula.experts.AllPredictions;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import common.AppContextHolder;
import callback.PlayersCallback;
import callback.SquadCallback;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import json.JsonResult;
import service.MatchApi;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchInfoFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String param1Value;
    private String param2Value;

    ProgressBar progressBar;
    /**
     * Fetched once when the fragment object is built, before any view exists; the two
     * LinearLayoutManagers are created with it.
     */
    Context appContext = AppContextHolder.getContext();
    private Context context;

    // Views
    TextView seriesText;
    TextView matchNumberText;
    TextView dateTimeText;
    TextView venueText;
    TextView tossText;
    TextView team1NameText;
    TextView team2NameText;
    ImageView team1Logo;
    ImageView team2Logo;
    TextView team1SquadTitle;
    TextView team2SquadTitle;
    LinearLayout liveInfoLayout;
    LinearLayout matchInfoLayout;
    RelativeLayout seriesLayout;
    CardView predictionCard;
    RelativeLayout predictionLayout1;
    RelativeLayout predictionLayout2;
    TextView predictionCloseText;

    private RecyclerView teamASquadList;
    private RecyclerView teamBSquadList;

    /**
     * Created in initViews and passed to the adapters; the load callbacks clear and refill these
     * same lists and hand them to the adapters again.
     */
    private List<SquadPlayer> teamAPlayers;
    private List<SquadPlayer> teamBPlayers;
    private SquadAdapter teamAAdapter;
    private SquadAdapter teamBAdapter;

    private final String matchInfoUrl = "http://api.scores.example/webservices/matchInfo/API_KEY";
    private final String playersUrl = "http://api.scores.example/webservices/playersByMatchId/API_KEY";
    private final String squadUrl = "http://api.scores.example/webservices/squadByMatchId/API_KEY";

    /**
     * Stays empty until onCreateView reads the arguments; it keys both MatchApi requests and is
     * passed to AllPredictions.
     */
    String matchId = "";
    /**
     * Compared with "Live" in dataReceiver to decide whether liveInfoLayout is shown.
     */
    String matchStatus = "";

    public MatchInfoFragment() {
        // Required empty public constructor
    }

    /**
     * Closing the prediction card waits for the interstitial to report onAdClosed before hiding
     * it.
     */
    private void initPredictionCard(View view) {
        predictionCard                  = view.findViewById(R.id.cardview_info_prediction);
        predictionCloseText             = view.findViewById(R.id.textview_info_prediction_close);
        predictionCloseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialAds.showAd(getActivity(), false, new InterstitialAds.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        predictionCard.setVisibility(View.GONE);
                    }
                });
            }
        });
        // The lambda reads matchId at click time, not when it is built, so it uses the value set
        // in onCreateView. Both prediction layouts share this one listener.
        View.OnClickListener openPredictions = v -> startActivity(new Intent(getActivity(), AllPredictions.class).putExtra("match_id", matchId));
        predictionLayout1.setOnClickListener(openPredictions);
        predictionLayout2.setOnClickListener(openPredictions);
    }

    private void initViews(View view) {
        progressBar             = view.findViewById(R.id.progress_matchinfo_main);
        seriesText              = view.findViewById(R.id.tv_matchinfo_series);
        matchNumberText         = view.findViewById(R.id.tv_matchinfo_matchno);
        dateTimeText            = view.findViewById(R.id.tv_matchinfo_datetime);
        venueText               = view.findViewById(R.id.tv_matchinfo_venue);
        tossText                = view.findViewById(R.id.tv_matchinfo_tosswon);
        team1NameText           = view.findViewById(R.id.textview_team1_matchinfo);
        team2NameText           = view.findViewById(R.id.textview_team2_matchinfo);
        team1Logo               = view.findViewById(R.id.imageview_team1_matchinfo);
        team2Logo               = view.findViewById(R.id.imageview_team2_matchinfo);
        team1SquadTitle         = view.findViewById(R.id.tv_squad_team1);
        team2SquadTitle         = view.findViewById(R.id.tv_squad_team2);
        liveInfoLayout          = view.findViewById(R.id.linearlayout_teamateamb_show);
        matchInfoLayout         = view.findViewById(R.id.linerlayout_matchinfo);
        seriesLayout            = view.findViewById(R.id.relative_matchinfo_seriesclic);

        predictionLayout1     = view.findViewById(R.id.relative_info_prediction1);
        predictionLayout2     = view.findViewById(R.id.relative_info_prediction2);

        teamASquadList              = view.findViewById(R.id.recyclerview_squad_player);
        // Nested scrolling is turned off so the list moves with its scrolling parent, and the
        // fixed-size flag tells the RecyclerView that content changes do not resize it.
        teamASquadList.setNestedScrollingEnabled(false);
        teamASquadList.setHasFixedSize(true);
        teamASquadList.setLayoutManager(new LinearLayoutManager(appContext));
        teamAPlayers                = new ArrayList<>();
        // The cast succeeds because teamAPlayers was created as an ArrayList on the line above.
        teamAAdapter                = new SquadAdapter((ArrayList<SquadPlayer>) teamAPlayers, context);

        // The RecyclerView is given the AdAdapter wrapper rather than teamAAdapter; player data
        // still enters through teamAAdapter.updatePlayers in the load callbacks.
        teamASquadList.setAdapter(AdAdapter.AdAdapterBuilder.create(SplashScreen.gnLink, teamAAdapter, "custom_medium", getActivity(), SplashScreen.gnLink)
                .setInterval(2)
                .build());

        // Team B gets the same setup with its own list, adapter and wrapper, so the two teams
        // never share data.
        teamBSquadList              = view.findViewById(R.id.recyclerview_squad_player2);
        teamBSquadList.setNestedScrollingEnabled(false);
        teamBSquadList.setHasFixedSize(true);
        teamBSquadList.setLayoutManager(new LinearLayoutManager(appContext));
        teamBPlayers                = new ArrayList<>();
        teamBAdapter                = new SquadAdapter((ArrayList<SquadPlayer>) teamBPlayers, context);

        teamBSquadList.setAdapter(AdAdapter.AdAdapterBuilder.create(SplashScreen.gnLink, teamBAdapter, "custom_medium", getActivity(), SplashScreen.gnLink)
                .setInterval(2)
                .build());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_match_info, container, false);

        // The arguments are read before initViews, so matchId is set before any click handler or
        // broadcast uses it. If the arguments exist but lack a key, Bundle.getString returns null
        // and replaces the empty default.
        Bundle arguments = getArguments();
        if (arguments != null) {
            matchId = arguments.getString("match_id");
            matchStatus = arguments.getString("matchStatus");
        }

        // The order matters: initViews assigns predictionLayout1 and predictionLayout2, which
        // initPredictionCard then attaches listeners to.
        initViews(view);
        initPredictionCard(view);
        return view;
    }

    /**
     * Handles the broadcast whose "data" extra is a JSON string with a nested "data" object that
     * holds the match fields read below.
     */
    BroadcastReceiver dataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                try {
                    // The spinner is hidden and the info layout shown before parsing, so they
                    // switch even when a missing field raises the JSONException that stops the
                    // rest.
                    progressBar.setVisibility(View.GONE);
                    matchInfoLayout.setVisibility(View.VISIBLE);

                    // Load Data
                    String jsonData = intent.getStringExtra("data");
                    JSONObject receivedJsonObject = new JSONObject(jsonData);
                    JSONObject dataObject = receivedJsonObject.getJSONObject("data");

                    // Load MatchInfo.....
                    String matchNo = dataObject.getString("matchs");
                    String matchType = dataObject.getString("match_type");
                    matchNumberText.setText(matchNo + ", " + matchType);

                    String matchDate = dataObject.getString("match_date");
                    String matchTime = dataObject.getString("match_time");
                    dateTimeText.setText(matchDate + ", " + matchTime);

                    String series = dataObject.getString("series");
                    seriesText.setText(series);

                    String venue = dataObject.getString("venue");
                    venueText.setText(venue);

                    // Team One....
                    String team1Name = dataObject.getString("team_a");
                    // The value is discarded, but the call still throws if team_a_id is missing,
                    // so the field is effectively required.
                    dataObject.getString("team_a_id");
                    String team1LogoUrl = dataObject.getString("team_a_img");
                    String team1ShortName = dataObject.getString("team_a_short");
                    // Only the short name goes in the header; the full name from team_a is used
                    // for the squad title further down.
                    team1NameText.setText(team1ShortName);
                    // Picasso shows the placeholder until the logo loads, then fits and
                    // center-crops the image to the ImageView.
                    Picasso.get().load(team1LogoUrl)
                            .fit()
                            .centerCrop()
                            .placeholder(R.drawable.cricchamp_blacknwhite)
                            .into(team1Logo);

                    // Team Two...
                    String team2Name = dataObject.getString("team_b");
                    // As for team A, team_b_id is read only to require that it is present.
                    dataObject.getString("team_b_id");
                    String team2LogoUrl = dataObject.getString("team_b_img");
                    String team2ShortName = dataObject.getString("team_b_short");
                    team2NameText.setText(team2ShortName);
                    Picasso.get().load(team2LogoUrl)
                            .fit()
                            .centerCrop()
                            .placeholder(R.drawable.cricchamp_blacknwhite)
                            .into(team2Logo);

                    // Toss Update......
                    String toss = dataObject.getString("toss");

                    // Setting even an empty listener makes the series row clickable; it is set
                    // again on every broadcast.
                    seriesLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // no action
                        }
                    });

                    // An empty toss string leads to "Squad" titles and loadSquad; any other value
                    // is shown as is, with "Playing XI" titles and loadPlayingXI. Example: an
                    // empty toss and team_a "Lions" give "Squad - Lions".
                    if (toss.equals("")) {
                        tossText.setText("Now Toss Not Available");
                        team1SquadTitle.setText("Squad - " + team1Name);
                        team2SquadTitle.setText("Squad - " + team2Name);
                        loadSquad();
                    } else {
                        tossText.setText(toss);
                        team1SquadTitle.setText("Playing XI - " + team1Name);
                        team2SquadTitle.setText("Playing XI - " + team2Name);
                        loadPlayingXI();
                    }

                    // The layout is only shown here, for the exact string "Live"; nothing in this
                    // receiver hides it again.
                    if (matchStatus.equals("Live")) {
                        liveInfoLayout.setVisibility(View.VISIBLE);
                    }

                } catch (JSONException e) {
                    // A parse failure is only printed, and views filled before the failing field
                    // keep their new values.
                    e.printStackTrace();
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // The same dataReceiver instance is registered here and unregistered in onPause(), so the pair
        // must keep using this field.
        LocalBroadcastManager.getInstance(getActivity())
                .registerReceiver(dataReceiver, new IntentFilter("MyInfoData"));
    }

    @Override
    public void onPause() {
        super.onPause();
        // After this, "MyInfoData" broadcasts no longer reach the fragment, so the screen updates
        // only from data sent while it is resumed.
        LocalBroadcastManager.getInstance(getActivity())
                .unregisterReceiver(dataReceiver);
    }


    public void loadSquad() {
        // Runs when the toss is empty and requests getPlayers; the response is parsed from its
        // string form into the data.team_a and data.team_b player arrays.
        MatchApi.getInstance().getPlayers(matchId, new PlayersCallback() {
            @Override
            public void onResponse(JsonResult apiResponse) {
                try {
                    JSONObject receivedJsonObject = new JSONObject(apiResponse.toString());
                    JSONObject dataObject = receivedJsonObject.getJSONObject("data");
                    JSONObject team1 = dataObject.getJSONObject("team_a");
                    JSONArray teamOnePlayerList = team1.getJSONArray("player");
                    // The list is cleared right before refilling, so repeated broadcasts replace
                    // the players instead of adding duplicates.
                    teamAPlayers.clear();

                    for (int i=0; i<teamOnePlayerList.length(); i++) {
                        JSONObject player = teamOnePlayerList.getJSONObject(i);
                        String playerImageUrl = player.getString("image");
                        String playerName = player.getString("name");
                        String playerRole = player.getString("play_role");
                        teamAPlayers.add(new SquadPlayer(
                                playerImageUrl,
                                playerName,
                                playerRole
                        ));
                        // The list is handed to the adapter after each added player, so the
                        // adapter sees it grow one entry at a time.
                        teamAAdapter.updatePlayers(teamAPlayers);
                    }

                    // If team_a parses but team_b then throws, team A shows the new players while
                    // team B keeps its earlier list.
                    JSONObject team2 = dataObject.getJSONObject("team_b");
                    JSONArray teamTwoPlayerList = team2.getJSONArray("player");

                    teamBPlayers.clear();

                    for (int i = 0; i < teamTwoPlayerList.length(); i++) {
                        JSONObject player = teamTwoPlayerList.getJSONObject(i);
                        String playerImageUrl = player.getString("image");
                        String playerName = player.getString("name");
                        String playerRole = player.getString("play_role");
                        teamBPlayers.add(new SquadPlayer(
                                playerImageUrl,
                                playerName,
                                playerRole
                        ));
                        teamBAdapter.updatePlayers(teamBPlayers);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    public void loadPlayingXI() {
        // Runs when a toss result exists and requests getSquad, then fills both lists the same way
        // loadSquad does, from the same data.team_a and data.team_b player structure.
        MatchApi.getInstance().getSquad(matchId, new SquadCallback() {
            @Override
            public void onResponse(JsonResult apiResponse) {
                try {
                    JSONObject receivedJsonObject = new JSONObject(apiResponse.toString());
                    JSONObject dataObject = receivedJsonObject.getJSONObject("data");

                    JSONObject team1 = dataObject.getJSONObject("team_a");
                    JSONArray teamOnePlayingXI = team1.getJSONArray("player");

                    // Clearing first means this response replaces any list filled by an earlier
                    // loadSquad or loadPlayingXI call.
                    teamAPlayers.clear();

                    for (int i=0; i<teamOnePlayingXI.length(); i++) {
                        JSONObject player = teamOnePlayingXI.getJSONObject(i);
                        String playerImageUrl = player.getString("image");
                        String playerName = player.getString("name");
                        String playerRole = player.getString("play_role");
                        teamAPlayers.add(new SquadPlayer(
                                playerImageUrl,
                                playerName,
                                playerRole
                        ));
                        teamAAdapter.updatePlayers(teamAPlayers);
                    }

                    JSONObject team2 = dataObject.getJSONObject("team_b");
                    JSONArray teamTwoPlayingXI = team2.getJSONArray("player");

                    // Team B is cleared only once team A has parsed fully, so a team A failure
                    // leaves team B unchanged.
                    teamBPlayers.clear();

                    for (int i=0; i<teamTwoPlayingXI.length(); i++) {
                        JSONObject player = teamTwoPlayingXI.getJSONObject(i);
                        String playerImageUrl = player.getString("image");
                        String playerName = player.getString("name");
                        String playerRole = player.getString("play_role");
                        teamBPlayers.add(new SquadPlayer(
                                playerImageUrl,
                                playerName,
                                playerRole
                        ));
                        teamBAdapter.updatePlayers(teamBPlayers);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before onCreateView, which reads match_id and matchStatus from the same arguments
        // Bundle separately.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1Value = getArguments().getString(ARG_PARAM1);
            param2Value = getArguments().getString(ARG_PARAM2);
        }
    }
}
