/*
 * Shows three horizontal winner lists and three period headings, all read from the Leaderboard
 * node of a Firebase Realtime Database, plus a tap area that opens the prediction screen after an
 * interstitial ad. onCreateView binds the views, attaches the tap handler and starts three value
 * listeners that write the headings. After an 800 ms delay it builds the weekly, series and
 * monthly lists, in that order. Each list is a FirebaseRecyclerAdapter over a Rank-ordered query,
 * wrapped in an ad adapter before it is set on its RecyclerView. Every heading listener and every
 * started list adapter is kept in a field so that onDestroyView can detach it.
 */
package com.evratra.cricbuzz.cricketline.nebula.experts;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evratra.cricbuzz.cricketline.nebula.Ads.InterstitialAds;
import com.evratra.cricbuzz.cricketline.nebula.R;
import com.evratra.cricbuzz.cricketline.nebula.SplashScreen;
import com.evratra.cricbuzz.cricketline.nebula.UserFold.NewPrediction;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.FirebaseDatabase;
import com.squareup.picasso.Picasso;

import app.predictions.ui.StringHolder;
import models.Winner;
import app.predictions.ui.WinnerHolder;

import java.util.ArrayList;
import java.util.List;

public class WinnersFragment extends Fragment {
    /**
     * Bundle keys read in onCreate; a fragment created without arguments leaves both param fields
     * null.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;


    /**
     * Kept after onCreateView so the delayed list setup methods can look up their RecyclerViews in
     * the same inflated layout.
     */
    private View rootView;
    private TextView weeklyWinnerHeading;
    private TextView seriesWinnerHeading;
    private TextView monthlyWinnerHeading;

    RecyclerView recyclerView;
    ProgressBar progressBar;
    LinearLayout monthlyWinnerLayout;
    LinearLayout seriesWinnerLayout;
    LinearLayout predictNowLayout;
    ViewFlipper viewFlipper;
    FirebaseRecyclerAdapter<Winner, WinnerHolder> adapter;
    FirebaseRecyclerOptions<Winner> options;
    /**
     * Each list adapter is added here right after startListening; onDestroyView stops them all and
     * clears the list, so a recreated view begins with an empty one.
     */
    List<FirebaseRecyclerAdapter<Winner, WinnerHolder>> listening = new ArrayList<>();
    /**
     * These are the listener objects returned by addValueEventListener; removeEventListener needs
     * these same instances to detach them.
     */
    ValueEventListener weeklyHeading, monthlyHeading, seriesHeading;

    public WinnersFragment() {
        // Required empty public constructor
    }


    private void setupEmptyState() {

    }

