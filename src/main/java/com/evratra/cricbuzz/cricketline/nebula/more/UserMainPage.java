/*
 * Shows the signed-in user's predictor profile: channel details, an avatar, per-type win counts
 * and accuracy percentages, plus two tabs of fragments for that user's predictions and won
 * contests. onCreate checks Firebase Auth; with no user it sends the visitor to sign-up, otherwise
 * it binds views, reads the Users/<uid> node once and wires the add-prediction and logout buttons.
 * Most taps show an interstitial ad first and act only in its close callback. Back starts
 * MainActivity and closes this page with the activities below it that share its affinity.
 */
package com.evratra.cricbuzz.cricketline.nebula.more;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.predictions.ui.ExpertProfile;

import com.evratra.cricbuzz.cricketline.nebula.Ads.BannerAds;
import com.evratra.cricbuzz.cricketline.nebula.Ads.InterstitialAds;
import com.evratra.cricbuzz.cricketline.nebula.MainActivity;
import com.evratra.cricbuzz.cricketline.nebula.R;
import com.evratra.cricbuzz.cricketline.nebula.SplashScreen;
import com.evratra.cricbuzz.cricketline.nebula.UserFold.NewPrediction;
import com.evratra.cricbuzz.cricketline.nebula.UserFold.SignUpPage;
import com.evratra.cricbuzz.cricketline.nebula.UserFold.UserPredictionsShowFragment;
import com.evratra.cricbuzz.cricketline.nebula.UserFold.UserUpdateDetails;
import com.evratra.cricbuzz.cricketline.nebula.UserFold.UserWinContestsFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.squareup.picasso.Picasso;

import adapters.PagerAdapter;

public class UserMainPage extends AppCompatActivity {
    Button logoutButton;
    TextView channelNameView, channelLinkView, subscribersView, expertTagView;
    TextView totalAccuracyView, tossAccuracyView, matchAccuracyView, fantasyAccuracyView, sessionAccuracyView;
    TextView tossCountView, matchCountView, sessionCountView, fantasyCountView;
    /**
     * Obtained when the activity object is built, before onCreate; the null check in onCreate and
     * the sign-out both use this instance.
     */
    private FirebaseAuth auth = FirebaseAuth.getInstance();
    ImageView profileImage, editButton;
    FloatingActionButton addPredictionButton;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    ImageView backImage;
    TextView titleView;
    ConstraintLayout toolbarLayout;

    /**
     * An inner class, so it can reach auth and start activities from the enclosing page.
     */
    public class LogoutClickListener implements View.OnClickListener {
        LogoutClickListener() {
        }

