/*
 * Shows one expert's profile from values passed as intent extras and lists that expert's
 * predictions live from Firestore. onCreate loads a banner, binds every view in bindViews and then
 * calls populateProfile. populateProfile writes the extras into the views and passes the user id
 * to loadPredictions. loadPredictions builds a FirestoreRecyclerAdapter over the PredictList
 * documents whose userid1 field equals that id and starts it listening. onDestroy stops the
 * adapter, so loadPredictions must have run before the activity is destroyed.
 */
package com.evratra.cricbuzz.cricketline.nebula.experts;

import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evratra.cricbuzz.cricketline.nebula.Ads.BannerAds;
import com.evratra.cricbuzz.cricketline.nebula.Ads.InterstitialAds;
import com.evratra.cricbuzz.cricketline.nebula.R;
import com.evratra.cricbuzz.cricketline.nebula.SplashScreen;
import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.firebase.firestore.FirebaseFirestore;
import com.squareup.picasso.Picasso;

import app.predictions.ui.LiveMatchHolder;
import app.predictions.ui.PredictionItem;

public class ExpertProfile extends AppCompatActivity {

    /**
     * Filled once from intent extras in populateProfile; toss1View through fantasy1View show
     * pass/total counts, and the AccuView fields show percentages.
     */
    TextView channelNameView,expertTagView,
             channelLinkView,subscribersView,
             totalAccuView,tossAccuView,matchAccuView,sessionAccuView,fantasyAccuView,
             toss1View,match1View,session1View,fantasy1View;

    RecyclerView recyclerView;
    /**
     * Created and started in loadPredictions, and stopped in onDestroy.
     */
    FirestoreRecyclerAdapter<PredictionItem, LiveMatchHolder> adapter;

    RecyclerView.LayoutManager layoutManager;
    FirebaseFirestore firestore;
    FirestoreRecyclerOptions<PredictionItem> options;

    ImageView profileImage;


    /**
     * Must run before populateProfile, which writes into every field set here.
     */
    private void bindViews() {
        channelNameView = (TextView) findViewById(R.id.textview_channel_name_profile);
        channelNameView.setSelected(true);
        expertTagView = (TextView)  findViewById(R.id.textview_expert_tag_profile);
        channelLinkView = (TextView) findViewById(R.id.textview_channel_link_profile);
        subscribersView = (TextView) findViewById(R.id.textview_channel_subs_profile);

        totalAccuView = (TextView) findViewById(R.id.textview_total_accu_profile);

        tossAccuView = (TextView) findViewById(R.id.textview_toss_accu_profile);
        matchAccuView = (TextView) findViewById(R.id.textview_match_accu_profile);
        sessionAccuView = (TextView) findViewById(R.id.textview_session_accu_profile);
        fantasyAccuView = (TextView) findViewById(R.id.textview_fantasy_accu_profile);

        toss1View = (TextView) findViewById(R.id.textview_toss1);
        match1View = (TextView) findViewById(R.id.textview_match1);
        session1View = (TextView) findViewById(R.id.textview_session1);
        fantasy1View = (TextView) findViewById(R.id.textview_fantasy1);




        profileImage = (ImageView) findViewById(R.id.profile_image1);


    }

    /**
     * Every value arrives as a String extra, and the accuracy extras are shown as given with a
     * percent sign appended, not recomputed. A missing extra is concatenated as the text null, for
     * example "null%".
     */
    private void populateProfile() {

       String userid1 = getIntent().getStringExtra("userid1");
        String channelName1 = getIntent().getStringExtra("channelName1");
        String finalChannelSubs = getIntent().getStringExtra("finalChannelSubs");
        String channelLink1 = getIntent().getStringExtra("channelLink1");
        String expertTag1 = getIntent().getStringExtra("expertTag1");

        String tossAccu2 = getIntent().getStringExtra("tossAccu2");
        String matchAccu2 = getIntent().getStringExtra("matchAccu2");
        String sessionAccu2 = getIntent().getStringExtra("sessionAccu2");
        String totalAccu2 = getIntent().getStringExtra("totalAccu2");

        String tossPassS = getIntent().getStringExtra("tossPassS");
        String tossTotalS = getIntent().getStringExtra("tossTotalS");
        String matchPassS = getIntent().getStringExtra("matchPassS");
        String matchTotalS = getIntent().getStringExtra("matchTotalS");
        String sessionPassS = getIntent().getStringExtra("sessionPassS");
        String sessionTotalS = getIntent().getStringExtra("sessionTotalS");

        String ProfileImgUri = getIntent().getStringExtra("uriProfileImg");


        channelNameView.setText(channelName1);
        channelLinkView.setText(channelLink1);

        subscribersView.setText(finalChannelSubs+" Subscribers");

        expertTagView.setText(expertTag1);

        totalAccuView.setText(totalAccu2+"%");

        tossAccuView.setText(tossAccu2+"%");
        matchAccuView.setText(matchAccu2+"%");
        sessionAccuView.setText(sessionAccu2+"%");
        // No fantasy extra is read, so its accuracy and its count are fixed at 0% and 0/0.
        fantasyAccuView.setText("0%");

        // Each count reads pass over total; tossPassS "7" and tossTotalS "9" give "7/9".
        toss1View.setText(tossPassS+"/"+tossTotalS);
        match1View.setText(matchPassS+"/"+matchTotalS);
        session1View.setText(sessionPassS+"/"+sessionTotalS);
        fantasy1View.setText("0/0");

        // An empty URI shows the bundled avatar directly; otherwise Picasso loads the URI and
        // shows the same avatar until the image arrives.
        if(ProfileImgUri.equals("")){
            profileImage.setImageResource(R.drawable.avatar_main);
        }else{

            Picasso.get()
                    .load(ProfileImgUri)
                    .fit()
                    .placeholder(R.drawable.avatar_main)
                    .into(profileImage);

        }

        // Runs last, after the header views are filled.
        loadPredictions(userid1);
    }