    /**
     * NewPrediction is started from the ad callback's onAdClosed, not from the tap itself, so the
     * screen opens only when that callback runs.
     */
    private void setupPredictNowClick() {
        predictNowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialAds.showAd(getActivity(), false, new InterstitialAds.AdCallback() {
                    @Override public void onAdClosed() {
                        startActivity(new Intent(getActivity(), NewPrediction.class));
                    }
                });
            }
        });
    }

    /**
     * Attaches one persistent listener per heading node (Weekly, Monthly and Series), each holding
     * a StringHolder; the listeners fire again on every change until onDestroyView removes them.
     */
    private void loadLeaderboardHeadings() {
        weeklyHeading = FirebaseDatabase.getInstance().getReference("Leaderboard").child("Weekly").addValueEventListener(new ValueEventListener() {
            // A cancelled read, such as a permission error, is ignored, and the heading keeps its
            // layout text.
            @Override
            public void onCancelled(DatabaseError error) {
            }


            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // getValue returns null when the child is missing; the heading then stays as it
                // is.
                StringHolder stringHolder = dataSnapshot.getValue(StringHolder.class);
                if (stringHolder == null) return;
                String wStringHeading = stringHolder.getValue();
                // A stored value of Week 12 is shown as - (Week 12).
                weeklyWinnerHeading.setText("- ("+wStringHeading+")");

            }
        });

        monthlyHeading = FirebaseDatabase.getInstance().getReference("Leaderboard").child("Monthly").addValueEventListener(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError error) {
            }


            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                StringHolder stringHolder = dataSnapshot.getValue(StringHolder.class);
                if (stringHolder == null) return;
                String mStringHeading = stringHolder.getValue();
                monthlyWinnerHeading.setText("- ("+mStringHeading+")");

            }
        });

        seriesHeading = FirebaseDatabase.getInstance().getReference("Leaderboard").child("Series").addValueEventListener(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError error) {
            }
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                StringHolder stringHolder = dataSnapshot.getValue(StringHolder.class);
                if (stringHolder == null) return;
                String sStringHeading = stringHolder.getValue();
                seriesWinnerHeading.setText("- ("+sStringHeading+")");
            }
        });
    }

    /**
     * Binds the views and attaches the tap handler, starts the headings loading at once, and makes
     * the three lists wait 800 ms. setupPredictNowClick needs predictNowLayout to be bound first,
     * and loadLeaderboardHeadings needs the three heading TextViews, which is why each call
     * follows its findViewById lines.
     */
    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_winners, container, false);

        progressBar = rootView.findViewById(R.id.progress_winner1);
        monthlyWinnerLayout = rootView.findViewById(R.id.linearLayout_monthlywinner);
        seriesWinnerLayout = rootView.findViewById(R.id.linearLayout_serieswinner);
        predictNowLayout = rootView.findViewById(R.id.linearLayout_predictnow_winner);
        setupPredictNowClick();
        weeklyWinnerHeading = rootView.findViewById(R.id.textview_weeklywinner_heading);
        seriesWinnerHeading = rootView.findViewById(R.id.textview_serieswinner_heading);
        monthlyWinnerHeading = rootView.findViewById(R.id.textview_monthlywinner_heading);
        loadLeaderboardHeadings();



        viewFlipper = rootView.findViewById(R.id.fliper1);

        setupEmptyState();
        // new Handler() binds to the looper of the thread running onCreateView, the main thread,
        // so the runnable and its RecyclerView work run on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getView() == null) return; // the view is gone, and nothing would stop the lists
                // All three setup methods overwrite the same recyclerView, options and adapter
                // fields, so after this runnable only the monthly adapter is held in adapter; all
                // three are kept in listening, to stop in onDestroyView.
                setupWeeklyWinners();
                setupSeriesWinners();
                setupMonthlyWinners();
            }
        }, 800);



        return rootView;
    }

    /**
     * Points the shared recyclerView field at the weekly list, queries Leaderboard/Weekly Winner
     * ordered by Rank, starts the adapter and installs it through an ad adapter.
     */
    public void setupWeeklyWinners() {

        recyclerView = rootView.findViewById(R.id.recyclerview_expert_weeklywiners);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        // This horizontal layout manager replaces the vertical one set two lines earlier, so the
        // rows scroll sideways.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        // orderByChild("Rank") has the database return the children sorted by their Rank value,
        // and the adapter keeps that order as children change.
        options = new FirebaseRecyclerOptions.Builder<Winner>()
                .setQuery(FirebaseDatabase.getInstance()
                        .getReference("Leaderboard")
                        .child("Weekly Winner")
                        .orderByChild("Rank"), Winner.class).build();

       adapter = new FirebaseRecyclerAdapter<Winner, WinnerHolder>(options) {
            @Override
            public WinnerHolder onCreateViewHolder(ViewGroup parent, int i) {
                // attachToRoot is false because the RecyclerView adds the row view itself.
                return new WinnerHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.recyclerview_winners, parent, false));
            }

            @Override
            public void onBindViewHolder(WinnerHolder holder, int position, Winner model) {
                // The loading spinner is hidden as soon as the first weekly row binds; later binds
                // set GONE again, which changes nothing.
                progressBar.setVisibility(View.GONE);
                String wName = model.getName();
                String wRank = model.getRank();
                String wAmount = model.getAmount();

                holder.winnerName.setText(wName);
                // With an amount of 500 and a rank of 1, the row reads Won ₹500 (the escape is the
                // rupee sign) and 1 Rank.
                holder.winsText.setText("Won \u20b9"+wAmount);
                holder.rankText.setText(wRank+" Rank");

                Uri imageRef = Uri.parse(model.getImageUrl());

                // An empty image URL parses to a Uri whose string is empty, so the default avatar
                // is set directly. Any other value is loaded by Picasso, scaled to fill the view
                // and cropped to the centre, with the avatar shown until the download finishes.
                if (String.valueOf(imageRef).isEmpty()) {
                    holder.winnerImage.setImageResource(R.drawable.avatar_main);
                }
                else {
                        Picasso.get().load(imageRef).fit().centerCrop().placeholder(R.drawable.avatar_main).into(holder.winnerImage);
                }

            }



        };
        // startListening begins the database query that feeds rows to the adapter; only the
        // stopListening call in onDestroyView ends it.
        adapter.startListening();
        listening.add(adapter);

        // The RecyclerView gets this ad adapter, built around the Firebase adapter with an
        // interval of 2, rather than the Firebase adapter itself.
        com.evratra.cricbuzz.cricketline.nebula.Ads.AdAdapter adAdapter = com.evratra.cricbuzz.cricketline.nebula.Ads.AdAdapter.AdAdapterBuilder
                .create(SplashScreen.gnLink, adapter, "custom_medium", getActivity(), SplashScreen.gnLink)
                .setInterval(2)
                .build();

        recyclerView.setAdapter(adAdapter);

        }

        /**
         * Same steps as the weekly list, but it reads Leaderboard/Series Winner into the series
         * RecyclerView.
         */
        public void setupSeriesWinners() {
        recyclerView = (RecyclerView)rootView.findViewById(R.id.recyclerview_expert_serieswinner);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        options = new FirebaseRecyclerOptions.Builder<Winner>()
                .setQuery(FirebaseDatabase.getInstance()
                        .getReference("Leaderboard")
                        .child("Series Winner")
                        .orderByChild("Rank"), Winner.class).build();

        adapter = new FirebaseRecyclerAdapter<Winner, WinnerHolder>(options) {
            @Override
            public WinnerHolder onCreateViewHolder(ViewGroup parent, int i) {
                return new WinnerHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.recyclerview_winners, parent, false));
            }

            @Override
            public void onBindViewHolder(WinnerHolder holder, int position, Winner model) {
                String wName = model.getName();
                String wRank = model.getRank();
                String wAmount = model.getAmount();

                holder.winnerName.setText(wName);
                holder.winsText.setText("Won \u20b9"+wAmount);
                holder.rankText.setText(wRank+" Rank");

                Uri imageRef = Uri.parse(model.getImageUrl());

                if (String.valueOf(imageRef).isEmpty()) {
                    holder.winnerImage.setImageResource(R.drawable.avatar_main);
                }
                else {
                        Picasso.get().load(imageRef).fit().centerCrop().placeholder(R.drawable.avatar_main).into(holder.winnerImage);
                }


            }



        };
        adapter.startListening();
        listening.add(adapter);

        com.evratra.cricbuzz.cricketline.nebula.Ads.AdAdapter adAdapter = com.evratra.cricbuzz.cricketline.nebula.Ads.AdAdapter.AdAdapterBuilder
                .create(SplashScreen.gnLink, adapter, "custom_medium", getActivity(), SplashScreen.gnLink)
                .setInterval(2)
                .build();

        recyclerView.setAdapter(adAdapter);

    }

    /**
     * Same steps for Leaderboard/Monthly Winner, shown in the RecyclerView with id
     * recyclerview_expert_serieswinner2.
     */
    public void setupMonthlyWinners() {
        recyclerView = (RecyclerView)rootView.findViewById(R.id.recyclerview_expert_serieswinner2);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        options = new FirebaseRecyclerOptions.Builder<Winner>()
                .setQuery(FirebaseDatabase.getInstance()
                        .getReference("Leaderboard")
                        .child("Monthly Winner")
                        .orderByChild("Rank"), Winner.class).build();

        adapter = new FirebaseRecyclerAdapter<Winner, WinnerHolder>(options) {
            @Override
            public WinnerHolder onCreateViewHolder(ViewGroup parent, int i) {
                return new WinnerHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.recyclerview_winners, parent, false));
            }

            @Override
            public void onBindViewHolder(WinnerHolder holder, int position, Winner model) {
                String wName = model.getName();
                String wRank = model.getRank();
                String wAmount = model.getAmount();

                holder.winnerName.setText(wName);
                holder.winsText.setText("Won \u20b9"+wAmount);
                holder.rankText.setText(wRank+" Rank");

                Uri imageRef = Uri.parse(model.getImageUrl());

                if (String.valueOf(imageRef).isEmpty()) {
                    holder.winnerImage.setImageResource(R.drawable.avatar_main);
                }
                else {
                        Picasso.get().load(imageRef).fit().centerCrop().placeholder(R.drawable.avatar_main).into(holder.winnerImage);
                }

            }



        };
        adapter.startListening();
        listening.add(adapter);

        com.evratra.cricbuzz.cricketline.nebula.Ads.AdAdapter adAdapter = com.evratra.cricbuzz.cricketline.nebula.Ads.AdAdapter.AdAdapterBuilder
                .create(SplashScreen.gnLink, adapter, "custom_medium", getActivity(), SplashScreen.gnLink)
                .setInterval(2)
                .build();

        recyclerView.setAdapter(adAdapter);

        }

    /**
     * Detaches the three heading listeners from the same Leaderboard child references they were
     * added to, then stops every list adapter, before the base class tears the view down. Without
     * this the listeners would keep firing and writing into the TextViews of a destroyed view.
     */
    @Override
    public void onDestroyView() {
        FirebaseDatabase.getInstance().getReference("Leaderboard").child("Weekly").removeEventListener(weeklyHeading);
        FirebaseDatabase.getInstance().getReference("Leaderboard").child("Monthly").removeEventListener(monthlyHeading);
        FirebaseDatabase.getInstance().getReference("Leaderboard").child("Series").removeEventListener(seriesHeading);
        for (FirebaseRecyclerAdapter<Winner, WinnerHolder> listAdapter : listening) listAdapter.stopListening();
        listening.clear();
        super.onDestroyView();
    }

    /**
     * Reads the two optional string arguments; onCreate runs before onCreateView, so they are set
     * before any view work.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }


}
