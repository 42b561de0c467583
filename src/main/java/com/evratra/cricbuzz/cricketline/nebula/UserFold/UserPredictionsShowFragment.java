/*
 * Lists the prediction documents in the Firestore PredictList collection whose userid1 equals the
 * user id passed in the fragment arguments, kept live by a FirestoreRecyclerAdapter. onCreateView
 * inflates the layout, reads the id and sets up the list. The adapter starts listening there and
 * stops in onDestroyView, so each created view gets one listening period. Each row shows the
 * series, date, team names and images, a countdown text and the result, with a red tint for a Fail
 * result.
 */
package com.evratra.cricbuzz.cricketline.nebula.UserFold;

import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evratra.cricbuzz.cricketline.nebula.R;
import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.squareup.picasso.Picasso;

import common.AppContextHolder;

import app.predictions.ui.LiveMatchHolder;
import app.predictions.ui.PredictionItem;

public class UserPredictionsShowFragment extends Fragment {
    private FirebaseAuth auth = FirebaseAuth.getInstance();

    private String firstParam;
    private String secondParam;
    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    FirebaseFirestore firestore;
    FirestoreRecyclerOptions<PredictionItem> options;
    //declaring our adapter
    FirestoreRecyclerAdapter<PredictionItem, LiveMatchHolder> adapter;

    ProgressBar progressBar;


    /**
     * This must run after progressBar is assigned, because it hides the bar. It also replaces the
     * first layout manager with a reversed one before the adapter is set.
     */
    private void setupRecyclerView(String userId,View v)
    {//initializing our variable

        recyclerView  = v.findViewById(R.id.recyclerview_user_match_list2);
        //fix tha layout size
        recyclerView.setHasFixedSize(true);

        //setting our layout manager to list using viewholder
        recyclerView.setLayoutManager(new LinearLayoutManager(AppContextHolder.getContext()));
        // Reverse layout combined with stack-from-end draws the last item of the query result at
        // the top, so the list reads from last to first.
        layoutManager = new LinearLayoutManager(getActivity());

        ((LinearLayoutManager)layoutManager).setReverseLayout(true);
        ((LinearLayoutManager)layoutManager).setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        firestore = FirebaseFirestore.getInstance();
        // Only an equality filter is applied, with no ordering, so row order follows Firestore's
        // default ordering by document id.
        Query query = firestore.collection("PredictList").whereEqualTo("userid1", userId);


        //hide the progress bar once the query exists
        if (query != null) {
            // The bar is hidden as soon as the query is built, before any data arrives.
            progressBar.setVisibility(View.GONE);
        }
        options = new FirestoreRecyclerOptions.Builder<PredictionItem>().setQuery(query, PredictionItem.class).build();

        adapter = new FirestoreRecyclerAdapter<PredictionItem, LiveMatchHolder>(options) {
            @Override
            public void onBindViewHolder(LiveMatchHolder holder, int i, PredictionItem model) {
                model.prepare();
                String seriesTitle = model.getSeriesName();
                String matchDate = model.getMatchDate();
                String teamAName = model.getTeamAName();
                String teamBName = model.getTeamBName();
                String countTimer = model.getCountTime();
                String result = model.getResult();

                holder.countTime.setText(countTimer);
                holder.countPredictions.setText(result);

                // result must not be null here; any value other than exactly Fail gets the gray
                // tint.
                if (result.equals("Fail")) {
                    // Background tints need API 21, so older devices keep the layout's default
                    // background in both cases.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        holder.countPredictions.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.winner_red_lgt_back)));
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        holder.countPredictions.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.gray_lgt_navbar)));
                    }
                }

                holder.teamAName.setText(teamAName);
                holder.teamBName.setText(teamBName);
                holder.seriesName.setText(seriesTitle);
                holder.matchDate.setText(matchDate);
                // Picasso shows the black-and-white placeholder until the image loads, and fit
                // waits until the target view has been measured.
                Picasso.get().load(model.getTeamImageA()).fit().centerCrop()
                        .placeholder(R.drawable.cricchamp_blacknwhite)
                        .into(holder.teamImageA);
                Picasso.get().load(model.getTeamImageB()).fit().centerCrop()
                        .placeholder(R.drawable.cricchamp_blacknwhite)
                        .into(holder.teamImageB);
            }

            @Override
            public LiveMatchHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

                // attachToRoot is false because RecyclerView attaches the row view itself.
                View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recyclerview_live_match, viewGroup, false);
                return new LiveMatchHolder(view);

            }
        };

        //start listening; onDestroyView stops it
        adapter.startListening();

        recyclerView.setAdapter(adapter);

    }
    public UserPredictionsShowFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // param1 and param2 are read only when arguments exist; otherwise both fields stay null.
        if (getArguments() != null) {
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View  v1 =  inflater.inflate(R.layout.fragment_user_predictions_show, container, false);
        progressBar = v1.findViewById(R.id.progress_usermain);

        final Bundle args = getArguments();
        // With no arguments this stays null, and the query then compares userid1 with null.
        String userId = null;
        if (args != null) {
            userId = args.getString("currentUserIds");
        }

            setupRecyclerView(userId,v1);

        return  v1;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // setupRecyclerView assigns the adapter in every onCreateView, so it is non-null whenever
        // a view was created.
        adapter.stopListening();
    }
}
