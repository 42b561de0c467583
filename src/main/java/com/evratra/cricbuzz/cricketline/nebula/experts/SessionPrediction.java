/*
 * Shows the Firestore PredictList documents for one match whose category is "Session Prediction",
 * one row per document, with details about the expert who made each one. onCreateView finds the
 * RecyclerView and passes the "match_id" argument to loadPredictions. loadPredictions builds the
 * query and a FirestoreRecyclerAdapter over it, starts the adapter listening and attaches it;
 * onDestroyView stops it. Each time a row is bound, the adapter reads that author's record under
 * Users from the Realtime Database once. It fills the row only if the holder still shows the same
 * prediction, and then makes the row open ExpertProfile after the interstitial ad step. appContext
 * is set in onAttach and is used to pick the platform icon.
 */
package com.evratra.cricbuzz.cricketline.nebula.experts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.AppContextHolder;

import app.predictions.ui.ExpertPredictHolder;
import app.predictions.ui.PredictionItem;

import com.evratra.cricbuzz.cricketline.nebula.Ads.InterstitialAds;
import com.evratra.cricbuzz.cricketline.nebula.R;
import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Lists the session predictions of the experts for one match.
 */
public class SessionPrediction extends Fragment {
    /**
     * Only context is initialised here, from AppContextHolder when the fragment object is built;
     * appContext starts null and is filled in onAttach.
     */
    Context appContext,context = AppContextHolder.getContext();
    private FirebaseAuth auth= FirebaseAuth.getInstance();

    /**
     * Filled from the "param1" and "param2" arguments in onCreate.
     */
    private String firstParam;
    private String secondParam;
    RecyclerView.LayoutManager layoutManager;
    RecyclerView recyclerView;
    FirebaseFirestore firestore;
    FirestoreRecyclerOptions<PredictionItem> options;
    /**
     * Stays null when the fragment has no arguments, because loadPredictions is then never called;
     * onDestroyView relies on that.
     */
    FirestoreRecyclerAdapter<PredictionItem, ExpertPredictHolder> adapter;

    public SessionPrediction() {
        // Required empty public constructor
    }

