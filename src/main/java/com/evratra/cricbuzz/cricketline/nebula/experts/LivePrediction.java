/*
 * Lists expert predictions for one match, read live from the Firestore collection PredictList and
 * filtered by match id and one of three categories: toss, match or session. onCreateView reads the
 * match id from the arguments and loads the toss list first. It then gives the three buttons
 * listeners that call the matching load method once an interstitial ad closes. Each load method
 * replaces the layout manager and the one shared adapter, stopping the previous adapter first. For
 * each row it binds, the adapter reads the expert's profile once from the Realtime Database node
 * Users/<userId>. It fills the row with channel, avatar, platform icon, subscriber count, an
 * overall accuracy percentage and the pick.
 */
package com.evratra.cricbuzz.cricketline.nebula.experts;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.predictions.ui.ExpertPredictHolder;
import app.predictions.ui.ExpertProfile;
import app.predictions.ui.PredictionItem;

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

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

/**
 * The three buttons and the context field are package-private, so the ad callback classes in this
 * package can retint the buttons and resolve colors through this fragment.
 */
public class LivePrediction extends Fragment {
    RecyclerView recyclerView;
    FirebaseFirestore firestore;
    /**
     * Set from the app-wide holder when the fragment is constructed; onAttach only fills it if
     * that gave null. Toasts, every layout manager and the ad callbacks' color lookups all use
     * this value.
     */
    Context context = AppContextHolder.getContext();
    RecyclerView.LayoutManager layoutManager;
    /**
     * Only one adapter is live at a time: each load stops the previous one before replacing it,
     * and onDestroyView stops the last one.
     */
    FirestoreRecyclerAdapter<PredictionItem, ExpertPredictHolder> predictionAdapter;
    private FirebaseAuth auth = FirebaseAuth.getInstance();

    Button tossButton, matchButton, sessionButton;
    TextView team1Text, team2Text;

    FirestoreRecyclerOptions<PredictionItem> predictionOptions;

    LinearLayout noPredictionLayout;

    private String mParam1;
    private String mParam2;

    /**
     * Each listener keeps this fragment and the match id. The list switches only when the ad
     * library calls onAdClosed on that listener's callback, which then calls the matching load
     * method.
     */
    private void setClickListeners(String mId) {

        matchButton.setOnClickListener(new MatchClickListener(this, mId));
        tossButton.setOnClickListener(new TossClickListener(this, mId));
        sessionButton.setOnClickListener(new SessionClickListener(this, mId));


    }


    private void bindTeamViews(String match_id, View live_match_prediction) {
        team1Text = live_match_prediction.findViewById(R.id.textview_team1_livepred);
        team2Text = live_match_prediction.findViewById(R.id.textview_team2_livepred);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup live_match_prediction, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View newView = inflater.inflate(R.layout.fragment_live_prediction, live_match_prediction, false);
        // All three categories share this one RecyclerView; each load gives it a new layout
        // manager and adapter.
        recyclerView = (RecyclerView) newView.findViewById(R.id.recyclerview_toss_expertlist);

        tossButton = (Button) newView.findViewById(R.id.btn_predictions_toss);
        matchButton = (Button) newView.findViewById(R.id.btn_predictions_match);
        sessionButton = (Button) newView.findViewById(R.id.btn_predictions_session);
        noPredictionLayout = (LinearLayout) newView.findViewById(R.id.linearlayout_if_prediction_not_show_image);


        // The caller must pass the match id under the key "match_id"; every query filters on it
        // and each button listener keeps it.
        Bundle bundle = getArguments();

        if (bundle != null) {
            String match_id = bundle.getString("match_id");

            // The toss list is the first one shown. This call must come after recyclerView is
            // looked up above, because the load method uses it at once.
            loadTossPredictions(match_id);

            setClickListeners(match_id);

            bindTeamViews(match_id, newView);

        } else {
            // Without arguments no list loads and the buttons get no listeners.
            Toast.makeText(context, "Bundle is Null", Toast.LENGTH_SHORT).show();
        }

        return newView;
    }

