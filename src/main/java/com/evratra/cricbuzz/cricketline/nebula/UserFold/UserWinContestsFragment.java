/*
 * Lists entries from the Leaderboard/AllWinnersList node of Firebase Realtime Database for one
 * user, whose id comes from the fragment's arguments. onCreateView builds a
 * FirebaseRecyclerAdapter over the whole node, and its bind step collapses rows that belong to
 * other users. When one of the user's own rows is bound, the bind step also hides the fragment's
 * shared claim layout. A row's claim button shows an interstitial ad and opens an external link
 * once the ad closes. The adapter listens from onCreateView until onDestroyView.
 */
package com.evratra.cricbuzz.cricketline.nebula.UserFold;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.AppContextHolder;

import com.evratra.cricbuzz.cricketline.nebula.Ads.InterstitialAds;
import com.evratra.cricbuzz.cricketline.nebula.R;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import winners.WinnerItem;
import winners.WinnerViewHolder;

public class UserWinContestsFragment extends Fragment {


    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;

    /**
     * Created and started in onCreateView and stopped in onDestroyView, so its lifetime follows
     * the fragment's view rather than the fragment itself.
     */
    FirebaseRecyclerAdapter<WinnerItem, WinnerViewHolder> winnersAdapter;
    FirebaseRecyclerOptions<WinnerItem> options;
    /**
     * Shared by all rows: any bound row owned by the current user sets it to GONE, and nothing in
     * this class makes it visible again, so it stays hidden for the life of this view once such a
     * row appears.
     */
    LinearLayout claimLayout;

    private String param1Arg;
    private String param2Arg;

    private FirebaseAuth auth = FirebaseAuth.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1Arg = getArguments().getString("param1");
            param2Arg = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_user_win_contests, container, false);

        claimLayout = rootView.findViewById(R.id.linearLayout_contestwin_claim);

        // Current user id passed in the arguments
        String currentUserId=null;
        // The id is read from the key "currentUserIds" each time the view is created and is
        // compared with every entry's userId in onBindViewHolder, so it has to be non-null for
        // that comparison to run.
        Bundle args=this.getArguments();
        if(args!=null){
            currentUserId = args.getString("currentUserIds");
        }

        // Copied into a final local so the anonymous adapter below can capture it.
        final String finalCurrentUserId = currentUserId;
        recyclerView = rootView.findViewById(R.id.recyclerview_user_wincontest_list2);
        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new LinearLayoutManager(AppContextHolder.getContext()));

        // Replaces the manager set just above; reverse layout with stack-from-end draws the
        // query's last child at the top and starts the list there.
        layoutManager= new LinearLayoutManager(this.getActivity());
        ((LinearLayoutManager) layoutManager).setReverseLayout(true);
        ((LinearLayoutManager) layoutManager).setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);

        // The query covers the whole AllWinnersList node with no user filter; the per-user
        // selection happens only in onBindViewHolder.
        options = new FirebaseRecyclerOptions.Builder<WinnerItem>()
                .setQuery(FirebaseDatabase.getInstance().getReference("Leaderboard").child("AllWinnersList"), WinnerItem.class)
                .build();

        winnersAdapter = new FirebaseRecyclerAdapter<WinnerItem, WinnerViewHolder>(options) {
            @Override
            public WinnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View winView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_win_claim,parent,false);
                return new WinnerViewHolder(winView);
            }

            @Override
            public void onBindViewHolder(WinnerViewHolder holder, int position, WinnerItem model) {

                    String name = model.getName();
                    String userId = model.getUserId();
                    String rank = model.getRank();
                    String prize = model.getPrize();
                    String contest = model.getContest();

                    holder.nameText.setText(name);
                    // For example, rank "2" shows as "2 Rank" and prize "500" as "Claim  ₹500".
                    holder.rankText.setText(rank + " Rank");
                    holder.contestText.setText(contest);
                    holder.claimButton.setText("Claim  ₹" + prize);

                    ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();

                    // When the current user owns this entry, the shared claim layout is hidden and
                    // the row gets back the layout's size, which a recycled row may have lost.
                    // Other users' rows are shrunk to 0 by 0 instead of being removed, so the
                    // adapter's positions still match the query.
                    if(finalCurrentUserId.equals(userId)){
                        claimLayout.setVisibility(View.GONE);
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                        holder.itemView.setLayoutParams(layoutParams);
                    } else{
                        layoutParams.height = 0;
                        layoutParams.width = 0;
                        holder.itemView.setLayoutParams(layoutParams);
                    }
                // Set on every bind, replacing the listener left from the holder's previous entry;
                // the link opens only inside onAdClosed, so no ad-close callback means no
                // navigation.
                holder.claimButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InterstitialAds.showAd(UserWinContestsFragment.this.getActivity(), false, new InterstitialAds.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                UserWinContestsFragment.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/example_channel")));
                            }
                        });
                    }
                });
            }
        };

        // The adapter gets no data from the query until listening starts; onDestroyView stops it.
        winnersAdapter.startListening();

        recyclerView.setAdapter(winnersAdapter);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        winnersAdapter.stopListening();
    }
}
