/*
 * Signs a user in with a Google account, exchanges the Google ID token for a Firebase credential,
 * then makes sure a profile exists for that user. The button first shows an interstitial; when the
 * ad closes, the progress bar appears and the Google sign-in screen starts for a result under
 * request code 120. A valid result leads to Firebase sign-in and then a one-shot read of
 * Users/<uid> in the realtime database. If the node exists, the user main page opens. If it is
 * absent, a new profile is written to both Firestore and the realtime database, and the main page
 * opens once the realtime write succeeds.
 */
package com.evratra.cricbuzz.cricketline.nebula.UserFold;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.evratra.cricbuzz.cricketline.nebula.Ads.BannerAds;
import com.evratra.cricbuzz.cricketline.nebula.Ads.InterstitialAds;
import com.evratra.cricbuzz.cricketline.nebula.MainActivity;
import com.evratra.cricbuzz.cricketline.nebula.R;
import com.evratra.cricbuzz.cricketline.nebula.SplashScreen;
import com.evratra.cricbuzz.cricketline.nebula.more.UserMainPage;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import com.google.android.gms.common.api.ApiException;

import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

//any user sign up or login
public class SignUpPage extends AppCompatActivity {
    private Button googleSignInButton;
    private FirebaseFirestore firestore;
    private ProgressBar progressBar;
    /**
     * onActivityResult compares against this code to tell the sign-in result apart from any other
     * result.
     */
    private final int signInRequestCode = 120;
    private final FirebaseAuth auth = FirebaseAuth.getInstance();
    private GoogleSignInClient googleSignInClient;
    /**
     * Set once in onCreate in yyyy/MM/dd form and copied into each new profile as DateStamp.
     */
    String currentDate;
    boolean signInInProgress = false;


