/*
 * Shows a match scorecard: a team summary line plus batsman, bowler and fall-of-wicket lists, each
 * in its own RecyclerView behind an AdAdapter wrapper. While the fragment is resumed, a local
 * broadcast carries the scorecard as JSON text in its "data" extra. The receiver fills the lists
 * from innings "1" and relabels the innings buttons from keys "1" to "5". Tapping an innings
 * button shows an interstitial; when it closes, the callback clears the three shared lists,
 * restyles the buttons and calls the matching parseInnings method, which appends that innings'
 * rows. The loaded flags set by those callbacks stop later broadcasts from overwriting the chosen
 * innings with innings one.
 */
package app.livescore;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evratra.cricbuzz.cricketline.nebula.Ads.AdAdapter;
import com.evratra.cricbuzz.cricketline.nebula.Ads.InterstitialAds;
import com.evratra.cricbuzz.cricketline.nebula.R;
import com.evratra.cricbuzz.cricketline.nebula.SplashScreen;
import com.evratra.cricbuzz.cricketline.nebula.livepage.LiveScoreHome;

import common.AppContextHolder;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import scorecard.BowlerAdapter;
import scorecard.BowlerStats;
import scorecard.FallOfWicketAdapter;
import scorecard.FallOfWicketStats;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lifecycle order matters: onAttach sets appContext, onCreateView binds the views and builds the
 * empty lists, and only from onResume does the receiver run. Every parse method therefore assumes
 * the views and lists already exist.
 */
public class ScoreBoardFragment extends Fragment {
    private Context batsmanContext;
    private Context bowlerContext;
    private Context fallOfWicketContext;

    private String fragmentParam1;
    private String fragmentParam2;

    View rootView;
    /**
     * Application context taken in onAttach; the innings click callbacks resolve every button
     * colour through it, so it must be set before any button is tapped.
     */
    Context appContext;
    TextView teamNameText;
    TextView teamDetailsText, teamDetails2Text;
    TextView extrasText;
    /**
     * Buttons one to four get click listeners in setInningsClickListeners, while
     * updateInningsButtons labels buttons one to five and makes two to five visible when their
     * innings key exists.
     */
    Button inningsButton1, inningsButton2, inningsButton3, inningsButton4, inningsButton5;
    private RecyclerView batsmanList,bowlerList,fallOfWicketList;
    /**
     * Shared row lists: every parse step appends to them and the adapters are built over them, so
     * they must be emptied before another innings is loaded or rows would pile up.
     */
    List<BatsmanScore> batsmen;
    List<BowlerStats> bowlers;
    List<FallOfWicketStats> fallOfWickets;

    ProgressBar progressBar;

    /**
     * Read when the fragment object is constructed, before onAttach; it is used only to build the
     * three LinearLayoutManagers in bindViews.
     */
    Context layoutContext = AppContextHolder.getContext();

    boolean onStart = false;
    /**
     * These flags only ever change from false to true in this class, so once an innings tap sets
     * one, broadcasts stop rewriting the lists for the rest of this fragment instance's life.
     */
    boolean innings1Loaded = false;
    boolean innings2Loaded = false;
    boolean innings3Loaded = false;
    boolean innings4Loaded = false;
    LinearLayout noImageLayout;
    LinearLayout scoreboardLayout;
    private ScoreboardAdapter batsmanAdapter;
    private BowlerAdapter bowlerAdapter;
    private FallOfWicketAdapter fallOfWicketAdapter;
    /**
     * Static, so it is shared by every instance and overwritten by each onCreateView; it becomes
     * null when a fragment is created without arguments.
     */
    public static String matchId;

    public ScoreBoardFragment(){
        // Required empty public constructor
    }