    /**
     * Requires recyclerView to be assigned first, which onCreateView does. Each call builds a
     * fresh layout manager, query, options and adapter, and the adapter it starts is stopped in
     * onDestroyView.
     */
    private void loadPredictions(String matchId) {
        recyclerView.setHasFixedSize(true);

        // With reverse layout the adapter's first row is drawn at the bottom, so later documents
        // in query order appear above earlier ones.
        layoutManager =new LinearLayoutManager(context);
        ((LinearLayoutManager) layoutManager).setReverseLayout(true);
        ((LinearLayoutManager) layoutManager).setStackFromEnd(true);

        recyclerView.setLayoutManager(layoutManager);
        firestore =  FirebaseFirestore.getInstance();

        // Both equality filters must hold, and the category string must match the stored value
        // exactly, including case and spaces. No orderBy is given, so Firestore returns the
        // matches in its default document-id order.
        Query baseQuery = firestore.collection("PredictList")
                .whereEqualTo("SelectMatchId", matchId).whereEqualTo("CategoryPredict","Session Prediction");

        options = new FirestoreRecyclerOptions.Builder<PredictionItem>()
                .setQuery(baseQuery, PredictionItem.class)
                .build();

        // Each row is inflated from recyclerview_predict_list. Nothing from the prediction is
        // written to it until the author lookup below returns.
        adapter = new FirestoreRecyclerAdapter<PredictionItem, ExpertPredictHolder>(options) {
            @Override
            public ExpertPredictHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ExpertPredictHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_predict_list, parent, false));
            }

            @Override
            public void onBindViewHolder(ExpertPredictHolder holder, int position, PredictionItem model) {
                // One of these two toasts is shown on every bind, so scrolling through rows
                // produces one toast per row bound.
                if(adapter==null){
                    Toast.makeText(context, "Now No Predictions", Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(context, "Predictions Loading", Toast.LENGTH_SHORT).show();
                }

                String userId =model.getUserId();
                // The tag records which prediction the holder currently shows. The callback
                // compares it by reference, so a stale reply cannot write into a reused row.
                holder.itemView.setTag(model);

                // This is a single read of Users/<userId>, not a live listener. Every bind,
                // including a rebind after scrolling, issues a new read.
                FirebaseDatabase.getInstance().getReference("Users").child(userId).addListenerForSingleValueEvent(new ValueEventListener() {

                    @Override
                    public void onDataChange(DataSnapshot snapshot) {

                        // The profile data type comes from app.predictions.ui. The unqualified
                        // ExpertProfile used in the click handler is a different class, the one in
                        // this package, which is started as an activity.
                        app.predictions.ui.ExpertProfile profile=snapshot.getValue(app.predictions.ui.ExpertProfile.class);
                        // A user with no record under Users, or a holder rebound to another row
                        // before this lookup returned, leaves the row as it is.
                        if (profile == null || holder.itemView.getTag() != model) return;

                        final String channelName=profile.getChannelName();
                        holder.channelName.setText(channelName);

                        final String expertTag=profile.getExpertTag();
                        holder.expertTag.setText(expertTag);


                        String profileImage=profile.getImageUrl();

                        // An empty URL shows the bundled avatar directly. Otherwise Picasso loads
                        // the image scaled to the view and shows the same avatar while it loads.
                        if (profileImage.isEmpty()){
                            holder.channelImage.setImageResource(R.drawable.avatar_main);
                        }else {
                            Picasso.get().load(profile.getImageUrl()).fit().placeholder(R.drawable.avatar_main).into(holder.channelImage);
                        }

                        String teleTube= profile.getPlatform();

                        // Only the four exact, case-sensitive names select a platform icon; any
                        // other non-null platform gets the check-circle icon.
                        if(appContext != null && teleTube!=null) {

                            if (teleTube.equals("Telegram")){
                                holder.teleTubeIcon.setImageDrawable(appContext.getResources().getDrawable(R.mipmap.telegram));
                            }else if (teleTube.equals("Youtube")){
                                holder.teleTubeIcon.setImageDrawable(appContext.getResources().getDrawable(R.mipmap.youtube));
                            }else if (teleTube.equals("Instagram")){
                                holder.teleTubeIcon.setImageDrawable(appContext.getResources().getDrawable(R.mipmap.insta));
                            }else if (teleTube.equals("Twitter")){
                                holder.teleTubeIcon.setImageDrawable(appContext.getResources().getDrawable(R.mipmap.twitter));
                            }else {
                                holder.teleTubeIcon.setImageDrawable(appContext.getResources().getDrawable(R.drawable.ic_baseline_check_circle_24));
                            }


                        }else {
                            Toast.makeText(appContext, "not appcontext", Toast.LENGTH_SHORT).show();
                        }

                        String finalChannelSubs;
                        String strSubscribers= profile.getSubscribers();
                        // With an empty count the row shows "0 Subscribers" and ExpertProfile
                        // receives "0".
                        if (strSubscribers.isEmpty()){
                            holder.subscribers.setText("0 Subscribers");
                            finalChannelSubs="0";
                        }else {
                            // Counts below 1000 are shown unchanged, e.g. 999 gives "999
                            // Subscribers".
                            long suffixSubs= Long.parseLong(strSubscribers);
                            if (suffixSubs < 1000 ) {
                                finalChannelSubs=""+suffixSubs;
                            }else {
                                // Shortens large counts, e.g. 1500 -> 1.5k
                                int exp = (int) (Math.log(suffixSubs) / Math.log(1000));
                                final DecimalFormat decimalFormat= new DecimalFormat("0.#");
                                // exp counts whole powers of 1000, so 1 picks k and 2 picks M. For
                                // example, 2,500,000 gives a log ratio of about 2.13, so exp is 2,
                                // the value is 2.5 and the result is "2.5M". The 0.# pattern keeps
                                // at most one decimal, so 1,049 becomes "1k".
                                finalChannelSubs=String.format("%s%c",decimalFormat.format((double)suffixSubs/Math.pow(1000,exp)),"kMBTPE".charAt(exp-1));

                            }
                            // The same compact string, without the word Subscribers, is the
                            // finalChannelSubs extra sent to ExpertProfile.
                            holder.subscribers.setText(finalChannelSubs+" Subscribers");
                        }

                        // The raw total and pass strings are kept because the click handler
                        // forwards them unchanged, alongside the percentages derived from them.
                        String ValueA= profile.getTossTotal();
                        String ValueB= profile.getMatchTotal();
                        String ValueC= profile.getSessionTotal();


                        // These totals and the wins below must parse as integers; when one does
                        // not, the row shows the session without accuracy. Each share is
                        // truncated, e.g. 2 wins of 3 gives 66, not 67.
                        try {
                        final int TotalMatchA = Integer.parseInt(ValueA);
                        final int TotalMatchB = Integer.parseInt(ValueB);
                        final int TotalMatchC = Integer.parseInt(ValueC);


                        int winA= Integer.parseInt(profile.getTossPass());
                        // winA*100 is computed in int before the division. A zero total does not
                        // throw: the double division yields infinity or NaN, which the int cast
                        // turns into Integer.MAX_VALUE or 0.
                        int valueA = (int) ((double) (winA*100)/TotalMatchA);
                        String accuracyA = String.valueOf(valueA);

                        int winB= Integer.parseInt(profile.getMatchPass());
                        int valueB = (int) ((double) (winB*100)/TotalMatchB);
                        String accuracyB = String.valueOf(valueB);

                        int winC= Integer.parseInt(profile.getSessionPass());
                        int valueC = (int) ((double) (winC*100)/TotalMatchC);
                        String accuracyC = String.valueOf(valueC);

                        int winAll=winA+winB+winC;

                        // Overall accuracy across all three categories
                        int valueAccuracy = (int) ((double) (winAll*100)/(TotalMatchA+TotalMatchB+TotalMatchC));
                        // The wins are pooled, so each category counts in proportion to its total.
                        // For example, 3 of 4, 5 of 8 and 2 of 5 give 10 of 17, which is 58%,
                        // while the mean of 75, 62 and 40 would be 59.
                        String finalAccurateStr = String.valueOf(valueAccuracy);

                        String finalOversText = model.getOvers();
                        String finalTargetText = model.getTarget();
                        String SessionScore = model.getSessionScore();
                        // For example, overs "6", target "45" and score "48" produce "Session (6)
                        // 45 Runs (48)".
                        holder.expertName.setText("Session ("+finalOversText+") "+finalTargetText+ " Runs ("+SessionScore+")");
                        holder.totalAccText.setText(finalAccurateStr+"%");
                        String finalChannelLink = profile.getChannelLink();
                        // The listener is replaced on every successful bind, so a recycled holder
                        // always opens the expert for the row it now shows.
                        holder.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // ExpertProfile opens only from onAdClosed, after the interstitial
                                // step has finished.
                                InterstitialAds.showAd(SessionPrediction.this.getActivity(), false, new InterstitialAds.AdCallback() {
                                    @Override
                                    public void onAdClosed() {
                                        // The activity receives the values captured when this row
                                        // was bound, not values re-read at click time.
                                        Intent newPostIntent = new Intent(view.getContext(), ExpertProfile.class);
                                        newPostIntent.putExtra("userid1",userId);
                                        newPostIntent.putExtra("channelName1",channelName);
                                        newPostIntent.putExtra("finalChannelSubs",finalChannelSubs);
                                        newPostIntent.putExtra("channelLink1",finalChannelLink);
                                        newPostIntent.putExtra("expertTag1",expertTag);
                                        newPostIntent.putExtra("tossAccu2",accuracyA);
                                        newPostIntent.putExtra("matchAccu2",accuracyB);
                                        newPostIntent.putExtra("sessionAccu2",accuracyC);
                                        newPostIntent.putExtra("totalAccu2",finalAccurateStr);
                                        newPostIntent.putExtra("tossPassS",profile.getTossPass());
                                        newPostIntent.putExtra("tossTotalS",ValueA);
                                        newPostIntent.putExtra("matchPassS",profile.getMatchPass());
                                        newPostIntent.putExtra("matchTotalS",ValueB);
                                        newPostIntent.putExtra("sessionPassS",profile.getSessionPass());
                                        newPostIntent.putExtra("sessionTotalS",ValueC);
                                        newPostIntent.putExtra("uriProfileImg",profileImage);
                                        // The new-task flag allows the start even when the view's
                                        // context is not an activity.
                                        newPostIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        view.getContext().startActivity(newPostIntent);
                                    }
                                });
                            }
                        });
                        } catch (NumberFormatException e) {
                            holder.expertName.setText("Session ("+model.getOvers()+") "+model.getTarget()+ " Runs ("+model.getSessionScore()+")");
                            holder.totalAccText.setText("");
                            // Clearing the listener stops a recycled holder from still opening the
                            // expert of the row it showed before.
                            holder.itemView.setOnClickListener(null);
                        }

                    }

                    @Override
                    public void onCancelled(DatabaseError error) {

                    }
                });

            }
        };



        // Listening starts before the adapter is attached, so rows arrive as soon as the query
        // returns; it stops in onDestroyView.
        adapter.startListening();
        // The adapter was told to start listening before it was attached, so result changes reach
        // the list through the adapter's own change events.
        recyclerView.setAdapter(adapter);

        adapter.notifyDataSetChanged();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view= inflater.inflate(R.layout.fragment_session_prediction, container, false);
        // This lookup must run before loadPredictions, which configures the RecyclerView.
        recyclerView=(RecyclerView)view.findViewById(R.id.recyclerview_session_expertlist);

        Bundle bundle = getArguments();
        if (bundle != null) {
            String matchId = bundle.getString("match_id");
            loadPredictions(matchId);

        }else {
            // Without arguments no adapter is created, so the list stays empty.
            Toast.makeText(context, "Bundle is Null", Toast.LENGTH_SHORT).show();
        }
        return view;

    }

    @Override
    public void onDestroyView() {
        // Without the match id argument no list was loaded.
        if (adapter != null) adapter.stopListening();
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (appContext == null) {
            // Set only on the first attach. The application context is not tied to this fragment's
            // lifetime, so the icon code can still use it when a lookup returns late.
            appContext = context.getApplicationContext();

        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firstParam = getArguments().getString("param1");
            secondParam = getArguments().getString("param2");
        }
    }
}
