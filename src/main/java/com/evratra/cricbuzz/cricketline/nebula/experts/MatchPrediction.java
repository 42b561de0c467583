/*
 * Lists the match-winner picks that experts made for one match. Each row is a Firestore document
 * in PredictList whose SelectMatchId equals the match id argument and whose CategoryPredict is
 * "Match Prediction". onCreateView reads the id from the arguments and calls loadPredictions,
 * which builds and starts a FirestoreRecyclerAdapter; onDestroyView stops it. Binding a row starts
 * a one-time Realtime Database read of the expert under Users, keyed by the row's user id. When
 * that read returns, the row gets the expert's name, tag, picture, platform icon, shortened
 * subscriber count and pooled accuracy.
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

import com.evratra.cricbuzz.cricketline.nebula.R;
import com.firebase.ui.firestore.FirestoreRecyclerAdapter;
import com.firebase.ui.firestore.FirestoreRecyclerOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;

import app.predictions.ui.ExpertProfile;
import app.predictions.ui.ExpertPredictHolder;
import app.predictions.ui.PredictionItem;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

public class MatchPrediction extends Fragment {

   /**
    * Set in onAttach to the application context; a non-null value means the fragment has been
    * attached at least once.
    */
   Context context;
    RecyclerView recyclerView;
    FirestoreRecyclerAdapter<PredictionItem, ExpertPredictHolder> adapter;
    RecyclerView.LayoutManager layoutManager;
    FirebaseFirestore firestore;
    FirestoreRecyclerOptions<PredictionItem> options;
    /**
     * Read when the fragment is constructed, so AppContextHolder must already hold a context by
     * then; it is used for the layout manager and the toasts.
     */
    Context appContext = AppContextHolder.getContext();
    private FirebaseAuth  auth = FirebaseAuth.getInstance();

    private String param1;
    private String param2;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the first application context it receives; a later reattach doesn't replace it.
        if(this.context == null){
            this.context = context.getApplicationContext();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_match_prediction, container, false);

        recyclerView = (RecyclerView) v.findViewById(R.id.recyclerview_match_expertlist);

        // AllPredictions gives each tab a Bundle carrying match_id; with no arguments the list is
        // never loaded and only a toast is shown.
        Bundle bundle = this.getArguments();
        if(bundle != null){
             String match_id = bundle.getString("match_id");
            loadPredictions(match_id);

        }else{
            Toast.makeText(getActivity(), "Bundle is Null", Toast.LENGTH_SHORT).show();
        }

        return v;
    }

    @Override
    public void onDestroyView() {
        // Without the match id argument no list was loaded.
        if (adapter != null) adapter.stopListening();
        super.onDestroyView();
    }

    private void loadPredictions(String match_id) {

        recyclerView.setHasFixedSize(true);

        // Reverse layout combined with stack-from-end shows the last query result at the top.
        layoutManager = new LinearLayoutManager(appContext);
        ((LinearLayoutManager) layoutManager).setReverseLayout(true);

        ((LinearLayoutManager) layoutManager).setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);

        firestore = FirebaseFirestore.getInstance();

        // Both equality filters must match, so only this match's documents in the Match Prediction
        // category are listed.
        options = new FirestoreRecyclerOptions.Builder<PredictionItem>()
                .setQuery(firestore.collection("PredictList").whereEqualTo("SelectMatchId", match_id).whereEqualTo("CategoryPredict", "Match Prediction"),PredictionItem.class)
                .build();


        adapter = new FirestoreRecyclerAdapter<PredictionItem, ExpertPredictHolder>(options) {
            @Override
            public void onBindViewHolder(ExpertPredictHolder holder, int position, PredictionItem model) {

                // Rows bind only after the adapter field has been assigned, so each bind shows the
                // loading toast.
                if (adapter == null) {

                    Toast.makeText(appContext, "Now No Predictions", Toast.LENGTH_SHORT).show();
                } else {

                    Toast.makeText(appContext, "Predictions Loading", Toast.LENGTH_SHORT).show();
                }

                // Each bind starts its own lookup of the expert, so a recycled holder can receive
                // a late result meant for an earlier row; the tag tells it to drop that result.
                holder.itemView.setTag(model);
                // Reads Users/<user id> once per bind; onCancelled adds no expert details to the
                // row.
                FirebaseDatabase.getInstance().getReference("Users").child(model.getUserId()).addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onCancelled(DatabaseError error) {

                    }

                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        if (holder.itemView.getTag() != model) return;
                        try {

                            String totalAccuracy, tossAccuracy, matchAccuracy, sessionAccuracy, winnerName;

                            // The ExpertProfile class here is the one imported from
                            // app.predictions.ui, because a single-type import takes precedence
                            // over the activity of the same name in this package. A missing user
                            // node gives null, and the first getter call then throws into the
                            // outer catch.
                            ExpertProfile expertProfileItem = snapshot.getValue(ExpertProfile.class);

                            holder.channelName.setText(expertProfileItem.getChannelName());
                            holder.expertTag.setText(expertProfileItem.getExpertTag());

                            String profileImgUri = expertProfileItem.getImageUrl();
                            if (profileImgUri.isEmpty()) {
                                holder.channelImage.setImageResource(R.drawable.avatar_main);
                            } else {

                                Picasso.get()
                                        .load(expertProfileItem.getImageUrl())
                                        .fit()
                                        .centerCrop()
                                        .placeholder(R.drawable.avatar_main)
                                        .into(holder.channelImage);

                            }


                            final String channelType = expertProfileItem.getPlatform();
                            // The icon is chosen by exact, case-sensitive platform name, and any
                            // other non-null name gets the check-mark icon. With no attached
                            // context or no platform, only a toast shows and the icon stays as the
                            // recycled holder had it.
                            if (!(context == null) && channelType != null) {
                                if (channelType.equals("Telegram")) {
                                    holder.teleTubeIcon.setImageDrawable(MatchPrediction.this.getResources().getDrawable(R.mipmap.telegram));
                                } else if (channelType.equals("Youtube")) {
                                    holder.teleTubeIcon.setImageDrawable(MatchPrediction.this.getResources().getDrawable(R.mipmap.youtube));
                                } else if (channelType.equals("Instagram")) {
                                    holder.teleTubeIcon.setImageDrawable(MatchPrediction.this.getResources().getDrawable(R.mipmap.insta));
                                } else if (channelType.equals("Twitter")) {
                                    holder.teleTubeIcon.setImageDrawable(MatchPrediction.this.getResources().getDrawable(R.mipmap.twitter));
                                } else {
                                    holder.teleTubeIcon.setImageDrawable(MatchPrediction.this.getResources().getDrawable(R.drawable.ic_baseline_check_circle_24));
                                }

                            } else {
                                Toast.makeText(context, "not appcontext", Toast.LENGTH_SHORT).show();
                            }


                            try {


                                String tempSubscribers = expertProfileItem.getSubscribers();

                                // Empty and non-numeric counts both show "0 Subscribers"; the
                                // NumberFormatException is caught here, so it doesn't skip the
                                // accuracy steps below.
                                if (tempSubscribers.isEmpty()) {
                                    holder.subscribers.setText("0 Subscribers");
                                } else {

                                    long subValue3 = Long.parseLong(tempSubscribers);

                                    String subsValue2;

                                    // Counts below 1000 are shown unchanged, and larger ones are
                                    // scaled by powers of 1000. For 1500, log(1500)/log(1000) is
                                    // about 1.06, so exp is 1; 1.5 is formatted with "0.#" and
                                    // gets suffix k, giving "1.5k". For 2500000 exp is 2, giving
                                    // "2.5M".
                                    if (subValue3 < 1000) {
                                        subsValue2 = "" + subValue3;
                                    } else {
                                        int exp = (int) (Math.log(subValue3) / Math.log(1000));
                                        DecimalFormat format = new DecimalFormat("0.#");
                                        subsValue2 = String.format("%s%c", format.format(subValue3 / Math.pow(1000, exp)), "kMBTPE".charAt(exp - 1));
                                    }

                                    holder.subscribers.setText(subsValue2 + " Subscribers");


                                }

                            } catch (NumberFormatException e) {
                                holder.subscribers.setText("0 Subscribers");

                            }


                            String tossTotal, matchTotal, sessionTotal;

                            tossTotal = expertProfileItem.getTossTotal();
                            matchTotal = expertProfileItem.getMatchTotal();
                            sessionTotal = expertProfileItem.getSessionTotal();

                            int i_tossTotal, i_matchTotal, i_sessionTotal;
                            int i_tossPass, i_matchPass, i_sessionPass;

                            // Any count that is not a number throws here, and the outer catch
                            // shows the row's pick without accuracy.
                            i_tossTotal = Integer.parseInt(tossTotal);
                            i_matchTotal = Integer.parseInt(matchTotal);
                            i_sessionTotal = Integer.parseInt(sessionTotal);


                            // Pass counts are parsed one at a time, so a bad toss pass also stops
                            // the match and session steps that follow.
                            i_tossPass = Integer.parseInt(expertProfileItem.getTossPass());

                            // floating-point division: a zero total yields a value instead of an exception
                            tossAccuracy = String.valueOf((int) ((double) (i_tossPass * 100) / i_tossTotal));


                            i_matchPass = Integer.parseInt(expertProfileItem.getMatchPass());

                            // Each accuracy is truncated, not rounded: 7 of 9 gives 77.7 and then
                            // 77, while 0 of 0 is NaN, which casts to 0.
                            matchAccuracy = String.valueOf((int) ((double) (i_matchPass * 100) / i_matchTotal));


                            i_sessionPass = Integer.parseInt(expertProfileItem.getSessionPass());

                            sessionAccuracy = String.valueOf((int) ((double) (i_sessionPass * 100) / i_sessionTotal));


                            // Overall accuracy pools the three categories instead of averaging
                            // their percentages: toss 7/9, match 3/5 and session 10/16 add up to
                            // 20 of 30, which gives 66%.
                            int iTotalPass = i_tossPass + i_matchPass + i_sessionPass;
                            int iTotalTotal = i_tossTotal + i_matchTotal + i_sessionTotal;


                            totalAccuracy = String.valueOf((int) ((double) (iTotalPass * 100) / iTotalTotal));

                            // The pick comes from the prediction document itself, while the
                            // accuracy comes from the expert's record.
                            winnerName = model.getMatchWinner();

                            holder.expertName.setText("Match Winner: " + winnerName);
                            holder.totalAccText.setText(totalAccuracy + "%");


                            holder.itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                }
                            });


                        } catch (Exception e) {
                            // On any failure above, the accuracy text is cleared and the winner is
                            // still shown; the name, tag and picture already set before the
                            // failure stay in place.
                            holder.totalAccText.setText("");
                            holder.expertName.setText("Match Winner: " + model.getMatchWinner());
                        }
                    }

                });

            }

            @Override
            public ExpertPredictHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ExpertPredictHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_predict_list,parent,false));
            }
        };

        // Listening stops in onDestroyView.
        adapter.startListening();
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }
}