    private void checkUserExists() {
        FirebaseDatabase database = FirebaseDatabase.getInstance();
        // getCurrentUser is dereferenced without a check; this method runs only from
        // handleAuthTask after a successful credential sign-in.
        DatabaseReference databaseReference = database.getReference("Users").child(auth.getCurrentUser().getUid());

        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Only existence is tested, so a partial node still counts as an existing user and
                // is not rewritten.
                if (dataSnapshot.exists()) {
                    // User exists

                    Toast.makeText(SignUpPage.this, "Thanks for Come Back", Toast.LENGTH_SHORT).show();
                    openMainPage();

                } else {
                    // User does not exist

                    saveUserProfile();
                    // The save call above is asynchronous, so this toast shows before either write
                    // completes.
                    Toast.makeText(SignUpPage.this, "Not Exists", Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // A cancelled lookup hides the progress bar and leaves the user on this page to
                // try again.
                progressBar.setVisibility(View.GONE);
                Toast.makeText(SignUpPage.this, "sign in Failled", Toast.LENGTH_SHORT).show();

            }
        });
    }

    //Saves the user map to firestore
    private void saveUserToFirestore(HashMap<String, Object> map, String uId) {

        firestore = FirebaseFirestore.getInstance();

        // set replaces any existing document for uId with this map. Success only shows a toast and
        // failure is ignored, so navigation never waits for this write.
        firestore.collection("Users").document(uId).set(map).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void unused) {

                Toast.makeText(SignUpPage.this, "Sucess", Toast.LENGTH_SHORT).show();

            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {

            }
        });

    }

    //it's a method for google sign in
    private void firebaseAuthWithGoogle(String idToken) {

        // A null access token is passed because only the Google ID token is used to build the
        // credential.
        auth.signInWithCredential(GoogleAuthProvider.getCredential(idToken, null))
                .addOnCompleteListener(this, new OnCompleteListener() {
                    @Override
                    public void onComplete(Task task) {
                        handleAuthTask(task);
                    }
                });

    }

    //method for  start  google sign In method
    private void startGoogleSignIn() {
        Intent signInIntent = googleSignInClient.getSignInIntent();
        // The result arrives in onActivityResult with signInRequestCode as the request code.
        startActivityForResult(signInIntent, signInRequestCode);
    }

    //Initialize and set up Configuration for Google Client
    private void setupGoogleClient() {
        // requestIdToken makes the returned account carry the ID token that firebaseAuthWithGoogle
        // needs, and requestEmail adds the account's email address.
        GoogleSignInOptions googleSignInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).
                requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com").requestEmail().build();

        googleSignInClient = GoogleSignIn.getClient(this, googleSignInOptions);

    }

    //get current date
    private void setCurrentDate() {
        Date currentTime = new Date();
        // SimpleDateFormat uses the device's default time zone, so the stored value is the local
        // calendar day.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
        String strDate = formatter.format(currentTime);
        currentDate = strDate.toString();

    }

    public void handleAuthTask(Task task) {

        // On failure only a toast is shown and the user stays on this page.
        if (task.isSuccessful()) {

            checkUserExists();

        } else {
            Toast.makeText(SignUpPage.this, "Credential Failled", Toast.LENGTH_SHORT).show();
        }
    }

    //store a new user to firestore and the realtime database
    public void saveUserProfile() {
        // The progress bar shown at sign-in start is hidden here and when the user lookup is
        // cancelled, and is left visible on other paths.
        progressBar.setVisibility(View.GONE);
        // The user is read without a null check; the shown caller reaches here only after a
        // successful sign-in.
        FirebaseUser user = auth.getCurrentUser();



        String uId = user.getUid();
        String userName = user.getDisplayName();
        String userEmail = user.getEmail();
        String mobileNo = user.getPhoneNumber();
        String date = currentDate;

        DatabaseReference reference = FirebaseDatabase.getInstance().getReference().child("Users");
        HashMap<String,Object> userMap = new HashMap<>();
        userMap.put("IdofUser",uId);
        userMap.put("Name",userName);
        userMap.put("PhoneNo",mobileNo);
        userMap.put("MailId", userEmail);

        //expert details
        userMap.put("IdofUser", uId);
        // The four identity keys are put again with the same values. HashMap keeps one entry per
        // key, so the map ends with 31 distinct keys.
        userMap.put("Name", userName);
        userMap.put("PhoneNo", mobileNo);
        userMap.put("MailId", userEmail);
        userMap.put("ChannelType", "");
        // NewPrediction.checkUserDetails treats an empty ChannelName as details not yet filled in
        // and opens the update page.
        userMap.put("ChannelName", "");
        userMap.put("ChannelLink", "");
        userMap.put("ChannelSubs", "");
        userMap.put("ImgLogo", "");
        userMap.put("DateStamp", date);
        userMap.put("VerifyStatus", "NonVerify");
        userMap.put("ExpertTag", "Begnaier");
        // Numbers are stored as strings: the rating is "10" and every counter below starts at "0".
        userMap.put("Ratting", "10");
        userMap.put("Other", "0");

        // Each of the four categories (Toss, Match, Session, Fantasy) has a prediction count here,
        // plus pass, fail and no-result counts below.
        userMap.put("TossPred", "0");
        userMap.put("MatchPred", "0");
        userMap.put("SessionPred", "0");
        userMap.put("FantasyPred", "0");

        userMap.put("TossPass", "0");
        userMap.put("TossFail", "0");
        userMap.put("TossNoResult", "0");

        userMap.put("MatchPass", "0");
        userMap.put("MatchFail", "0");
        userMap.put("MatchNoResult", "0");

        userMap.put("SessionPass", "0");
        userMap.put("SessionFail", "0");
        userMap.put("SessionNoResult", "0");

        userMap.put("FantasyPass", "0");
        userMap.put("FantasyFail", "0");
        userMap.put("FantasyNoResult", "0");

        userMap.put("Points", "0");


        // The Firestore write starts first and runs independently of the realtime write below;
        // neither waits for the other.
        saveUserToFirestore(userMap,uId);

        if(uId != null) {

            // The whole node at Users/<uid> is replaced by this map. The page moves on only on
            // success; with no failure listener, a failed write leaves the user here with the
            // progress bar hidden.
            reference.child(uId).setValue(userMap)
                    .addOnSuccessListener(new OnSuccessListener<Void>() {
                        @Override
                        public void onSuccess(Void unused) {

                            openMainPage();

                        }
                    });

        }
        else {
            Toast.makeText(this, "User Uid Null", Toast.LENGTH_SHORT).show();
        }

    }

    // Helper method to open the user main page
    public void openMainPage() {


        // finish removes the sign-up page, so pressing back from the main page does not return
        // here.
        Intent intent = new Intent(this, UserMainPage.class);
        startActivity(intent);
        finish();

    }

    //getresult from google intent
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        String message;
        if (requestCode == signInRequestCode) {
            try {

                Toast.makeText(this, "sign in sucess ", Toast.LENGTH_SHORT).show();
                // getResult throws ApiException when Google sign-in failed or was cancelled; the
                // catch below then appends the exception to the message.
                GoogleSignInAccount googleSignInAccount = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                String token = googleSignInAccount.getIdToken();
                firebaseAuthWithGoogle(token);
                return;
            } catch (ApiException e ) {
                message = "sign in Failled" + e;
            }
        } else {
            message = "task is unsuccessful";
        }

        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onBackPressed() {
        // After the interstitial reports closed, back starts MainActivity explicitly and finishes
        // this page.
        InterstitialAds.showAd(SignUpPage.this,false, new InterstitialAds.AdCallback() {
            @Override
            public void onAdClosed() {
                startActivity(new Intent(SignUpPage.this, MainActivity.class));
                finish();
            }
        });
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Apply the selected theme
        setTheme(R.style.AppThemeLivePage);
        // super.onCreate comes after setTheme so the theme applies to the layout inflated next.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_page);
        BannerAds.loadBanner(this, SplashScreen.gbLink,SplashScreen.fbLink);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Sign In");
        progressBar = findViewById(R.id.progressar_signup);

        //initialize google service
        setupGoogleClient();

        //initialize current date
        setCurrentDate();

        googleSignInButton = findViewById(R.id.btn_login_google);

        //when user click button
        googleSignInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sign-in starts only from the ad's closed callback, so showing the progress bar
                // and opening the Google screen both depend on InterstitialAds calling onAdClosed.
                InterstitialAds.showAd(SignUpPage.this,false, new InterstitialAds.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        progressBar.setVisibility(View.VISIBLE);
                        startGoogleSignIn();

                    }
                });
            }
        });

    }
}
