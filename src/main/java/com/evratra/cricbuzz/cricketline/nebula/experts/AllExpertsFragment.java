/*
 * Shows a list of experts read from the Users node of Firebase Realtime Database ordered by
 * TossPass, built 800 ms after the view is created. Each bound row parses the expert's pass and
 * total counts from strings, works out per-category and overall accuracy percentages, and shortens
 * the subscriber count. It also chooses icons for the platform and the verification status. The
 * FirebaseRecyclerAdapter that binds rows is wrapped in an AdAdapter before it is set on the list.
 * Tapping a row shows an interstitial ad and, when it closes, starts this package's ExpertProfile
 * screen with the row's values as extras.
 */
package com.evratra.cricbuzz.cricketline.nebula.experts;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import common.AppContextHolder;

import app.predictions.ui.ExpertListHolder;

import com.evratra.cricbuzz.cricketline.nebula.Ads.AdAdapter;
import com.evratra.cricbuzz.cricketline.nebula.Ads.InterstitialAds;
import com.evratra.cricbuzz.cricketline.nebula.R;
import com.evratra.cricbuzz.cricketline.nebula.SplashScreen;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;

public class AllExpertsFragment extends Fragment {

    /**
     * Taken from AppContextHolder when the fragment object is constructed, not from the hosting
     * activity; loadExperts uses it for both layout managers.
     */
    Context context= AppContextHolder.getContext();

    RecyclerView expertsRecycler;
    RecyclerView.LayoutManager layoutManager;

    ProgressBar progressBar;
    /**
     * Binds app.predictions.ui.ExpertProfile data objects; the unqualified ExpertProfile used in
     * the click intents is a different class, the screen in this package.
     */
    FirebaseRecyclerAdapter<app.predictions.ui.ExpertProfile, ExpertListHolder> expertsAdapter;
    /**
     * Overwritten with the most recently inflated row on every onCreateViewHolder call.
     */
    View currentItemView;

    boolean defaultAvatarShown = false;
    private View rootView;

