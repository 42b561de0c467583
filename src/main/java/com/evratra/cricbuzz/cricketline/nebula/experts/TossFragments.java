/*
 * Shows the Firestore PredictList documents for one match whose category is "Toss Prediction", one
 * row per document, giving the author's profile, pooled accuracy and predicted toss winner.
 * loadTossPredictions attaches one query to two listeners: a FirestoreRecyclerAdapter that renders
 * the rows, and a snapshot listener whose only job is to call warnIfNoPredictions. Each bound row
 * reads the author's record under Users from the Realtime Database once. It fills itself only if
 * the holder still shows the same prediction and the record exists. onDestroyView removes the
 * snapshot listener and stops the adapter, both of which exist only if a "match_id" argument
 * bundle was present.
 */
package com.evratra.cricbuzz.cricketline.nebula.experts;

import android.content.Context;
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
import app.predictions.ui.ExpertProfile;
import app.predictions.ui.PredictionItem;

import com.evratra.cricbuzz.cricketline.nebula.R;
import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * Lists the toss predictions of the experts for one match.
 */
public class TossFragments extends Fragment {
    /**
     * context comes from AppContextHolder when the fragment object is built; appContext stays null
     * until onAttach.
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
    FirestoreRecyclerAdapter<PredictionItem, ExpertPredictHolder> adapter;
    /**
     * Assigned in the same call as adapter, so the two are either both null or both set.
     */
    ListenerRegistration emptyWarning;

    public TossFragments() {
        // Required empty public constructor
    }