        public void onClick(View v) {
            // The confirmation dialog appears only after the ad closes; choosing Yes signs out
            // and opens MainActivity.
            InterstitialAds.showAd(UserMainPage.this, false, new InterstitialAds.AdCallback() {

                @Override
                public void onAdClosed() {
                    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    auth.signOut();
                                    // Starting MainActivity does not finish this page, so it stays
                                    // on the back stack beneath it.
                                    startActivity(new Intent(UserMainPage.this, MainActivity.class));
                                    break;
                                case DialogInterface.BUTTON_NEGATIVE:
                                    break;
                            }
                        }
                    };
                    AlertDialog.Builder builder = new AlertDialog.Builder(UserMainPage.this);
                    builder.setMessage("Are You Sure for Log Out").setPositiveButton("Yes", listener).setNegativeButton("No", listener);
                    builder.create().show();
                }
            });


        }
    }

    /**
     * Looks up the floating button itself, so it must run after setContentView; onCreate calls it
     * only when a user is signed in.
     */
    private void setupAddPredictionButton() {
        addPredictionButton = findViewById(R.id.fab_add_prediction);
        addPredictionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialAds.showAd(UserMainPage.this, false, new InterstitialAds.AdCallback() {

                    @Override
                    public void onAdClosed() {

                        startActivity(new Intent(UserMainPage.this, NewPrediction.class));
                    }
                });
            }
        });


    }

    /**
     * Must run before loadProfile's callback, which writes into every view bound here; onCreate
     * keeps that order.
     */
    private void bindProfileViews() {
        channelNameView = findViewById(R.id.textview_channel_name_profile_user);
        expertTagView = findViewById(R.id.textview_expert_tag_profile_user);
        channelLinkView = findViewById(R.id.textview_channel_link_profile_user);
        subscribersView = findViewById(R.id.textview_channel_subs_profile_user);

        totalAccuracyView = findViewById(R.id.textview_total_accu_profile_user);
        tossAccuracyView = findViewById(R.id.textview_toss_accu_profile_user);
        matchAccuracyView = findViewById(R.id.textview_match_accu_profile_user);
        sessionAccuracyView = findViewById(R.id.textview_session_accu_profile_user);
        fantasyAccuracyView = findViewById(R.id.textview_fantasy_accu_profile_user);

        tossCountView = findViewById(R.id.textview_toss1_user);
        matchCountView = findViewById(R.id.textview_match1_user);
        sessionCountView = findViewById(R.id.textview_session1_user);
        fantasyCountView = findViewById(R.id.textview_fantasy1_user);
        profileImage = findViewById(R.id.profile_image1_user);


    }

    /**
     * editButton is found in onCreate just before this call, and unlike the other buttons it is
     * wired even when no user is signed in.
     */
    private void setupEditButton() {
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialAds.showAd(UserMainPage.this, false, new InterstitialAds.AdCallback() {

                    @Override
                    public void onAdClosed() {
                        openUpdateDetails();
                    }
                });
            }
        });
    }

    private void loadProfile() {
        // Runs only after onCreate has checked that auth.getCurrentUser() is non-null.
        String currentId = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // The tabs get the uid before the profile read starts, so they do not wait for the
        // database.
        setupViewPager(viewPager, currentId);
        // addListenerForSingleValueEvent reads the node once, so later changes to the profile do
        // not refresh this screen until it is created again.
        FirebaseDatabase.getInstance().getReference().child("Users").child(currentId)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // Load errors are ignored
                    }

                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        ExpertProfile profile = snapshot.getValue(ExpertProfile.class);
                        // A missing user node is written again by signing up.
                        if (profile == null) {
                            showJoinPrompt();
                            return;
                        }
                        String pName = profile.getChannelName();
                        String pimage = profile.getImageUrl().toString();
                        String pSubs = profile.getSubscribers();
                        String pChannellink = profile.getChannelLink();
                        String pChannelTag = profile.getExpertTag();
                        String pTotalToss = profile.getTossTotal();
                        String pTotalMatch = profile.getMatchTotal();
                        String pTotalSession = profile.getSessionTotal();

                        // The totals are stored as strings and parsed here; Integer.parseInt
                        // throws NumberFormatException for text that is not a whole number.
                        int totalToss = Integer.parseInt(pTotalToss);
                        int totalMatch = Integer.parseInt(pTotalMatch);
                        int totalSession = Integer.parseInt(pTotalSession);


                        channelNameView.setText(pName);
                        channelLinkView.setText(pChannellink);
                        subscribersView.setText(pSubs + " Subscribers");
                        expertTagView.setText(pChannelTag);
                        // An empty channel name opens the details editor, while the rest of this
                        // page is still filled in underneath it.
                        if (pName.isEmpty()) {
                            openUpdateDetails();
                        }
                        // An empty image URL shows the bundled avatar; otherwise Picasso loads the
                        // URL, scaled to fill the view and cropped to its centre, with the avatar
                        // as a placeholder.
                        if (profile.getImageUrl().toString().isEmpty()) {
                            profileImage.setImageResource(R.drawable.avatar_main);
                        } else {
                            Picasso.get().load(pimage).fit().centerCrop().placeholder(R.drawable.avatar_main).into(profileImage);
                        }

                        // Accuracy per prediction type, as a whole percentage of wins over totals
                        String per = "";
                        String pTossWin = profile.getTossPass();
                        int wTossWin = Integer.parseInt(profile.getTossPass());
                        // wTossWin * 100 is multiplied as an int, widened to double, divided and
                        // then truncated by the cast: 7 wins of 9 tosses give 700 / 9.0 = 77.7,
                        // shown as 77. With a total of 0 the division gives NaN or Infinity, which
                        // the int cast turns into 0 or Integer.MAX_VALUE.
                        double wtosperc = (wTossWin * 100);
                        double wtossdd = totalToss;
                        double wdivide = wtosperc / wtossdd;

                        int widividetoss = (int) wdivide;
                        per = String.valueOf(widividetoss);
                        String pMatchWin = profile.getMatchPass();
                        // Match and session accuracy repeat the toss steps; 3 wins of 4 matches
                        // give 300 / 4.0 = 75.0, shown as 75.
                        int wMatchWin = Integer.parseInt(profile.getMatchPass());
                        double wMatchPer = (wMatchWin * 100);
                        double wMachdd = totalMatch;
                        double wMachvide = wMatchPer / wMachdd;
                        int inivideMach = (int) wMachvide;
                        String machper = String.valueOf(inivideMach);


                        String pSessWin = profile.getSessionPass();
                        int wSessWin = Integer.parseInt(profile.getSessionPass());
                        double wSesionPer = (wSessWin * 100);
                        double wSesidd = totalSession;
                        double wSesivide = wSesionPer / wSesidd;
                        int iniSesvide = (int) wSesivide;
                        String pSesper = String.valueOf(iniSesvide);

                        // Fantasy values are fixed at zero here, so they add nothing to the
                        // overall figures, and the fantasy views show 0% and 0/0.
                        int fantTotal = 0;
                        int wFanCount = 0;

                        String totalAcc = "";
                        // Overall accuracy pools wins and totals across types rather than
                        // averaging the per-type percentages: 7/9 tosses, 3/4 matches and 0/0
                        // sessions give 1000 / 13.0 = 76.9, shown as 76.
                        int addAllw = wTossWin + wMatchWin + wSessWin+wFanCount;
                        int addAllTotal = totalToss + totalMatch + totalSession+fantTotal;
                        double totalPerw = (addAllw * 100);
                        double totalPerdd = addAllTotal;
                        double totalvide = totalPerw / totalPerdd;
                        int widiv = (int) totalvide;
                        totalAcc = String.valueOf(widiv);


                        totalAccuracyView.setText(totalAcc + "%");
                        tossAccuracyView.setText(per + "%");
                        matchAccuracyView.setText(machper + "%");
                        sessionAccuracyView.setText(pSesper + "%");
                        fantasyAccuracyView.setText(fantTotal + "%");
                        // Count views show the stored strings unchanged, wins over total, for
                        // example 7/9.
                        tossCountView.setText(pTossWin + "/" + pTotalToss);
                        matchCountView.setText(pMatchWin + "/" + pTotalMatch);
                        sessionCountView.setText(pSessWin + "/" + pTotalSession);
                        fantasyCountView.setText(fantTotal + "/" + wFanCount);

                    }
                });
    }

    /**
     * Does not finish this page, so coming back from sign-up lands here again; it runs both when
     * no user is signed in and when the user's node is missing.
     */
    private void showJoinPrompt() {
        Toast.makeText(this, "Plz Join First", Toast.LENGTH_SHORT).show();
        startActivity(new Intent(UserMainPage.this, SignUpPage.class));
    }

    /**
     * Both fragments receive the same Bundle, carrying the uid under the key currentUserIds, and
     * the adapter is set on the pager passed in.
     */
    private void setupViewPager(ViewPager viewPager, String currentId) {
        Bundle b = new Bundle();
        b.putString("currentUserIds", currentId);
        PagerAdapter adapter1 = new PagerAdapter(getSupportFragmentManager());
        Fragment f = new UserPredictionsShowFragment();
        f.setArguments(b);
        adapter1.addFragment(f, "Predictions");
        Fragment f2 = new UserWinContestsFragment();
        f2.setArguments(b);
        adapter1.addFragment(f2, "Winner Contest");
        viewPager.setAdapter(adapter1);
    }

    private void setupLogoutButton() {
        logoutButton = findViewById(R.id.btn_logout);
        logoutButton.setOnClickListener(new LogoutClickListener());
    }

    /**
     * Public, so the profile callback and the edit button share one path to the details editor.
     */
    public void openUpdateDetails() {
        Intent intent = new Intent(this, UserUpdateDetails.class);
        startActivity(intent);
    }

    /**
     * finishAffinity closes this page and the activities below it in the task that share its
     * affinity, leaving the newly started MainActivity in place.
     */
    public void onBackPressed() {
        InterstitialAds.showAd(this, false, new InterstitialAds.AdCallback() {

            @Override
            public void onAdClosed() {
                startActivity(new Intent(UserMainPage.this, MainActivity.class));
                finishAffinity();
            }
        });

    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_main_page);
        BannerAds.loadBanner(UserMainPage.this, SplashScreen.gbLink, SplashScreen.fbLink);

        tabLayout = findViewById(R.id.tabsid_usermainpage);
        viewPager = findViewById(R.id.viewpagerid_usermainpage);
        titleView = findViewById(R.id.titleName);
        backImage = findViewById(R.id.backImg);
        // The toolbar back image shows one ad, then calls onBackPressed, which shows a second
        // interstitial before leaving.
        backImage.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                InterstitialAds.showAd(UserMainPage.this, false, new InterstitialAds.AdCallback() {

                    @Override
                    public void onAdClosed() {
                        onBackPressed();


                    }
                });
            }
        });
        titleView.setText("My Profile");

        toolbarLayout = findViewById(R.id.toolShow);
        toolbarLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

        // Links the tabs to the pager before it has an adapter; the tabs fill in once
        // loadProfile's setupViewPager sets one.
        tabLayout.setupWithViewPager(viewPager);
        editButton = findViewById(R.id.img_edit_btn);
        setupEditButton();
        // With no signed-in user only the sign-up redirect runs, and the profile views, tabs and
        // the add and logout buttons stay unbound.
        if (auth.getCurrentUser() == null) {
            showJoinPrompt();
        } else {
            bindProfileViews();
            loadProfile();
            setupAddPredictionButton();
            setupLogoutButton();
        }
    }
}