    FirebaseRecyclerOptions<app.predictions.ui.ExpertProfile> options;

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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_all_experts, container, false);
        // The spinner stays visible until the first row is bound, which hides it.
        progressBar=rootView.findViewById(R.id.progress_expert1);
        expertsRecycler= (RecyclerView) rootView.findViewById(R.id.recyclerview_expertlist);

        // Load the list after a short delay, unless the view is gone by then
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getView() != null) loadExperts();
            }
        }, 800);



        return rootView;
    }


    /**
     * Run once from the delayed runnable in onCreateView. A second call would build a new adapter
     * and start another listener, while the previous adapter, no longer referenced by the field,
     * would keep listening.
     */
    public void loadExperts(){
        expertsRecycler.setHasFixedSize(true);
        expertsRecycler.setLayoutManager(new LinearLayoutManager(context));
        // Replaces the manager set on the line above; with reverse layout and stack-from-end, the
        // query's last child in TossPass order is drawn at the top.
        layoutManager= new LinearLayoutManager(context);
        ((LinearLayoutManager)layoutManager).setReverseLayout(true);
        ((LinearLayoutManager)layoutManager).setStackFromEnd(true);
        expertsRecycler.setLayoutManager(layoutManager);
        // Clearing the pool drops holders left from an earlier adapter; with
        // setIsRecyclable(false) in onBindViewHolder, bound rows are not put back in the pool
        // afterwards either.
        expertsRecycler.getRecycledViewPool().clear();
        // Up to 7 off-screen rows are kept so they can return without being rebound.
        expertsRecycler.setItemViewCacheSize(7);
        expertsRecycler.setDrawingCacheEnabled(true);

        options = new FirebaseRecyclerOptions.Builder<app.predictions.ui.ExpertProfile>()
                .setQuery(FirebaseDatabase.getInstance().getReference("Users").orderByChild("TossPass"), app.predictions.ui.ExpertProfile.class)
                .build();

        expertsAdapter= new FirebaseRecyclerAdapter<app.predictions.ui.ExpertProfile, ExpertListHolder>(options) {
            @Override
            public ExpertListHolder onCreateViewHolder(ViewGroup parent, int pType)  {
                currentItemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.recyclerview_expert_list, parent, false);
                ExpertListHolder holder = new ExpertListHolder(currentItemView);

                return holder;
            }


            @Override
            public void onBindViewHolder(ExpertListHolder holder, int position, app.predictions.ui.ExpertProfile model) {
                // Runs on every bind, but only the first one changes anything: the spinner goes
                // away as soon as data reaches the list.
                progressBar.setVisibility(View.GONE);
                // The holder is excluded from recycling, so it is not reused for another position
                // after it scrolls off.
                holder.setIsRecyclable(false);
                // These strings and the values derived below are captured by the click listeners
                // and passed on as intent extras.
                String userId = model.getUserId();
                String channelName = model.getChannelName();
                String channelLink = model.getChannelLink();
                String expertTag = model.getExpertTag();
                String tossTotals= model.getTossTotal();
                String matchTotals = model.getMatchTotal();
                String sessionTotals = model.getSessionTotal();
                // The counts are stored as strings and parsed with Integer.parseInt, so each of
                // these fields must contain only an integer; any other value throws here and the
                // row is not bound.
                int tossTotal = Integer.parseInt(tossTotals);
                int matchTotal = Integer.parseInt(matchTotals);
                int sessionTotal = Integer.parseInt(sessionTotals);
                String tossPassS=model.getTossPass();
                int tossPass = Integer.parseInt(model.getTossPass());
                // Accuracy is pass times 100 divided by total, truncated toward zero: tossPass 7
                // of tossTotal 9 gives 700/9 = 77.7, shown as "77".
                String tossAccu = String.valueOf((int) ((double) (tossPass*100) / tossTotal));
                String matchPassS=model.getMatchPass();
                int matchPass = Integer.parseInt(model.getMatchPass());
                String matchAccu = String.valueOf((int) ((double) (matchPass*100) / matchTotal));
                String sessionPassS=model.getSessionPass();
                int sessionPass = Integer.parseInt(model.getSessionPass());
                String sessionAccu = String.valueOf((int) ((double) (sessionPass*100) / sessionTotal));
                String platform = model.getPlatform();
                // The overall figure pools the counts instead of averaging the three percentages:
                // passes 7, 5 and 3 over totals 9, 8 and 6 give 1500/23 = 65.2, so "65".
                String totalAccu =String.valueOf((int) ((double) ((tossPass+matchPass+sessionPass)*100) / (tossTotal+matchTotal+sessionTotal)));

                //Binding Platform Logos to Guru User
                if(platform.equals("Telegram"))
                {
                    holder.teleTubeIcon.setImageDrawable(AllExpertsFragment.this.getResources().getDrawable(R.mipmap.telegram));
                }
                else if(platform.equals("Youtube"))
                {
                    holder.teleTubeIcon.setImageDrawable(AllExpertsFragment.this.getResources().getDrawable(R.mipmap.youtube));
                }
               else if(platform.equals("Instagram"))
                {
                    holder.teleTubeIcon.setImageDrawable(AllExpertsFragment.this.getResources().getDrawable(R.mipmap.insta));
                }
                else if(platform.equals("Twitter"))
                {
                    holder.teleTubeIcon.setImageDrawable(AllExpertsFragment.this.getResources().getDrawable(R.mipmap.twitter));
                }
               else
                {
                    holder.teleTubeIcon.setImageDrawable(AllExpertsFragment.this.getResources().getDrawable(R.drawable.ic_baseline_check_circle_24));
                }

                //Binding Verification Tick and Verification Text to Guru Users
                if(model.getStatus().equals("Verify"))
                {
                    holder.expertVerify.setText("Verified");
                    holder.verifyIcon.setImageDrawable(AllExpertsFragment.this.getResources().getDrawable(R.drawable.ic_baseline_check_circle_24));

                    // setBackgroundTintList needs API 21, so on older devices the badge keeps the
                    // background from its layout.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                        holder.verifyLayout.setBackgroundTintList(ColorStateList.valueOf(AllExpertsFragment.this.getResources().getColor(R.color.green_lgt)));
                    }
                }
                else
                {
                    holder.expertVerify.setText("Non-Verify");
                    holder.verifyIcon.setImageDrawable(AllExpertsFragment.this.getResources().getDrawable(R.drawable.ic_baseline_error_24));

                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                        holder.verifyLayout.setBackgroundTintList(ColorStateList.valueOf(AllExpertsFragment.this.getResources().getColor(R.color.winner_red_lgt_back)));
                    }
                }

                // An empty or non-numeric subscriber string leaves subs at 0 instead of failing
                // the bind.
                long subs=0;
                try {
                    subs = Long.parseLong(model.getSubscribers());
                } catch (NumberFormatException nfe){
                }


                String finalSubs="";
                String guruProfile=null;
                // A non-empty profile image is loaded; an empty one is passed on as "", and the
                // row keeps the layout's default avatar.
                if(!model.getImageUrl().equals("")){
                    //Guru User to Access Profile Image
                    Uri profileImg = Uri.parse(model.getImageUrl());
                    guruProfile = String.valueOf(profileImg);

                    if(guruProfile.isEmpty()){
                        holder.channelImage.setImageResource(R.drawable.avatar_main);
                        defaultAvatarShown = true;
                    } else{
                        // Picasso scales the image to the view, centre-crops it and shows the
                        // default avatar while loading.
                        Picasso.get().load(profileImg).fit().centerCrop().placeholder(R.drawable.avatar_main).into(holder.channelImage);
                    }
                } else {
                    guruProfile = "";
                }

                //Below 1,000 the plain number is displayed
                if(subs<1000){
                    try{
                        finalSubs =subs+"";
                    }
                    catch (NumberFormatException nfe){}

                    // An empty subscriber string shows "0" and sets finalSubs to "0" for the
                    // profile screen, matching subs, which the parse step already left at 0.
                    if(model.getSubscribers().equals("")) {
                        holder.subscribers.setText("0  Subscribers");
                        finalSubs="0";
                    }
                    else{
                        holder.subscribers.setText(finalSubs+" Subscribers");
                    }

                    holder.channelName.setText(channelName);
                    holder.expertTag.setText(expertTag);

                    holder.tossText.setText(tossPass+"/"+tossTotals);
                    holder.matchText.setText(matchPass+"/"+matchTotals);
                    holder.sessionText.setText(sessionPass+"/"+sessionTotals);
                    // The model has no fantasy counts, so this column always reads 0/0.
                    holder.fantasyText.setText(0 +"/"+0);
                    holder.totalAccText.setText(totalAccu + "%");


                    final String finalProfileImg = guruProfile;
                    final String finalSubs1 = finalSubs;
                    // The texts and listener set in this branch are set again after the suffix
                    // step below, and that last listener is the one that stays on the row.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InterstitialAds.showAd(AllExpertsFragment.this.getActivity(), false, new InterstitialAds.AdCallback() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent =new Intent(v.getContext(), ExpertProfile.class);
                                    intent.putExtra("userid1",userId);
                                    intent.putExtra("channelName1",channelName);
                                    intent.putExtra("finalChannelSubs",finalSubs1);
                                    intent.putExtra("channelLink1",channelLink);
                                    intent.putExtra("expertTag1",expertTag);
                                    intent.putExtra("tossAccu2",tossAccu);
                                    intent.putExtra("matchAccu2",matchAccu);
                                    intent.putExtra("sessionAccu2",sessionAccu);
                                    intent.putExtra("totalAccu2",totalAccu);
                                    intent.putExtra("tossPassS",tossPassS);
                                    intent.putExtra("tossTotalS",tossTotals);
                                    intent.putExtra("matchPassS",matchPassS);
                                    intent.putExtra("matchTotalS",matchTotals);
                                    intent.putExtra("sessionPassS",sessionPassS);
                                    intent.putExtra("sessionTotalS",sessionTotals);

                                    intent.putExtra("uriProfileImg", finalProfileImg);

                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    v.getContext().startActivity(intent);
                                }
                            });
                            }
                    });
                }

                //Values of 1,000 and above are shortened with a k, M, B, T, P or E suffix
                int exp=0;

                try{
                    // The exponent counts whole groups of thousands. For subs 1500,
                    // log(1500)/log(1000) is 1.06, so exp is 1 and the text is "1.5k"; 2,500,000
                    // gives 2.13, so exp is 2 and "2.5M". Below 1000 the ratio is under 1, and for
                    // 0 the log is negative infinity, so exp is not positive and the plain text
                    // set above stays.
                    exp = (int) (Math.log(subs) / Math.log(1000));
                    // The pattern keeps at most one decimal and drops a trailing zero, so 2000
                    // shows as "2k" and 1234 as "1.2k".
                    DecimalFormat format = new DecimalFormat("0.#");
                    if (exp > 0) {
                        // exp minus 1 indexes the suffix letters, from k for exp 1 to E for exp 6;
                        // the largest long gives exp 6.
                        finalSubs = String.format("%s%c",format.format(subs/Math.pow(1000, exp)),"kMBTPE".charAt(exp-1));
                        holder.subscribers.setText(finalSubs+" Subscribers");
                    }
                }
                catch(NumberFormatException nfe){


                    holder.channelName.setText(channelName);
                    holder.expertTag.setText(expertTag);
                    holder.tossText.setText(tossPass+"/"+tossTotals);
                    holder.matchText.setText(matchPass+"/"+matchTotals);
                    holder.sessionText.setText(sessionPass+"/"+sessionTotals);
                    holder.fantasyText.setText(0 +"/"+0);
                    holder.totalAccText.setText(totalAccu + "%");
                    finalSubs = "";


                    final String finalProfileImg1 = guruProfile;
                    final String finalSubs2 = finalSubs;
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            InterstitialAds.showAd(AllExpertsFragment.this.getActivity(), false, new InterstitialAds.AdCallback() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent =new Intent(v.getContext(), ExpertProfile.class);
                                    intent.putExtra("userid1",userId);
                                    intent.putExtra("channelName1",channelName);
                                    intent.putExtra("finalChannelSubs",finalSubs2);
                                    intent.putExtra("channelLink1",channelLink);
                                    intent.putExtra("expertTag1",expertTag);
                                    intent.putExtra("tossAccu2",tossAccu);
                                    intent.putExtra("matchAccu2",matchAccu);
                                    intent.putExtra("sessionAccu2",sessionAccu);
                                    intent.putExtra("totalAccu2",totalAccu);
                                    intent.putExtra("tossPassS",tossPassS);
                                    intent.putExtra("tossTotalS",tossTotals);
                                    intent.putExtra("matchPassS",matchPassS);
                                    intent.putExtra("matchTotalS",matchTotals);
                                    intent.putExtra("sessionPassS",sessionPassS);
                                    intent.putExtra("sessionTotalS",sessionTotals);

                                    intent.putExtra("uriProfileImg", finalProfileImg1);

                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    v.getContext().startActivity(intent);
                                }
                            });
                        }
                    });
                }


                // These unconditional bindings run for every row after the branches above, so they
                // set the final texts and click listener whatever the subscriber count.
                holder.channelName.setText(channelName);
                holder.expertTag.setText(expertTag);
                holder.tossText.setText(tossPass+"/"+tossTotals);
                holder.matchText.setText(matchPass+"/"+matchTotals);
                holder.sessionText.setText(sessionPass+"/"+sessionTotals);
                holder.fantasyText.setText(0 +"/"+0);
                holder.totalAccText.setText(totalAccu + "%");


                final String finalProfileImg2 = guruProfile;
                // By this point finalSubs holds the plain count, "0" for an empty string, or the
                // shortened form such as "1.5k", and that value is what the profile screen
                // receives.
                final String finalSubs3 = finalSubs;
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        InterstitialAds.showAd(AllExpertsFragment.this.getActivity(), false, new InterstitialAds.AdCallback() {
                            @Override
                            public void onAdClosed() {
                                // Every extra comes from this bind's captured locals, so the
                                // profile screen gets the row as of its latest bind; a database
                                // update rebinds the row and sets a new listener.
                                Intent intent =new Intent(v.getContext(), ExpertProfile.class);
                                intent.putExtra("userid1",userId);
                                intent.putExtra("channelName1",channelName);
                                intent.putExtra("finalChannelSubs",finalSubs3);
                                intent.putExtra("channelLink1",channelLink);
                                intent.putExtra("expertTag1",expertTag);
                                intent.putExtra("tossAccu2",tossAccu);
                                intent.putExtra("matchAccu2",matchAccu);
                                intent.putExtra("sessionAccu2",sessionAccu);
                                intent.putExtra("totalAccu2",totalAccu);
                                intent.putExtra("tossPassS",tossPassS);
                                intent.putExtra("tossTotalS",tossTotals);
                                intent.putExtra("matchPassS",matchPassS);
                                intent.putExtra("matchTotalS",matchTotals);
                                intent.putExtra("sessionPassS",sessionPassS);
                                intent.putExtra("sessionTotalS",sessionTotals);

                                intent.putExtra("uriProfileImg", finalProfileImg2);

                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                v.getContext().startActivity(intent);
                            }
                        });
                    }
                });



            }
        };

        // Listening starts before the adapter is wrapped, so data can start arriving as soon as
        // the list is shown; it stops in onDestroyView.
        expertsAdapter.startListening();

        // The recycler is given the AdAdapter built around expertsAdapter, configured with
        // SplashScreen.gnLink, the "custom_medium" type and interval 2. The query adapter remains
        // the one that listens and binds the expert rows.
        AdAdapter adAdapter = AdAdapter.AdAdapterBuilder.create(SplashScreen.gnLink, expertsAdapter, "custom_medium",this.getActivity(), SplashScreen.gnLink).setInterval(2).build();
        expertsRecycler.setAdapter(adAdapter);

        // The change notice goes to the inner query adapter, not to the wrapper that is set on the
        // recycler.
        expertsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        // The list is built 800 ms after the view, so it may not exist yet.
        if (expertsAdapter != null) expertsAdapter.stopListening();
        super.onDestroyView();
    }



}