    /**
     * Called from onCreateView once per created view, after recyclerView has been found.
     */
    private void loadTossPredictions(String matchId) {
        recyclerView.setHasFixedSize(true);
        layoutManager =new LinearLayoutManager(context);
        ((LinearLayoutManager) layoutManager).setReverseLayout(true);
        ((LinearLayoutManager) layoutManager).setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        // Clearing the pool discards previously recycled views. Up to 7 off-screen rows are then
        // kept bound and reused without rebinding, and each rebind would start another profile
        // read.
        recyclerView.getRecycledViewPool().clear();
        recyclerView.setItemViewCacheSize(7);
        recyclerView.setDrawingCacheEnabled(true);

        firestore =  FirebaseFirestore.getInstance();

        // This query matches the session fragment's except for the category, which must equal
        // "Toss Prediction" exactly, including case and spaces.
        Query baseQuery = firestore.collection("PredictList")
                .whereEqualTo("SelectMatchId", matchId).whereEqualTo("CategoryPredict","Toss Prediction");

        options = new FirestoreRecyclerOptions.Builder<PredictionItem>()
                .setQuery(baseQuery, PredictionItem.class)
                .build();

        // This listener is separate from the adapter's and watches the same query only to warn
        // when it is empty. It fires again on every change to the results, until onDestroyView.
        emptyWarning = baseQuery.addSnapshotListener((EventListener<QuerySnapshot>) (querySnapshot, e) -> {

            warnIfNoPredictions(querySnapshot, e);

        });

        // Each row is inflated from recyclerview_predict_list and stays unfilled until the author
        // lookup below returns.
        adapter = new FirestoreRecyclerAdapter<PredictionItem, ExpertPredictHolder>(options) {
            @Override
            public ExpertPredictHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ExpertPredictHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_predict_list, parent, false));
            }

            @Override
            public void onBindViewHolder(ExpertPredictHolder holder, int position, PredictionItem model) {

                String userId =model.getUserId();
                // The tag marks which prediction the holder shows, and the callback compares it by
                // reference.
                holder.itemView.setTag(model);

                // This is a single read, not a live listener; every bind issues a new one.
                FirebaseDatabase.getInstance().getReference("Users").child(userId).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        // The holder was rebound to another row before this lookup returned.
                        if (holder.itemView.getTag() != model) return;

                        // When no record exists under Users for this id, the row keeps whatever it
                        // showed before and a toast appears.
                        if(snapshot.exists()){

                            // Any exception from here on, such as a missing field or an unparsable
                            // number, is swallowed. The row then shows the toss pick without
                            // accuracy.
                            try {

                                // The data type comes from app.predictions.ui. A null property,
                                // such as an absent image URL, throws in the calls below and ends
                                // in the outer catch.
                                ExpertProfile profile=snapshot.getValue(ExpertProfile.class);

                                holder.channelName.setText(profile.getChannelName());
                                holder.expertTag.setText(profile.getExpertTag());
                                String imgProfile=profile.getImageUrl();
                                if(imgProfile.isEmpty()){
                                    holder.channelImage.setImageResource(R.drawable.avatar_main);
                                }else {

                                    Picasso.get().load(profile.getImageUrl()).fit().centerCrop().placeholder(R.drawable.avatar_main).into(holder.channelImage);
                                }

                                String teleTube= profile.getPlatform();

                                // The icons come from the fragment's own getResources(), which
                                // needs the fragment to be attached when the callback runs. The
                                // appContext check does not test that, and any exception ends in
                                // the outer catch.
                                if(appContext != null && teleTube!=null) {

                                    if (teleTube.equals("Telegram")){
                                        holder.teleTubeIcon.setImageDrawable(getResources().getDrawable(R.mipmap.telegram));
                                    }else if (teleTube.equals("Youtube")){
                                        holder.teleTubeIcon.setImageDrawable(getResources().getDrawable(R.mipmap.youtube));
                                    }else if (teleTube.equals("Instagram")){
                                        holder.teleTubeIcon.setImageDrawable(getResources().getDrawable(R.mipmap.insta));
                                    }else if (teleTube.equals("Twitter")){
                                        holder.teleTubeIcon.setImageDrawable(getResources().getDrawable(R.mipmap.twitter));
                                    }else {
                                        holder.teleTubeIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_baseline_check_circle_24));
                                    }

                                }else {
                                    Toast.makeText(appContext, "not appcontext", Toast.LENGTH_SHORT).show();
                                }

                                // A count that is not a whole number shows as 0, as in the experts
                                // list. The accuracy lines below still run.
                                try {
                                    String finalChannelSubs;
                                    String strSubscribers= profile.getSubscribers();
                                    // An empty count shows "0 Subscribers".
                                    if (strSubscribers.isEmpty()){
                                        holder.subscribers.setText("0 Subscribers");
                                    }else {
                                        long suffixSubs= Long.parseLong(strSubscribers);
                                        if (suffixSubs < 1000 ) {
                                            finalChannelSubs=""+suffixSubs;
                                        }else {
                                            // Shortens large counts, e.g. 1500 -> 1.5k
                                            int exp = (int) (Math.log(suffixSubs) / Math.log(1000));
                                            final DecimalFormat decimalFormat= new DecimalFormat("0.#");
                                            // For example, 12,345 gives exp 1, which scales to
                                            // 12.345 and formats as "12.3k".
                                            finalChannelSubs=String.format("%s%c",decimalFormat.format((double)suffixSubs/Math.pow(1000,exp)),"kMBTPE".charAt(exp-1));

                                        }
                                        holder.subscribers.setText(finalChannelSubs+" Subscribers");
                                    }

                                }catch (NumberFormatException Ne){
                                    holder.subscribers.setText("0 Subscribers");
                                }
                                String ValueA= profile.getTossTotal();
                                String ValueB= profile.getMatchTotal();
                                String ValueC= profile.getSessionTotal();

                                // These parses are covered only by the outer catch, so a single
                                // unparsable total or pass skips the accuracy and the label below.
                                final int TotalMatchA = Integer.parseInt(ValueA);
                                final int TotalMatchB = Integer.parseInt(ValueB);
                                final int TotalMatchC = Integer.parseInt(ValueC);


                                int winA= Integer.parseInt(profile.getTossPass());
                                // A zero total does not throw: the double division gives infinity
                                // or NaN, which the int cast turns into Integer.MAX_VALUE or 0.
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
                                String finalAccurateStr = String.valueOf(valueAccuracy);

                                // The accuracy is written before the label, so on failure the
                                // catch clears any stale percentage a reused holder still shows.
                                holder.totalAccText.setText(finalAccurateStr+"%");

                                String finalTossText = model.getTossWinner();

                                holder.expertName.setText("Toss Winner: "+finalTossText);


                            }catch (Exception e){
                                // Clearing the accuracy and rewriting the label from the
                                // prediction keeps a recycled holder from showing the previous
                                // expert's percentage.
                                holder.totalAccText.setText("");
                                holder.expertName.setText("Toss Winner: "+model.getTossWinner());
                            }

                        } else {
                            Toast.makeText(context, "snapshot null", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onCancelled(DatabaseError error) {

                    }
                });



            }
        };


        // Listening starts before the adapter is attached, so rows arrive as soon as the query
        // returns.
        adapter.startListening();
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }


    /**
     * Shows a toast whenever a snapshot of the toss query holds no documents, or the query's
     * error when it failed.
     */
    public void warnIfNoPredictions(QuerySnapshot querySnapshot, FirebaseFirestoreException e) {
        // A query error is shown as its message, and no emptiness check follows.
        if (e != null) {
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        // When no error is passed, Firestore supplies the snapshot, so it is read without a null
        // check. This check runs on each new result set, so the toast can repeat.
        if (querySnapshot.getDocuments().size() == 0) {

            Toast.makeText(context, "no Predictions", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view= inflater.inflate(R.layout.fragment_toss_fragments, container, false);
        // This lookup must happen before loadTossPredictions, which configures the RecyclerView.
        recyclerView=(RecyclerView)view.findViewById(R.id.recyclerview_toss_expertlist1);

        Bundle bundle = getArguments();
        if (bundle != null) {
            String matchId = bundle.getString("match_id");
            loadTossPredictions(matchId);

        }else {
            // Without arguments neither the adapter nor the snapshot listener is created.
            Toast.makeText(context, "Bundle is Null", Toast.LENGTH_SHORT).show();
        }
        return view;

    }
    @Override
    public void onDestroyView() {
        // Without the match id argument no list was loaded.
        if (adapter != null) {
            // emptyWarning is non-null here because it is assigned in the same call as adapter.
            // Removing it stops the empty-result toasts for this view.
            emptyWarning.remove();
            adapter.stopListening();
        }
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (appContext == null) {
            // Set only on the first attach; the application context is not tied to this fragment's
            // lifetime.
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