    /**
     * Rebuilds the layout manager, the query and the adapter on every call. The adapter built by
     * the previous load stops listening before it is replaced.
     */
    public void loadMatchPredictions(String matchId) {
        // A fresh LinearLayoutManager is built on each load. Reverse layout puts item 0 at the
        // bottom, so the last document in the query result appears at the top.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        ((LinearLayoutManager) layoutManager).setReverseLayout(true);
        ((LinearLayoutManager) layoutManager).setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);

        firestore = FirebaseFirestore.getInstance();

        // Only documents whose SelectMatchId equals the id and whose CategoryPredict is exactly
        // "Match Prediction" are listed; both values must match the stored strings character for
        // character.
        predictionOptions = new FirestoreRecyclerOptions.Builder<PredictionItem>()
                .setQuery( firestore.collection("PredictList").whereEqualTo("SelectMatchId", matchId).whereEqualTo("CategoryPredict", "Match Prediction") , PredictionItem.class)
                .build();
        // Stopping the old adapter ends its Firestore listener. Without this, the replaced adapter
        // would keep receiving snapshot updates for the previous category.
        if (predictionAdapter != null) predictionAdapter.stopListening();
        predictionAdapter = new FirestoreRecyclerAdapter<PredictionItem, ExpertPredictHolder>(predictionOptions) {
            @Override
            public void onBindViewHolder(@NonNull ExpertPredictHolder expertPredictHolder, int i, @NonNull PredictionItem predictionItem) {
                // The profile read below finishes later and writes into this holder. Keeping the
                // holder out of recycling keeps those late writes on the row that started them.
                expertPredictHolder.setIsRecyclable(false);

                // A toast is shown for every row bound. The field is assigned before the adapter
                // is attached and never set back to null in this class, so the text shown is
                // "Predictions Loading".
                Toast.makeText(context, (predictionAdapter==null)?"Now No Predictions":"Predictions Loading", Toast.LENGTH_SHORT).show();

                try {
                    // Reads Users/<userId> once per bind rather than listening, so profile changes
                    // appear only when the row is bound again. The surrounding catch swallows any
                    // exception raised while starting the read, and the row then stays as
                    // inflated.
                    FirebaseDatabase.getInstance().getReference("Users")
                            .child(predictionItem.getUserId())
                            .addListenerForSingleValueEvent(new ValueEventListener() {
                                @Override
                                public void onDataChange(@NonNull DataSnapshot snapshot) {
                                    ExpertProfile expert = snapshot.getValue(ExpertProfile.class);
                                    // Any exception inside this block, such as a null profile or a
                                    // non-numeric total, stops filling the rest of the row; a
                                    // message is printed and the row shows the pick alone.
                                    try {
                                        expertPredictHolder.channelName.setText(expert.getChannelName());
                                        try {
                                            // The tag has its own catch, so a failure here still
                                            // lets the image, platform, subscribers and accuracy
                                            // be filled.
                                            expertPredictHolder.expertTag.setText(expert.getExpertTag());
                                        } catch (Exception e) {
                                            System.err.println("Null pointer exception in expert tag");
                                        }

                                        // An empty URL shows the bundled avatar. Otherwise Picasso
                                        // loads the URL scaled to fill the view, with the avatar
                                        // as placeholder. A null URL throws and goes to the outer
                                        // catch.
                                        if (expert.getImageUrl().isEmpty()) {
                                            expertPredictHolder.channelImage.setImageResource(R.drawable.avatar_main);
                                        } else {
                                            Picasso.get().load(expert.getImageUrl()).fit().centerCrop().placeholder(R.drawable.avatar_main).into(expertPredictHolder.channelImage);
                                        }


                                        // The icon is chosen by an exact, case-sensitive match on
                                        // four platform names. Any other value, or null, leaves
                                        // the icon as the layout set it.
                                        String x = expert.getPlatform();
                                        if (context != null && x != null) {
                                            if (x.equals("Telegram")) {
                                                expertPredictHolder.teleTubeIcon.setImageDrawable(getResources().getDrawable(R.mipmap.telegram));
                                            } else if (x.equals("Youtube")) {
                                                expertPredictHolder.teleTubeIcon.setImageDrawable(getResources().getDrawable(R.mipmap.youtube));
                                            } else if (x.equals("Instagram")) {
                                                expertPredictHolder.teleTubeIcon.setImageDrawable(getResources().getDrawable(R.mipmap.insta));
                                            } else if (x.equals("Twitter")) {
                                                expertPredictHolder.teleTubeIcon.setImageDrawable(getResources().getDrawable(R.mipmap.twitter));
                                            }
                                        }else {
                                            Toast.makeText(context, "not mContext", Toast.LENGTH_SHORT).show();
                                        }

                                        // Only NumberFormatException is caught, so a non-numeric
                                        // count just leaves the subscriber text unchanged. A null
                                        // count throws NullPointerException at isEmpty and falls
                                        // to the outer catch.
                                        try {
                                            String f = expert.getSubscribers();
                                            if (f.isEmpty()) {
                                                expertPredictHolder.subscribers.setText( "0 Subscribers");
                                            } else {
                                                long count = Long.parseLong(f);
                                                // Counts below 1000 are shown unchanged, negative
                                                // ones included.
                                                if (count < 1000) {
                                                    f = "" + count;
                                                }
                                                else {
                                                    // Abbreviate large counts with k, M, B, ...
                                                    int exp = (int) (Math.log(count) / Math.log(1000));
                                                    // exp counts how many powers of 1000 fit in the
                                                    // count: 1500 gives exp 1, then 1.5 and "1.5k";
                                                    // 2,300,000 gives exp 2 and "2.3M". The "0.#"
                                                    // pattern keeps at most one decimal and drops a
                                                    // trailing zero, so 2000 shows "2k". The largest
                                                    // long gives exp 6, so the suffix index stays inside
                                                    // "kMBTPE".
                                                    DecimalFormat decimalFormat = new DecimalFormat("0.#");
                                                    f = String.format("%s%c", decimalFormat.format(count / Math.pow(1000, exp)), "kMBTPE".charAt(exp - 1));
                                                }
                                                expertPredictHolder.subscribers.setText(f + " Subscribers");
                                            }

                                        } catch (NumberFormatException e) {
                                        }



                                        String total1 = expert.getMatchTotal();
                                        String total2 = expert.getTossTotal();
                                        String total3 = expert.getSessionTotal();
                                        // All six counts must parse as ints before the accuracy
                                        // and the pick are written. If any one is null or
                                        // non-numeric, the outer catch runs and the accuracy text
                                        // stays unset.
                                        int t1 = Integer.parseInt(total1);
                                        int t2 = Integer.parseInt(total2);
                                        int t3 = Integer.parseInt(total3);

                                        String success1 = expert.getMatchPass();
                                        int s1 = Integer.parseInt(success1);
                                        // Per-category percentages are cut toward zero, not
                                        // rounded: 30 passes out of 40 gives 3000 / 40.0 = 75. A
                                        // zero total does not throw because the division is done
                                        // in double; 0 of 0 gives NaN, which casts to 0.
                                        int s11 = (int) ((s1 * 100) / (double) t1);
                                        String ti1 = String.valueOf(s11);

                                        String success2 = expert.getTossPass();
                                        int s2 = Integer.parseInt(success2);
                                        int s22 = (int) ((s2 * 100) / (double) t2);
                                        String ti2 = String.valueOf(s22);

                                        String success3 = expert.getSessionPass();
                                        int s3 = Integer.parseInt(success3);
                                        int s33 = (int) ((s3 * 100) / (double) t3);
                                        String ti3 = String.valueOf(s33);

                                        // The overall figure pools all three categories instead of
                                        // averaging their percentages. Passes 30+5+10 over totals
                                        // 40+10+20 give 4500 / 70.0 = 64.28, shown as 64%.
                                        String totalSucees = String.valueOf((int) (((s1 + s2 + s3) * 100) / (double) (t1 + t2 + t3)));

                                        // The pick is written only after every step above
                                        // succeeds; the catch below writes the same text, so the
                                        // pick shows either way.
                                        String result = predictionItem.getMatchWinner();


                                        expertPredictHolder.expertName.setText("Match Winner: "+ result);

                                        expertPredictHolder.totalAccText.setText(totalSucees + "%");

                                        expert.getStatus();


                                        expertPredictHolder.itemView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                            }
                                        });
                                    } catch (Exception e) {
                                        System.err.println("Null pointer exception in databind");
                                        expertPredictHolder.expertName.setText("Match Winner: "+ predictionItem.getMatchWinner());
                                    }

                                }

                                // A cancelled read writes nothing, so the row keeps what the
                                // inflated layout holds.
                                @Override
                                public void onCancelled(@NonNull DatabaseError error) {

                                }
                            });
                } catch (Exception e) {

                }


            }

            @NonNull
            @Override
            public ExpertPredictHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Every row uses the same item layout whatever the viewType.
                return new ExpertPredictHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_predict_list, parent, false));
            }
        };

        // The adapter starts listening before it is attached. It stops when the next load replaces
        // it, or in onDestroyView.
        predictionAdapter.startListening();
        recyclerView.setAdapter(predictionAdapter);
        predictionAdapter.notifyDataSetChanged();

    }

    /**
     * Toss version of loadMatchPredictions. Here a missing profile shows a "snapshot null" toast,
     * and any exception leaves the row showing the pick alone.
     */
    public void loadTossPredictions(String matchId) {
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        ((LinearLayoutManager) layoutManager).setReverseLayout(true);
        ((LinearLayoutManager) layoutManager).setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);

        firestore = FirebaseFirestore.getInstance();

        // Same rebuild as loadMatchPredictions, but only documents whose CategoryPredict is
        // exactly "Toss Prediction" for this match are listed.
        predictionOptions = new FirestoreRecyclerOptions.Builder<PredictionItem>()
                .setQuery( firestore.collection("PredictList").whereEqualTo("SelectMatchId", matchId).whereEqualTo("CategoryPredict", "Toss Prediction") , PredictionItem.class)
                .build();
        // This is also the first load, called from onCreateView, when the field is still null and
        // there is nothing to stop.
        if (predictionAdapter != null) predictionAdapter.stopListening();
        predictionAdapter = new FirestoreRecyclerAdapter<PredictionItem, ExpertPredictHolder>(predictionOptions) {
            @Override
            public void onBindViewHolder(@NonNull ExpertPredictHolder expertPredictHolder, int i, @NonNull PredictionItem predictionItem) {
                expertPredictHolder.setIsRecyclable(false);
                // Unlike the match version, no try wraps the start of this read, so an exception
                // thrown here leaves onBindViewHolder.
                FirebaseDatabase.getInstance().getReference("Users")
                        .child(predictionItem.getUserId())
                        .addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot snapshot) {
                                try {
                                    if (snapshot.exists()) {
                                        ExpertProfile expert = snapshot.getValue(ExpertProfile.class);
                                        expertPredictHolder.channelName.setText(expert.getChannelName());
                                        // The tag has no separate catch here, so a failed tag
                                        // write skips the rest of the fill and goes to the catch
                                        // below.
                                        expertPredictHolder.expertTag.setText(expert.getExpertTag());

                                        if (expert.getImageUrl().isEmpty()) {
                                            expertPredictHolder.channelImage.setImageResource(R.drawable.avatar_main);
                                        } else {
                                            Picasso.get().load(expert.getImageUrl()).fit().centerCrop().placeholder(R.drawable.avatar_main).into(expertPredictHolder.channelImage);
                                        }


                                        String x = expert.getPlatform();

                                        // Failures while setting the platform icon are caught on
                                        // their own, so they never block the subscriber and
                                        // accuracy steps.
                                        try {
                                            if (context != null && x != null) {
                                                if (x.equals("Telegram")) {
                                                    expertPredictHolder.teleTubeIcon.setImageDrawable(getResources().getDrawable(R.mipmap.telegram));
                                                } else if (x.equals("Youtube")) {
                                                    expertPredictHolder.teleTubeIcon.setImageDrawable(getResources().getDrawable(R.mipmap.youtube));
                                                } else if (x.equals("Instagram")) {
                                                    expertPredictHolder.teleTubeIcon.setImageDrawable(getResources().getDrawable(R.mipmap.insta));
                                                } else if (x.equals("Twitter")) {
                                                    expertPredictHolder.teleTubeIcon.setImageDrawable(getResources().getDrawable(R.mipmap.twitter));
                                                }
                                            } else {
                                                Toast.makeText(context, "not mContext", Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (Exception e) {

                                        }

                                        // Same abbreviation as in loadMatchPredictions: 1500 shows
                                        // "1.5k". Only NumberFormatException is caught.
                                        try {
                                            String f = expert.getSubscribers();
                                            if (f.isEmpty()) {
                                                expertPredictHolder.subscribers.setText( "0 Subscribers");
                                            } else {
                                                long count = Long.parseLong(f);
                                                if (count < 1000) {
                                                    f = "" + count;
                                                }
                                                else {
                                                    // Abbreviate large counts with k, M, B, ...
                                                    int exp = (int) (Math.log(count) / Math.log(1000));
                                                    DecimalFormat decimalFormat = new DecimalFormat("0.#");
                                                    f = String.format("%s%c", decimalFormat.format(count / Math.pow(1000, exp)), "kMBTPE".charAt(exp - 1));
                                                }
                                                expertPredictHolder.subscribers.setText(f + " Subscribers");
                                            }

                                        } catch (NumberFormatException e) {
                                        }

                                        // Same pooled accuracy formula as the match list, with the
                                        // same truncation and zero-total behavior.
                                        String total1 = expert.getMatchTotal();
                                        String total2 = expert.getTossTotal();
                                        String total3 = expert.getSessionTotal();
                                        int t1 = Integer.parseInt(total1);
                                        int t2 = Integer.parseInt(total2);
                                        int t3 = Integer.parseInt(total3);

                                        String success1 = expert.getMatchPass();
                                        int s1 = Integer.parseInt(success1);
                                        int s11 = (int) ((s1 * 100) / (double) t1);
                                        String ti1 = String.valueOf(s11);

                                        String success2 = expert.getTossPass();
                                        int s2 = Integer.parseInt(success2);
                                        int s22 = (int) ((s2 * 100) / (double) t2);
                                        String ti2 = String.valueOf(s22);

                                        String success3 = expert.getSessionPass();
                                        int s3 = Integer.parseInt(success3);
                                        int s33 = (int) ((s3 * 100) / (double) t3);
                                        String ti3 = String.valueOf(s33);

                                        String totalSucees = String.valueOf((int) (((s1 + s2 + s3) * 100) / (double) (t1 + t2 + t3)));

                                        // Here the accuracy is written before the pick, while the
                                        // match and session lists write the pick first.
                                        expertPredictHolder.totalAccText.setText(totalSucees + "%");

                                        String report = predictionItem.getTossWinner();

                                        expertPredictHolder.expertName.setText("Toss Winner: " +report);

                                        expert.getStatus();

                                    } else {
                                        Toast.makeText(context, "snapshot null", Toast.LENGTH_SHORT).show();
                                    }

                                } catch (Exception e) {
                                    expertPredictHolder.expertName.setText("Toss Winner: " + predictionItem.getTossWinner());
                                }
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError error) {

                            }
                        });

            }

            @NonNull
            @Override
            public ExpertPredictHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View reportPredictView = null;
                try {
                    reportPredictView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_predict_list, parent, false);
                } catch (Exception e) {

                }

                return new ExpertPredictHolder(reportPredictView);
            }
        };

        // As in the match load, the adapter starts listening before it is attached.
        predictionAdapter.startListening();
        recyclerView.setAdapter(predictionAdapter);
        predictionAdapter.notifyDataSetChanged();

    }

    /**
     * Session version of loadMatchPredictions. Unlike the match version, a bad subscriber count
     * here throws into the outer catch, which shows the session pick alone.
     */
    public void loadSessionPredictions(String matchId) {
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context);
        ((LinearLayoutManager) layoutManager).setReverseLayout(true);
        ((LinearLayoutManager) layoutManager).setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);

        firestore = FirebaseFirestore.getInstance();

        // Same rebuild again; the category filter here is exactly "Session Prediction".
        predictionOptions = new FirestoreRecyclerOptions.Builder<PredictionItem>()
                .setQuery( firestore.collection("PredictList").whereEqualTo("SelectMatchId", matchId).whereEqualTo("CategoryPredict", "Session Prediction") , PredictionItem.class)
                .build();
        if (predictionAdapter != null) predictionAdapter.stopListening();
        predictionAdapter = new FirestoreRecyclerAdapter<PredictionItem, ExpertPredictHolder>(predictionOptions) {
            @Override
            public void onBindViewHolder(@NonNull ExpertPredictHolder expertPredictHolder, int i, @NonNull PredictionItem predictionItem) {
                expertPredictHolder.setIsRecyclable(false);

                Toast.makeText(context, (predictionAdapter==null)?"Now No Predictions":"Predictions Loading", Toast.LENGTH_SHORT).show();

                // No try wraps the start of this read, as in the toss version, and there is no
                // exists() check, as in the match version.
                FirebaseDatabase.getInstance().getReference("Users")
                        .child(predictionItem.getUserId())
                        .addListenerForSingleValueEvent(new ValueEventListener() {
                            @Override
                            public void onDataChange(@NonNull DataSnapshot snapshot) {
                                try {
                                    ExpertProfile expert = snapshot.getValue(ExpertProfile.class);

                                    // Every step from here shares the one catch below, so the
                                    // first failure skips all later fields.
                                    expertPredictHolder.channelName.setText(expert.getChannelName());
                                    expertPredictHolder.expertTag.setText(expert.getExpertTag());

                                    if (expert.getImageUrl().isEmpty()) {
                                        expertPredictHolder.channelImage.setImageResource(R.drawable.avatar_main);
                                    } else {
                                        Picasso.get().load(expert.getImageUrl()).fit().centerCrop().placeholder(R.drawable.avatar_main).into(expertPredictHolder.channelImage);
                                    }


                                    String x = expert.getPlatform();

                                    if (context != null && x != null) {
                                        if (x.equals("Telegram")) {
                                            expertPredictHolder.teleTubeIcon.setImageDrawable(getResources().getDrawable(R.mipmap.telegram));
                                        } else if (x.equals("Youtube")) {
                                            expertPredictHolder.teleTubeIcon.setImageDrawable(getResources().getDrawable(R.mipmap.youtube));
                                        } else if (x.equals("Instagram")) {
                                            expertPredictHolder.teleTubeIcon.setImageDrawable(getResources().getDrawable(R.mipmap.insta));
                                        } else if (x.equals("Twitter")) {
                                            expertPredictHolder.teleTubeIcon.setImageDrawable(getResources().getDrawable(R.mipmap.twitter));
                                        }
                                    } else {
                                        Toast.makeText(context, "not mContext", Toast.LENGTH_SHORT).show();
                                    }


                                    // A null count throws at isEmpty and reaches the outer catch
                                    // the same way a non-numeric one does.
                                    String f = expert.getSubscribers();

                                    if (f.isEmpty()){
                                        expertPredictHolder.subscribers.setText( "0 Subscribers");
                                    } else {
                                        long count = Long.parseLong(f);
                                        if (count < 1000) {
                                            f = "" + count;
                                        }
                                        else {
                                            // Abbreviate large counts with k, M, B, ...
                                            int exp = (int) (Math.log(count) / Math.log(1000));
                                            DecimalFormat decimalFormat = new DecimalFormat("0.#");
                                            f = String.format("%s%c", decimalFormat.format(count / Math.pow(1000, exp)), "kMBTPE".charAt(exp - 1));
                                        }
                                        expertPredictHolder.subscribers.setText(f + " Subscribers");
                                    }



                                    // Same pooled accuracy as the other lists: the pick is written
                                    // before the accuracy, so a failed parse still leaves the
                                    // accuracy unset.
                                    String total1 = expert.getMatchTotal();
                                    String total2 = expert.getTossTotal();
                                    String total3 = expert.getSessionTotal();
                                    int t1 = Integer.parseInt(total1);
                                    int t2 = Integer.parseInt(total2);
                                    int t3 = Integer.parseInt(total3);

                                    String success1 = expert.getMatchPass();
                                    int s1 = Integer.parseInt(success1);
                                    int s11 = (int)((s1 * 100) / (double) t1);
                                    String ti1 = String.valueOf(s11);

                                    String success2 = expert.getTossPass();
                                    int s2 = Integer.parseInt(success2);
                                    int s22 = (int)((s2 * 100) / (double) t2);
                                    String ti2 = String.valueOf(s22);

                                    String success3 = expert.getSessionPass();
                                    int s3 = Integer.parseInt(success3);
                                    int s33 = (int)((s3 * 100) / (double) t3);
                                    String ti3 = String.valueOf(s33);

                                    String totalSucees = String.valueOf((int)(((s1+s2+s3) * 100) / (double) (t1+t2+t3)));

                                    // Built from the prediction's overs, target and session score;
                                    // for example overs 6, target 52 and score 48 give "Session
                                    // (6) 52 Runs (48)".
                                    String result = "Session (" + predictionItem.getOvers() + ") " + predictionItem.getTarget() + " Runs (" + predictionItem.getSessionScore()+")";


                                    expertPredictHolder.expertName.setText(result);

                                    expertPredictHolder.totalAccText.setText(totalSucees + "%");
                                    expert.getStatus();

                                    expertPredictHolder.itemView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                        }
                                    });
                                } catch (Exception e){
                                    // The fallback builds the same text as the success path, so
                                    // the session pick shows even when the profile fill fails.
                                    expertPredictHolder.expertName.setText("Session (" + predictionItem.getOvers() + ") " + predictionItem.getTarget() + " Runs (" + predictionItem.getSessionScore()+")");
                                }
                            }

                            @Override
                            public void onCancelled(@NonNull DatabaseError error) {

                            }
                        });

            }

            @NonNull
            @Override
            public ExpertPredictHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new ExpertPredictHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_predict_list, parent, false));
            }
        };

        // The adapter starts listening before it is attached, and is stopped by the next load or
        // by onDestroyView.
        predictionAdapter.startListening();
        recyclerView.setAdapter(predictionAdapter);
        predictionAdapter.notifyDataSetChanged();

    }

    /**
     * Ends the Firestore listener of whichever list is current. A later onCreateView builds a new
     * adapter through loadTossPredictions.
     */
    @Override
    public void onDestroyView() {
        // Without the match id argument no list was loaded.
        if (predictionAdapter != null) predictionAdapter.stopListening();
        super.onDestroyView();
    }

    /**
     * Stores the application context rather than the attaching one, and only when the field
     * initializer left it null; otherwise the holder's value is kept.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (this.context == null) {
            this.context = context.getApplicationContext();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }
    }


}