    private void loadPredictions(String userid1) {

        recyclerView = (RecyclerView) findViewById(R.id.recyclerview_user_match_list);
        recyclerView.setHasFixedSize(true);
        // This first manager is replaced a few lines below by the reversed one, and only the
        // reversed one takes effect.
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));


        // Reverse layout combined with stack-from-end puts the last query result at the top of the
        // list.
        layoutManager = new LinearLayoutManager(ExpertProfile.this);
        ((LinearLayoutManager) layoutManager).setReverseLayout(true);

        ((LinearLayoutManager) layoutManager).setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);

        firestore = FirebaseFirestore.getInstance();

        // The query has no ordering clause, so Firestore returns matches in document-ID order, and
        // the reversed layout then flips that order on screen.
        options = new FirestoreRecyclerOptions.Builder<PredictionItem>()
                .setQuery(firestore.collection("PredictList").whereEqualTo("userid1",userid1),PredictionItem.class)
                .build();

        adapter = new FirestoreRecyclerAdapter<PredictionItem, LiveMatchHolder>(options) {
            // Called for each visible row with the PredictionItem at that position; fills the
            // time, the result badge, the team names, the series label, the date and both team
            // logos.
            @Override
            public void onBindViewHolder(LiveMatchHolder holder, int position, PredictionItem model) {

        // A PredictionItem object never equals a String, so this branch never runs and the else
        // branch always binds.
        if(model.equals("")){

            Toast.makeText(ExpertProfile.this, "Now this Users No Predictions", Toast.LENGTH_LONG).show();

        }else{

            String matchNumSeries = model.getSeriesName();
            String matchFormat = model.getMatchFormat();
            String matchDate = model.getMatchDate();
            String teamAName = model.getTeamAName();
            String teamBName = model.getTeamBName();
            String seriesPref = model.getSeriesPref();
            // A missing prefix becomes empty so that the label doesn't begin with "null": prefix
            // "IPL", series "Match 12" and format "T20" give "IPL Match 12, T20", and with no
            // prefix the label is " Match 12, T20".
            if (seriesPref == null) {
                seriesPref = "";
            }
            String result = model.getResult();
            String countTime = model.getCountTime();


            holder.countTime.setText(countTime);

            // Only the exact value "Fail" gets the red tint; a pending match has no result yet.
            if ("Fail".equals(result)) {
                // setBackgroundTintList exists only from API 21, so older devices keep the default
                // badge background in both branches.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    holder.countPredictions.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.winner_red_lgt_back)));
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    holder.countPredictions.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.gray_lgt_navbar)));
                }
            }


            // The result text is shown whatever its value; a null result shows as empty text.
            holder.countPredictions.setText(result);


            holder.teamAName.setText(teamAName);
            holder.teamBName.setText(teamBName);
            holder.seriesName.setText(seriesPref + " " + matchNumSeries + ", " + matchFormat);
            holder.matchDate.setText(matchDate);

            // Both logos show a placeholder until their download finishes; only team A is
            // center-cropped.
            Picasso.get()
                    .load(model.getTeamImageA())
                    .fit()
                    .centerCrop()
                    .placeholder(R.drawable.cricchamp_blacknwhite)
                    .into(holder.teamImageA);

            Picasso.get()
                    .load(model.getTeamImageB())
                    .fit()
                    .placeholder(R.drawable.cricchamp_blacknwhite)
                    .into(holder.teamImageB);
        }



            }

            // Inflates a new row from recyclerview_live_match each time the list needs another
            // holder.
            @Override
            public LiveMatchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new LiveMatchHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_live_match,parent,false));
            }
        };

        // Listening starts here and stops in onDestroy.
        adapter.startListening();
        recyclerView.setAdapter(adapter);

    }


    @Override
    public void onBackPressed() {
        InterstitialAds.showAd(ExpertProfile.this, false, new InterstitialAds.AdCallback() {
            @Override
            public void onAdClosed() {
                ExpertProfile.this.finish();
            }
        });
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the inflated layout uses this theme.
        setTheme(R.style.AppThemeLivePage);


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_profile);
        BannerAds.loadBanner(ExpertProfile.this, SplashScreen.gbLink, SplashScreen.fbLink);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        getSupportActionBar().setTitle("Profile");

        // bindViews comes first because populateProfile writes into the fields it sets.
        bindViews();
        populateProfile();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the startListening in loadPredictions and detaches the Firestore snapshot
        // listener before the activity goes away.
        adapter.stopListening();
        super.onDestroy();
    }
}