    /**
     * matchStatus must be non-null because equals is called on it directly. It also builds the
     * three lists empty; their contents come from the broadcast and the innings buttons.
     */
    private void bindViews(View view,String matchStatus){
        progressBar = view.findViewById(R.id.progress_scoreboard_main);
        teamNameText = view.findViewById(R.id.tv_scoreboard_teamname);
        teamDetailsText = view.findViewById(R.id.tv_scoreboard_teamdetails);
        teamDetails2Text = view.findViewById(R.id.tv_scoreboard_teamdetails2);
        extrasText = view.findViewById(R.id.tv_scoreboard_extras);
        inningsButton1 = view.findViewById(R.id.btn_scoreboard_inings1);
        inningsButton2 = view.findViewById(R.id.btn_scoreboard_inings2);
        inningsButton3 = view.findViewById(R.id.btn_scoreboard_inings3);
        inningsButton4 = view.findViewById(R.id.btn_scoreboard_inings4);
        inningsButton5 = view.findViewById(R.id.btn_scoreboard_inings5);
        noImageLayout = view.findViewById(R.id.linearlayout_if_scoreboard_not_show_image);
        scoreboardLayout = view.findViewById(R.id.linerlayout_scoreboardmain);

        // For an upcoming match the spinner is hidden at once and the placeholder layout shown;
        // for any other status the spinner stays until the receiver hides it.
        if (matchStatus.equals("Upcoming")){
            progressBar.setVisibility(View.GONE);
            noImageLayout.setVisibility(View.VISIBLE);
        }

        batsmanList = view.findViewById(R.id.recyclerview_batsman_scoreboard);
        batsmanList.setNestedScrollingEnabled(false);
        batsmanList.setHasFixedSize(true);
        // Each list needs its own LinearLayoutManager because RecyclerView refuses a layout
        // manager that is already attached to another RecyclerView.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(layoutContext);
        batsmanList.setLayoutManager(layoutManager);
        // No adapter is set here, so each list stays blank until a parse step adds its first row
        // and sets one.
        batsmen = new ArrayList<BatsmanScore>();

        bowlerList = view.findViewById(R.id.recyclerview_bowler_scoreboard1);
        bowlerList.setNestedScrollingEnabled(false);
        bowlerList.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager1 = new LinearLayoutManager(layoutContext);
        bowlerList.setLayoutManager(layoutManager1);
        bowlers = new ArrayList<BowlerStats>();


        fallOfWicketList = view.findViewById(R.id.recyclerview_bowler_fallofwicket1);
        fallOfWicketList.setNestedScrollingEnabled(false);
        fallOfWicketList.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager2 = new LinearLayoutManager(layoutContext);
        fallOfWicketList.setLayoutManager(layoutManager2);
        fallOfWickets = new ArrayList<FallOfWicketStats>();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView  = inflater.inflate(R.layout.fragment_score_board, container, false);
        String matchStatus = null;
        // Arguments supply the match id and status; with no Bundle the static matchId is reset to
        // null instead of keeping the id of an earlier instance.
        if (getArguments() != null) {
            matchId = getArguments().getString("match_id");
            matchStatus=getArguments().getString("matchStatus");

        } else {
            matchId = null;
        }

        // Views and lists must be bound before the root is returned, since the receiver registered
        // in onResume writes straight into these fields.
        bindViews(rootView,matchStatus);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registered in onResume and removed in onPause, so broadcasts are handled only while the
        // fragment is in the foreground; LocalBroadcastManager keeps no sticky broadcasts, so
        // nothing sent in between is replayed.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(scoreReceiver, new IntentFilter("MyScoreBoardData"));
        // The same receiver is added under a second action string; the single unregisterReceiver
        // call in onPause drops both, because LocalBroadcastManager removes every filter
        // registered for that receiver.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(scoreReceiver,new IntentFilter("android.intent.action.BATTERY_CHANGED"));

    }
    /**
     * LocalBroadcastManager delivers on the main thread, which lets this receiver update views
     * directly without posting to a handler.
     */
    BroadcastReceiver scoreReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent!=null) {
                // Once an innings has been picked by the user, live data no longer refreshes the lists
                if (!innings1Loaded && !innings2Loaded && !innings3Loaded){

                    handleScoreData(context, intent);
                }else {
                    // After an innings has been picked only the spinner is hidden; the lists keep
                    // showing the picked innings.
                    progressBar.setVisibility(View.GONE);
                }

                // Button labels and listeners are refreshed on every broadcast, even when the
                // lists are not, so a later innings tap parses the newest scorecard. The extra
                // must hold the JSON text, which is parsed again here separately from
                // handleScoreData.
                updateInningsButtons(intent.getStringExtra("data").toString());



            }else {
                // With no intent nothing is parsed; the spinner is hidden and a short toast is
                // shown.
                progressBar.setVisibility(View.GONE);

                Toast.makeText(getActivity(),"now no data in Scoreboard", Toast.LENGTH_SHORT).show();

            }
        }
    };


    /**
     * Appends innings "1" to the shared lists and writes its team summary; the innings-one
     * callback clears the lists before calling it. All three arrays are fetched before any row is
     * added, so a missing "batsman", "bolwer" or "fallwicket" key ends the method in the catch
     * with nothing added and the summary unchanged.
     */
    public void parseInningsOne(JSONObject parentObject) {



        try {
            JSONObject jsonObject = parentObject.getJSONObject("1");

            JSONArray arrayBatsman = jsonObject.getJSONArray("batsman");
            JSONArray arrayBowler = jsonObject.getJSONArray("bolwer");
            JSONArray arrayFallOfWicket = jsonObject.getJSONArray("fallwicket");


            for (int i=0;i<arrayBatsman.length();i++){

                JSONObject cityObj = arrayBatsman.getJSONObject(i);


                // Every field is read with getString, which throws on a missing key, so one
                // incomplete row ends the whole method with the rows added so far left in the
                // list.
                batsmen.add(new BatsmanScore(cityObj.getString("name"), cityObj.getString("run"),cityObj.getString("ball"),
                        cityObj.getString("fours"),cityObj.getString("sixes"),cityObj.getString("strike_rate"),cityObj.getString("out_by")));


                // The adapter and its AdAdapter wrapper are rebuilt and set on each pass, so after
                // the loop the view reflects every row; for an empty array no adapter is set here
                // at all.
                batsmanAdapter = new ScoreboardAdapter(batsmen, batsmanContext);
                AdAdapter adAdapter = AdAdapter.AdAdapterBuilder.create(SplashScreen.gnLink, batsmanAdapter,"custom_medium", getActivity(), SplashScreen.gnLink).setInterval(2).build();
                batsmanList.setAdapter(adAdapter);
            }

            // The loop body runs exactly once and only scopes the team reads. "name" is still
            // fetched, so a team object without it throws before any text is set.
            for (int i=0;i<1;i++) {
                JSONObject cityObj = jsonObject.getJSONObject("team");


                String name = cityObj.getString("name");
                String score = cityObj.getString("score");
                String over = cityObj.getString("over");
                String wicket = cityObj.getString("wicket");
                String extras = cityObj.getString("extras");

                // For score "152", wicket "4" and over "20.0" the two views read "152/4" and "
                // (20.0)", and extras "12" gives "Extras:  12".
                teamDetailsText.setText(score + "/" + wicket);
                teamDetails2Text.setText(" (" + over + ")");
                extrasText.setText("Extras:  "+extras);

            }


            // Bowlers are parsed after the team summary, so a team parse failure leaves the bowler
            // and fall-of-wicket lists untouched.
            for (int i=0;i< arrayBowler.length();i++){

                JSONObject cityObj = arrayBowler.getJSONObject(i);


                bowlers.add(new BowlerStats(cityObj.getString("name"), cityObj.getString("over"),cityObj.getString("maiden"),
                        cityObj.getString("run"),cityObj.getString("wicket"),cityObj.getString("economy")));

                bowlerAdapter = new BowlerAdapter(bowlers, bowlerContext);

                AdAdapter adapter = AdAdapter.AdAdapterBuilder.create(SplashScreen.gnLink, bowlerAdapter,"custom_medium", getActivity(), SplashScreen.gnLink).setInterval(2).build();

                bowlerList.setAdapter(adapter); //assign that adaptor to recycler view

            }


            for (int i=0;i< arrayFallOfWicket.length();i++){

                JSONObject cityObj = arrayFallOfWicket.getJSONObject(i);


                // Each entry passes over, player, score and wicket to FallOfWicketStats in that
                // order.
                fallOfWickets.add(new FallOfWicketStats(cityObj.getString("over"), cityObj.getString("player"),cityObj.getString("score"),
                        cityObj.getString("wicket")));

                fallOfWicketAdapter = new FallOfWicketAdapter(fallOfWickets,fallOfWicketContext);

                AdAdapter adapter = AdAdapter.AdAdapterBuilder.create(SplashScreen.gnLink, fallOfWicketAdapter,"custom_medium", getActivity(), SplashScreen.gnLink).setInterval(2).build();
                fallOfWicketList.setAdapter(adapter); //assign that adaptor to recycler view

            }
        } catch (JSONException e) {
            // Any JSON failure is printed and swallowed; the views keep whatever the loops had
            // already set before the failing read.
            e.printStackTrace();
        }




    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume and removes the receiver from both actions at
        // once.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(scoreReceiver);

    }

    /**
     * Appends innings "2" in three independent try blocks, so unlike parseInningsOne a missing
     * bowler or fall-of-wicket array does not stop the other sections. The innings-two callback
     * clears the lists before calling it.
     */
    public void parseInningsTwo(JSONObject parentObject) {
        try {

            // Batting rows and team summary come first; this block's catch takes any Exception,
            // not only JSONException.
            JSONObject jsonObject = parentObject.getJSONObject("2");

            JSONArray arrayBatsman = jsonObject.getJSONArray("batsman");


            for (int i=0;i<arrayBatsman.length();i++){

                JSONObject cityObj = arrayBatsman.getJSONObject(i);


                batsmen.add(new BatsmanScore(cityObj.getString("name"), cityObj.getString("run"),cityObj.getString("ball"),
                        cityObj.getString("fours"),cityObj.getString("sixes"),cityObj.getString("strike_rate"),cityObj.getString("out_by")));

                batsmanAdapter = new ScoreboardAdapter(batsmen, batsmanContext);
                AdAdapter adAdapter = AdAdapter.AdAdapterBuilder.create(SplashScreen.gnLink, batsmanAdapter,"custom_medium", getActivity(), SplashScreen.gnLink).setInterval(2).build();

                batsmanList.setAdapter(adAdapter);
            }

            // Runs once and writes the innings-two totals into the same summary views the other
            // innings use, e.g. "98/3" and " (15.2)".
            for (int i=0;i< 1;i++) {
                JSONObject cityObj = jsonObject.getJSONObject("team");


                String name = cityObj.getString("name");
                String score = cityObj.getString("score");
                String over = cityObj.getString("over");
                String wicket = cityObj.getString("wicket");
                String extras = cityObj.getString("extras");

                teamDetailsText.setText(score + "/" + wicket);
                teamDetails2Text.setText(" (" + over + ")");
                extrasText.setText("Extras:  "+extras);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Key "2" is looked up again because each try block has its own scope; a missing "bolwer"
        // array is ignored silently.
        try {

            JSONObject jsonObject = parentObject.getJSONObject("2");

            JSONArray arrayBowler = jsonObject.getJSONArray("bolwer");
            for (int i=0;i< arrayBowler.length();i++){

                JSONObject cityObj = arrayBowler.getJSONObject(i);


                bowlers.add(new BowlerStats(cityObj.getString("name"), cityObj.getString("over"),cityObj.getString("maiden"),
                        cityObj.getString("run"),cityObj.getString("wicket"),cityObj.getString("economy")));

                bowlerAdapter = new BowlerAdapter(bowlers, bowlerContext);
                AdAdapter adapter = AdAdapter.AdAdapterBuilder.create(SplashScreen.gnLink, bowlerAdapter,"custom_medium", getActivity(), SplashScreen.gnLink).setInterval(2).build();

                bowlerList.setAdapter(adapter); //assign that adaptor to recycler view

            }
        } catch (Exception e) {
        }
        // The fall-of-wicket block is the last one, so failures above do not prevent it from
        // running.
        try {

            JSONObject jsonObject = parentObject.getJSONObject("2");

            JSONArray arrayFallOfWicket = jsonObject.getJSONArray("fallwicket");
            for (int i=0;i< arrayFallOfWicket.length();i++){

                JSONObject cityObj = arrayFallOfWicket.getJSONObject(i);


                fallOfWickets.add(new FallOfWicketStats(cityObj.getString("over"), cityObj.getString("player"),cityObj.getString("score"),
                        cityObj.getString("wicket")));

                fallOfWicketAdapter = new FallOfWicketAdapter(fallOfWickets,fallOfWicketContext);

                AdAdapter adapter = AdAdapter.AdAdapterBuilder.create(SplashScreen.gnLink, fallOfWicketAdapter,"custom_medium", getActivity(), SplashScreen.gnLink).setInterval(2).build();
                fallOfWicketList.setAdapter(adapter); //assign that adaptor to recycler view

            }


        }
        catch (Exception e) {
            // On any failure in this block the fall-of-wicket list is emptied, including rows
            // added before the failing entry.
            fallOfWickets.clear();

        }


    }

    /**
     * Same shape as parseInningsOne for key "3": one try block with all arrays fetched first, so
     * any missing section aborts the whole innings with no rows added.
     */
    public void parseInningsThree(JSONObject parentObject) {


        try {
            JSONObject jsonObject = parentObject.getJSONObject("3");

            JSONArray arrayBatsman = jsonObject.getJSONArray("batsman");
            JSONArray arrayBowler = jsonObject.getJSONArray("bolwer");
            JSONArray arrayFallOfWicket = jsonObject.getJSONArray("fallwicket");


            for (int i=0;i<arrayBatsman.length();i++){

                JSONObject cityObj = arrayBatsman.getJSONObject(i);


                batsmen.add(new BatsmanScore(cityObj.getString("name"), cityObj.getString("run"),cityObj.getString("ball"),
                        cityObj.getString("fours"),cityObj.getString("sixes"),cityObj.getString("strike_rate"),cityObj.getString("out_by")));

                batsmanAdapter = new ScoreboardAdapter(batsmen, batsmanContext);
                AdAdapter adAdapter = AdAdapter.AdAdapterBuilder.create(SplashScreen.gnLink, batsmanAdapter,"custom_medium", getActivity(), SplashScreen.gnLink).setInterval(2).build();

                batsmanList.setAdapter(adAdapter);
            }

            // Runs once; the third innings' totals replace whatever summary was shown before.
            for (int i=0;i< 1;i++) {
                JSONObject cityObj = jsonObject.getJSONObject("team");


                String name = cityObj.getString("name");
                String score = cityObj.getString("score");
                String over = cityObj.getString("over");
                String wicket = cityObj.getString("wicket");
                String extras = cityObj.getString("extras");

                teamDetailsText.setText(score + "/" + wicket);
                teamDetails2Text.setText(" (" + over + ")");
                extrasText.setText("Extras:  "+extras);

            }


            // The bowler adapter is rebuilt per row as in the other parse methods, leaving the
            // last build showing the full list.
            for (int i=0;i< arrayBowler.length();i++){

                JSONObject cityObj = arrayBowler.getJSONObject(i);


                bowlers.add(new BowlerStats(cityObj.getString("name"), cityObj.getString("over"),cityObj.getString("maiden"),
                        cityObj.getString("run"),cityObj.getString("wicket"),cityObj.getString("economy")));

                bowlerAdapter = new BowlerAdapter(bowlers, bowlerContext);

                AdAdapter adapter = AdAdapter.AdAdapterBuilder.create(SplashScreen.gnLink, bowlerAdapter,"custom_medium", getActivity(), SplashScreen.gnLink).setInterval(2).build();

                bowlerList.setAdapter(adapter); //assign that adaptor to recycler view

            }


            // Fall-of-wicket rows use the same four fields in the same order as the other innings.
            for (int i=0;i< arrayFallOfWicket.length();i++){

                JSONObject cityObj = arrayFallOfWicket.getJSONObject(i);


                fallOfWickets.add(new FallOfWicketStats(cityObj.getString("over"), cityObj.getString("player"),cityObj.getString("score"),
                        cityObj.getString("wicket")));

                fallOfWicketAdapter = new FallOfWicketAdapter(fallOfWickets,fallOfWicketContext);

                AdAdapter adapter = AdAdapter.AdAdapterBuilder.create(SplashScreen.gnLink, fallOfWicketAdapter,"custom_medium", getActivity(), SplashScreen.gnLink).setInterval(2).build();
                fallOfWicketList.setAdapter(adapter); //assign that adaptor to recycler view

            }
        } catch (JSONException e) {
            // Failures are printed and swallowed, leaving partly filled lists in place.
            e.printStackTrace();
        }




    }

    /**
     * Same shape for key "4", called only by the fourth-innings callback after it clears the
     * lists.
     */
    public void parseInningsFour(JSONObject parentObject) {
        try {

            JSONObject jsonObject = parentObject.getJSONObject("4");

            JSONArray arrayBatsman = jsonObject.getJSONArray("batsman");
            JSONArray arrayBowler = jsonObject.getJSONArray("bolwer");
            JSONArray arrayFallOfWicket = jsonObject.getJSONArray("fallwicket");


            for (int i=0;i<arrayBatsman.length();i++){

                JSONObject cityObj = arrayBatsman.getJSONObject(i);


                batsmen.add(new BatsmanScore(cityObj.getString("name"), cityObj.getString("run"),cityObj.getString("ball"),
                        cityObj.getString("fours"),cityObj.getString("sixes"),cityObj.getString("strike_rate"),cityObj.getString("out_by")));

                batsmanAdapter = new ScoreboardAdapter(batsmen, batsmanContext);
                AdAdapter adAdapter = AdAdapter.AdAdapterBuilder.create(SplashScreen.gnLink, batsmanAdapter,"custom_medium", getActivity(), SplashScreen.gnLink).setInterval(2).build();

                batsmanList.setAdapter(adAdapter);
            }

            // Runs once; for score "210", wicket "9" and over "50.0" the views show "210/9" and "
            // (50.0)".
            for (int i=0;i< 1;i++) {
                JSONObject cityObj = jsonObject.getJSONObject("team");


                String name = cityObj.getString("name");
                String score = cityObj.getString("score");
                String over = cityObj.getString("over");
                String wicket = cityObj.getString("wicket");
                String extras = cityObj.getString("extras");

                teamDetailsText.setText(score + "/" + wicket);
                teamDetails2Text.setText(" (" + over + ")");
                extrasText.setText("Extras:  "+extras);

            }


            // Bowler rows for innings four are appended to the list the callback just emptied.
            for (int i=0;i< arrayBowler.length();i++){

                JSONObject cityObj = arrayBowler.getJSONObject(i);


                bowlers.add(new BowlerStats(cityObj.getString("name"), cityObj.getString("over"),cityObj.getString("maiden"),
                        cityObj.getString("run"),cityObj.getString("wicket"),cityObj.getString("economy")));

                bowlerAdapter = new BowlerAdapter(bowlers, bowlerContext);

                AdAdapter adapter = AdAdapter.AdAdapterBuilder.create(SplashScreen.gnLink, bowlerAdapter,"custom_medium", getActivity(), SplashScreen.gnLink).setInterval(2).build();

                bowlerList.setAdapter(adapter); //assign that adaptor to recycler view

            }


            // Fall-of-wicket rows for innings four follow the bowlers in the same try block.
            for (int i=0;i< arrayFallOfWicket.length();i++){

                JSONObject cityObj = arrayFallOfWicket.getJSONObject(i);


                fallOfWickets.add(new FallOfWicketStats(cityObj.getString("over"), cityObj.getString("player"),cityObj.getString("score"),
                        cityObj.getString("wicket")));

                fallOfWicketAdapter = new FallOfWicketAdapter(fallOfWickets,fallOfWicketContext);

                AdAdapter adapter = AdAdapter.AdAdapterBuilder.create(SplashScreen.gnLink, fallOfWicketAdapter,"custom_medium", getActivity(), SplashScreen.gnLink).setInterval(2).build();
                fallOfWicketList.setAdapter(adapter); //assign that adaptor to recycler view

            }
        } catch (JSONException e) {
            // Any failure is printed; earlier sections already set stay on screen.
            e.printStackTrace();
        }



    }

    /**
     * Default load from a broadcast: hides the spinner, shows the scoreboard unless the match is
     * upcoming, rebinds the innings listeners, then replaces the three lists with innings "1".
     * Unlike the parse methods it clears each list itself, right before refilling it, so repeated
     * broadcasts do not duplicate rows.
     */
    public void handleScoreData(Context context, Intent intent){


        progressBar.setVisibility(View.GONE);
        // Reads the static LiveScoreHome.matchStatus rather than the fragment argument; it must be
        // non-null because equals is called on it directly.
        if (!LiveScoreHome.matchStatus.equals("Upcoming")) {
            scoreboardLayout.setVisibility(View.VISIBLE);
        }

        //Get the scorecard object from the broadcast data
        JSONObject jsonObject1 = null;

        // If the text is not valid JSON or lacks data.scorecard, jsonObject1 stays null; the
        // listeners then get a null scorecard and each block below throws a NullPointerException
        // that its catch swallows, leaving the lists as they were.
        try {
            JSONObject jsonObject = new JSONObject(intent.getStringExtra("data").toString());
            jsonObject1 = jsonObject.getJSONObject("data").getJSONObject("scorecard");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // updateInningsButtons does the same on every broadcast; here it runs before the lists
        // change so the listeners already hold this scorecard.
        setInningsClickListeners(jsonObject1);
        try {
            JSONObject jsonObject = jsonObject1.getJSONObject("1");

            JSONArray arrayFallOfWicket = jsonObject.getJSONArray("fallwicket");
            // Cleared only after the array is found, so a broadcast without innings one's
            // fall-of-wicket array keeps the previous rows.
            fallOfWickets.clear();
            for (int i=0;i< arrayFallOfWicket.length();i++){

                JSONObject cityObj = arrayFallOfWicket.getJSONObject(i);


                fallOfWickets.add(new FallOfWicketStats(cityObj.getString("over"), cityObj.getString("player"),cityObj.getString("score"),
                        cityObj.getString("wicket")));

                fallOfWicketAdapter = new FallOfWicketAdapter(fallOfWickets,fallOfWicketContext);

                AdAdapter adapter = AdAdapter.AdAdapterBuilder.create(SplashScreen.gnLink, fallOfWicketAdapter,"custom_medium", getActivity(), SplashScreen.gnLink).setInterval(2).build();

                fallOfWicketList.setAdapter(adapter); //assign that adaptor to recycler view

            }


        }
        catch (Exception e) {
        }


        try {

            JSONObject jsonObject = jsonObject1.getJSONObject("1");

           JSONArray arrayBowler = jsonObject.getJSONArray("bolwer");
            // Each section has its own try, so a bad bowler array does not stop the batting list
            // from refreshing.
            bowlers.clear();
            for (int i=0;i< arrayBowler.length();i++){

                JSONObject cityObj = arrayBowler.getJSONObject(i);


                bowlers.add(new BowlerStats(cityObj.getString("name"), cityObj.getString("over"),cityObj.getString("maiden"),
                        cityObj.getString("run"),cityObj.getString("wicket"),cityObj.getString("economy")));

                bowlerAdapter = new BowlerAdapter(bowlers, bowlerContext);

                AdAdapter adapter = AdAdapter.AdAdapterBuilder.create(SplashScreen.gnLink, bowlerAdapter,"custom_medium", getActivity(), SplashScreen.gnLink).setInterval(2).build();

                bowlerList.setAdapter(adapter); //assign that adaptor to recycler view

            }
        } catch (Exception e) {
        }

        try {

            JSONObject jsonObject = jsonObject1.getJSONObject("1");
            JSONArray arrayBatsman = jsonObject.getJSONArray("batsman");
            // Cleared only once the batsman array is found, for the same reason as the other two
            // lists.
            batsmen.clear();
            for (int i=0;i< arrayBatsman.length();i++) {

                JSONObject cityObj = arrayBatsman.getJSONObject(i);
                batsmen.add(new BatsmanScore(cityObj.getString("name"), cityObj.getString("run"),cityObj.getString("ball"),
                        cityObj.getString("fours"),cityObj.getString("sixes"), cityObj.getString("strike_rate"), cityObj.getString("out_by")));
                // This path builds the batting adapter with the receiver's context, while the
                // parse methods pass batsmanContext.
                batsmanAdapter = new ScoreboardAdapter(batsmen, context);
                AdAdapter adAdapter = AdAdapter.AdAdapterBuilder.create(SplashScreen.gnLink, batsmanAdapter,"custom_medium", getActivity(), SplashScreen.gnLink).setInterval(2).build();

                batsmanList.setAdapter(adAdapter); //assign that adaptor to recycler view

                //extract team values
                JSONObject cityObjTeam = jsonObject.getJSONObject("team");
                // Team values are read inside the batsman loop and rewritten for each batsman;
                // with an empty batsman array the summary and the first button's label are not
                // updated here.
                String name = cityObjTeam.getString("name");
                String score = cityObjTeam.getString("score");
                String over = cityObjTeam.getString("over");
                String wicket = cityObjTeam.getString("wicket");
                String extras = cityObjTeam.getString("extras");
                //set values for the UI team field
                teamDetailsText.setText(score + "/" + wicket);
                teamDetails2Text.setText(" (" + over + ")");
                extrasText.setText("Extras:  "+extras);
                // Button one takes innings one's team name, the same label updateInningsButtons
                // gives it.
                inningsButton1.setText(name);
            }
        } catch (Exception e) {
        }








    }
    /**
     * Replaces all four listeners at once; each keeps the scorecard object passed here, which may
     * be null, until the next call replaces it.
     */
    public void setInningsClickListeners(JSONObject scorecard) {
        inningsButton1.setOnClickListener(new InningsOneClickListener(this, scorecard));
        inningsButton2.setOnClickListener(new InningsTwoClickListener(this, scorecard));
        inningsButton3.setOnClickListener(new InningsThreeClickListener(this, scorecard));
        inningsButton4.setOnClickListener(new InningsFourClickListener(this, scorecard));
    }

    // Shows an ad, then switches the scoreboard to the first innings
    static class InningsOneClickListener implements View.OnClickListener {
        private final ScoreBoardFragment fragment;
        private final JSONObject scorecard;

        InningsOneClickListener(ScoreBoardFragment fragment, JSONObject scorecard) {
            this.fragment = fragment;
            this.scorecard = scorecard;
        }

        @Override
        public void onClick(View view) {
            // The tap changes nothing by itself; the innings switch happens only when the
            // interstitial helper calls onAdClosed on this callback.
            InterstitialAds.showAd(fragment.getActivity(), false, new InningsOneAdCallback(this));
        }

        /**
         * Static nested callback that reaches the fragment and the captured scorecard through its
         * click listener.
         */
        static class InningsOneAdCallback implements InterstitialAds.AdCallback {
            private final InningsOneClickListener clickListener;

            InningsOneAdCallback(InningsOneClickListener clickListener) {
                this.clickListener = clickListener;
            }

            @Override
            public void onAdClosed() {
                ScoreBoardFragment fragment = clickListener.fragment;
                // Once set, the receiver skips handleScoreData, so live broadcasts no longer
                // replace the first-innings view.
                fragment.innings1Loaded = true;
                // Sizes are captured before clearing because notifyItemRangeRemoved needs the old
                // count: with 11 batsmen the call is notifyItemRangeRemoved(0, 11), with an empty
                // list (0, 0). The adapters stay null until a first row has been parsed, hence the
                // checks.
                int size1 = fragment.batsmen.size();
                fragment.batsmen.clear();
                if (fragment.batsmanAdapter != null) fragment.batsmanAdapter.notifyItemRangeRemoved(0, size1);

                int size2 = fragment.bowlers.size();
                fragment.bowlers.clear();
                if (fragment.bowlerAdapter != null) fragment.bowlerAdapter.notifyItemRangeRemoved(0, size2);
                int size3 = fragment.fallOfWickets.size();
                fragment.fallOfWickets.clear();
                if (fragment.fallOfWicketAdapter != null) fragment.fallOfWicketAdapter.notifyItemRangeRemoved(0, size3);

                // setBackgroundTintList exists on View only from API 21, so below that both tint
                // and text colour changes are skipped; the innings is still parsed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // The picked button gets gray_scrbordbtn_act with card_view_white text; the
                    // other four get scrbordbtn_deact_back with dark_black text.
                    fragment.inningsButton1.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(fragment.appContext, R.color.gray_scrbordbtn_act)));
                    fragment.inningsButton2.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(fragment.appContext, R.color.scrbordbtn_deact_back)));
                    fragment.inningsButton3.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(fragment.appContext, R.color.scrbordbtn_deact_back)));
                    fragment.inningsButton4.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(fragment.appContext, R.color.scrbordbtn_deact_back)));
                    fragment.inningsButton5.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(fragment.appContext, R.color.scrbordbtn_deact_back)));

                    // Set the text colors
                    fragment.inningsButton1.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(fragment.appContext, R.color.card_view_white)));
                    fragment.inningsButton2.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(fragment.appContext, R.color.dark_black)));
                    fragment.inningsButton3.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(fragment.appContext, R.color.dark_black)));
                    fragment.inningsButton4.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(fragment.appContext, R.color.dark_black)));
                    fragment.inningsButton5.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(fragment.appContext, R.color.dark_black)));
                }

                // Parsing runs after the clear, so innings one replaces rather than extends the
                // lists; it uses the scorecard captured when the listener was set.
                fragment.parseInningsOne(clickListener.scorecard);
            }
        }
    }

    // Shows an ad, then switches the scoreboard to the second innings
    static class InningsTwoClickListener implements View.OnClickListener {
        private final ScoreBoardFragment fragment;
        private final JSONObject scorecard;

        InningsTwoClickListener(ScoreBoardFragment fragment, JSONObject scorecard) {
            this.fragment = fragment;
            this.scorecard = scorecard;
        }

        @Override
        public void onClick(View view) {
            // Same flow as innings one: the second innings loads only once the interstitial
            // callback fires.
            InterstitialAds.showAd(fragment.getActivity(), false, new InningsTwoAdCallback(this));
        }

        /**
         * Callback for the second button; it clears, restyles and then parses key "2".
         */
        static class InningsTwoAdCallback implements InterstitialAds.AdCallback {
            private final InningsTwoClickListener clickListener;

            InningsTwoAdCallback(InningsTwoClickListener clickListener) {
                this.clickListener = clickListener;
            }

            @Override
            public void onAdClosed() {
                ScoreBoardFragment fragment = clickListener.fragment;
                // This callback also sets innings1Loaded; any one of the three flags the receiver
                // checks is enough to stop handleScoreData.
                fragment.innings1Loaded = true;
                int size1 = fragment.batsmen.size();
                fragment.batsmen.clear();
                if (fragment.batsmanAdapter != null) fragment.batsmanAdapter.notifyItemRangeRemoved(0, size1);
                int size2 = fragment.bowlers.size();
                fragment.bowlers.clear();
                if (fragment.bowlerAdapter != null) fragment.bowlerAdapter.notifyItemRangeRemoved(0, size2);
                int size3 = fragment.fallOfWickets.size();
                fragment.fallOfWickets.clear();
                if (fragment.fallOfWicketAdapter != null) fragment.fallOfWicketAdapter.notifyItemRangeRemoved(0, size3);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Button two becomes the active style and the other four the inactive one.
                    fragment.inningsButton2.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(fragment.appContext, R.color.gray_scrbordbtn_act)));
                    fragment.inningsButton1.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(fragment.appContext, R.color.scrbordbtn_deact_back)));
                    fragment.inningsButton3.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(fragment.appContext, R.color.scrbordbtn_deact_back)));
                    fragment.inningsButton4.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(fragment.appContext, R.color.scrbordbtn_deact_back)));
                    fragment.inningsButton5.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(fragment.appContext, R.color.scrbordbtn_deact_back)));

                    // Set the text colors
                    fragment.inningsButton2.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(fragment.appContext, R.color.card_view_white)));
                    fragment.inningsButton1.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(fragment.appContext, R.color.dark_black)));
                    fragment.inningsButton3.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(fragment.appContext, R.color.dark_black)));
                    fragment.inningsButton4.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(fragment.appContext, R.color.dark_black)));
                    fragment.inningsButton5.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(fragment.appContext, R.color.dark_black)));
                }

                // parseInningsTwo appends into the lists just emptied above.
                fragment.parseInningsTwo(clickListener.scorecard);
            }
        }
    }

    // Shows an ad, then switches the scoreboard to the third innings
    static class InningsThreeClickListener implements View.OnClickListener {
        private final ScoreBoardFragment fragment;
        private final JSONObject scorecard;

        InningsThreeClickListener(ScoreBoardFragment fragment, JSONObject scorecard) {
            this.fragment = fragment;
            this.scorecard = scorecard;
        }

        @Override
        public void onClick(View view) {
            // Shows the interstitial; the third innings loads in the callback.
            InterstitialAds.showAd(fragment.getActivity(), false, new InningsThreeAdCallback(this));
        }

        /**
         * Callback for the third button; it clears, restyles and parses key "3".
         */
        static class InningsThreeAdCallback implements InterstitialAds.AdCallback {
            private final InningsThreeClickListener clickListener;

            InningsThreeAdCallback(InningsThreeClickListener clickListener) {
                this.clickListener = clickListener;
            }

            @Override
            public void onAdClosed() {
                ScoreBoardFragment fragment = clickListener.fragment;
                // Sets innings2Loaded, which stops handleScoreData in the receiver like the other
                // flags.
                fragment.innings2Loaded = true;
                int size1 = fragment.batsmen.size();
                fragment.batsmen.clear();
                if (fragment.batsmanAdapter != null) fragment.batsmanAdapter.notifyItemRangeRemoved(0, size1);
                int size2 = fragment.bowlers.size();
                fragment.bowlers.clear();
                if (fragment.bowlerAdapter != null) fragment.bowlerAdapter.notifyItemRangeRemoved(0, size2);
                int size3 = fragment.fallOfWickets.size();
                fragment.fallOfWickets.clear();
                if (fragment.fallOfWicketAdapter != null) fragment.fallOfWicketAdapter.notifyItemRangeRemoved(0, size3);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Button three becomes active; buttons one, two, four and five are set
                    // inactive.
                    fragment.inningsButton3.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(fragment.appContext, R.color.gray_scrbordbtn_act)));
                    fragment.inningsButton2.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(fragment.appContext, R.color.scrbordbtn_deact_back)));
                    fragment.inningsButton1.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(fragment.appContext, R.color.scrbordbtn_deact_back)));
                    fragment.inningsButton4.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(fragment.appContext, R.color.scrbordbtn_deact_back)));
                    fragment.inningsButton5.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(fragment.appContext, R.color.scrbordbtn_deact_back)));

                    // Set the text colors
                    fragment.inningsButton3.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(fragment.appContext, R.color.card_view_white)));
                    fragment.inningsButton2.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(fragment.appContext, R.color.dark_black)));
                    fragment.inningsButton1.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(fragment.appContext, R.color.dark_black)));
                    fragment.inningsButton4.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(fragment.appContext, R.color.dark_black)));
                    fragment.inningsButton5.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(fragment.appContext, R.color.dark_black)));
                }

                // parseInningsThree fills the emptied lists from the captured scorecard.
                fragment.parseInningsThree(clickListener.scorecard);
            }
        }
    }

    // Shows an ad, then switches the scoreboard to the fourth innings
    static class InningsFourClickListener implements View.OnClickListener {
        private final ScoreBoardFragment fragment;
        private final JSONObject scorecard;

        InningsFourClickListener(ScoreBoardFragment fragment, JSONObject scorecard) {
            this.fragment = fragment;
            this.scorecard = scorecard;
        }

        @Override
        public void onClick(View view) {
            // Shows the interstitial; the fourth innings loads in the callback.
            InterstitialAds.showAd(fragment.getActivity(), false, new InningsFourAdCallback(this));
        }

        /**
         * Callback for the fourth button; it clears, restyles and parses key "4".
         */
        static class InningsFourAdCallback implements InterstitialAds.AdCallback {
            private final InningsFourClickListener clickListener;

            InningsFourAdCallback(InningsFourClickListener clickListener) {
                this.clickListener = clickListener;
            }

            @Override
            public void onAdClosed() {
                ScoreBoardFragment fragment = clickListener.fragment;
                // Sets innings3Loaded, which stops handleScoreData in the receiver like the other
                // flags.
                fragment.innings3Loaded = true;
                int size1 = fragment.batsmen.size();
                fragment.batsmen.clear();
                if (fragment.batsmanAdapter != null) fragment.batsmanAdapter.notifyItemRangeRemoved(0, size1);
                int size2 = fragment.bowlers.size();
                fragment.bowlers.clear();
                if (fragment.bowlerAdapter != null) fragment.bowlerAdapter.notifyItemRangeRemoved(0, size2);
                int size3 = fragment.fallOfWickets.size();
                fragment.fallOfWickets.clear();
                if (fragment.fallOfWicketAdapter != null) fragment.fallOfWicketAdapter.notifyItemRangeRemoved(0, size3);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Button four becomes active; the remaining buttons are set inactive.
                    fragment.inningsButton4.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(fragment.appContext, R.color.gray_scrbordbtn_act)));
                    fragment.inningsButton2.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(fragment.appContext, R.color.scrbordbtn_deact_back)));
                    fragment.inningsButton3.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(fragment.appContext, R.color.scrbordbtn_deact_back)));
                    fragment.inningsButton1.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(fragment.appContext, R.color.scrbordbtn_deact_back)));
                    fragment.inningsButton5.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(fragment.appContext, R.color.scrbordbtn_deact_back)));

                    // Set the text colors
                    fragment.inningsButton4.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(fragment.appContext, R.color.card_view_white)));
                    fragment.inningsButton2.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(fragment.appContext, R.color.dark_black)));
                    fragment.inningsButton3.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(fragment.appContext, R.color.dark_black)));
                    fragment.inningsButton1.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(fragment.appContext, R.color.dark_black)));
                    fragment.inningsButton5.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(fragment.appContext, R.color.dark_black)));
                }

                // parseInningsFour fills the emptied lists from the captured scorecard.
                fragment.parseInningsFour(clickListener.scorecard);
            }
        }
    }

    /**
     * Relabels the innings buttons from a fresh parse of the broadcast text and rebinds their
     * listeners, on every broadcast, even after an innings has been picked. Keys are read in order
     * "1" to "5" with getJSONObject, which throws on a missing key, so the first absent innings
     * ends the update: with only "1" and "2" present, buttons one and two are set and three to
     * five keep their previous state.
     */
    public void updateInningsButtons(String jsonData) {

        JSONObject jsonObject = null;
        JSONObject jsonObject1 = null;

        try {
            // On a parse failure the buttons and their listeners keep their previous state.
            jsonObject = new JSONObject(jsonData);
            jsonObject1 = jsonObject.getJSONObject("data").getJSONObject("scorecard");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        try {
            // Listeners are rebound before any label is read, so even a scorecard missing key "1"
            // still updates what a later tap will parse.
            setInningsClickListeners(jsonObject1);
            JSONObject InningsOneObject = jsonObject1.getJSONObject("1");
            if (InningsOneObject.equals("")) {
                inningsButton1.setText("Now Not Available");

            }else {
                //Innings one
                JSONObject team = InningsOneObject.getJSONObject("team");
                // All five team fields are read with getString, which throws on any missing one,
                // though only the name is shown; such a throw ends the update for the later
                // innings.
                String teams = team.getString("name");
                String score = team.getString("score");
                String over = team.getString("over");
                String wicket = team.getString("wicket");
                String extras = team.getString("extras");


                inningsButton1.setText(teams);
            }
            //Innings Two
            JSONObject InningsTwoObject = jsonObject1.getJSONObject("2");
            // Reaching this line means key "2" exists; its absence would already have thrown into
            // the catch.
            if (!InningsTwoObject.equals("")) {

                // Buttons two to five are made visible here once their innings exists; nothing in
                // this class hides them again.
                inningsButton2.setVisibility(View.VISIBLE);
                JSONObject team = InningsTwoObject.getJSONObject("team");
                String teams = team.getString("name");
                String score = team.getString("score");
                String over = team.getString("over");
                String wicket = team.getString("wicket");
                String extras = team.getString("extras");


                inningsButton2.setText(teams);
            }
            //Innings Three
            JSONObject InningsThreeObject = jsonObject1.getJSONObject("3");
            // Innings three is handled the same way: shown, then labelled with its team name.
            if (!InningsThreeObject.equals("")) {

                inningsButton3.setVisibility(View.VISIBLE);

                JSONObject team = InningsThreeObject.getJSONObject("team");
                String teams = team.getString("name");
                String score = team.getString("score");
                String over = team.getString("over");
                String wicket = team.getString("wicket");
                String extras = team.getString("extras");


                inningsButton3.setText(teams);
            }
            //Innings Four
            JSONObject InningsFourObject = jsonObject1.getJSONObject("4");
            if (!InningsFourObject.equals("")) {

                inningsButton4.setVisibility(View.VISIBLE);

                JSONObject team = InningsFourObject.getJSONObject("team");
                String teams = team.getString("name");
                String score = team.getString("score");
                String over = team.getString("over");
                String wicket = team.getString("wicket");
                String extras = team.getString("extras");


                inningsButton4.setText(teams);
            }
            //Innings Five
            JSONObject InningsFiveObject = jsonObject1.getJSONObject("5");
            // Key "5" is read last, so its absence affects only button five.
            if (!InningsFiveObject.equals("")) {

                inningsButton5.setVisibility(View.VISIBLE);

                JSONObject team = InningsFiveObject.getJSONObject("team");
                String teams = team.getString("name");
                String score = team.getString("score");
                String over = team.getString("over");
                String wicket = team.getString("wicket");
                String extras = team.getString("extras");


                inningsButton5.setText(teams);
            }


        } catch (JSONException e) {
            // The failure is printed; buttons already relabelled above keep their new text.
            e.printStackTrace();
        }

    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set only on the first attach; the application context outlives the activity, and the
        // colour lookups in the innings callbacks rely on it being set.
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        // param1 and param2 are stored from the arguments Bundle; onCreateView reads match_id and
        // matchStatus from the same Bundle.
        if (getArguments() != null) {
            fragmentParam1 = getArguments().getString("param1");
            fragmentParam2 = getArguments().getString("param2");
        }
    }



}
