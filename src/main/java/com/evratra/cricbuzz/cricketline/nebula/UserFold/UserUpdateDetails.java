/*
 * Lets a signed-in user save channel or personal profile details, optionally with a logo image,
 * using Firebase Realtime Database, Firebase Storage and Cloud Firestore. onCreate wires the
 * views; the channel and personal buttons set channelMode and which inputs show, the spinner
 * copies the chosen type into channelTypeView, and tapping the logo opens an image picker whose
 * result sets selectedImageUri and imageSelected. The expert button checks the inputs and, with a
 * logo, uploads it, fetches its download URL and passes it to saveRealtimeWithImage; channel mode
 * without a logo goes to saveRealtimeWithoutImage. Each Realtime save opens the main page and then
 * writes the same fields to the user's Firestore document. Nearly every tap first goes through
 * InterstitialAds.showAd and acts only in its onAdClosed callback.
 */
package com.evratra.cricbuzz.cricketline.nebula.UserFold;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.evratra.cricbuzz.cricketline.nebula.Ads.BannerAds;
import com.evratra.cricbuzz.cricketline.nebula.Ads.InterstitialAds;
import com.evratra.cricbuzz.cricketline.nebula.R;
import com.evratra.cricbuzz.cricketline.nebula.SplashScreen;
import com.evratra.cricbuzz.cricketline.nebula.more.UserMainPage;
import com.google.firebase.auth.FirebaseAuth;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Form state lives in fields because it is used across asynchronous callbacks; the Firestore save
 * methods read the input views again rather than taking the values as arguments.
 */
public class UserUpdateDetails extends AppCompatActivity {


    //for image select
    ImageView logoImageView;
    /**
     * Bound in bindViews; the name is required in both modes, while link and subs are shown and
     * required only in channel mode.
     */
    EditText channelNameInput, channelLinkInput, channelSubsInput;
    ProgressBar progressBar;
    /**
     * Content Uri returned by the picker; set together with imageSelected in onActivityResult and
     * uploaded by the expert button.
     */
    Uri selectedImageUri;
    /**
     * Points at the UsersLogo folder; assigned in the logo tap callback, the only place the picker
     * is launched, so it is already set whenever imageSelected becomes true.
     */
    StorageReference storageReference;
    /**
     * Gates the upload path: while false, the expert button never touches storageReference or
     * selectedImageUri.
     */
    boolean imageSelected;
    
    //for firestore and database purpose
    private FirebaseFirestore firestore;
    
    // for cancel, channel, personal and update purpose

    private Button cancelButton, channelButton, personalButton, expertButton;
    private Spinner channelTypeSpinner;
    private LinearLayout channelLayout;
    /**
     * Holds the last real spinner choice, which channel mode saves as ChannelType; before any pick
     * it keeps whatever text the layout gives it.
     */
    TextView channelTypeView;
    //firebase auth set
    final FirebaseAuth authInstance = FirebaseAuth.getInstance();

    private final int channelLimit = 120;

    /**
     * Set only by the two mode buttons, each making exactly one of them true; while channelMode is
     * false, the expert button treats the entry as personal.
     */
    boolean channelMode = false, personalMode = false;
    
    // for channel and personal purpose
    {
        imageSelected = false;
        channelMode = false;
        personalMode = false;
    }

    /**
     * Returns to UserMainPage after the ad without calling finish, so this screen stays below it
     * in the back stack.
     */
    private void setupCancelButton() {

        this.cancelButton = findViewById(R.id.btn_cancel_updatedetails);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Show interstitial ad before starting new page
                InterstitialAds.showAd(UserUpdateDetails.this, false, new InterstitialAds.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        // Start new page after ad completes
                        startActivity(new Intent(UserUpdateDetails.this, UserMainPage.class));
                    }
                });
            }
        });
    }


    private void setupChannelTypeSpinner() {


        ArrayList<String> channelTypeArray = new ArrayList<>();
        // Index 0 is a placeholder prompt; onItemSelected compares against this exact string, so
        // both must change together.
        channelTypeArray.add(0, "Select Channel Type");
        channelTypeArray.add("Telegram");
        channelTypeArray.add("Youtube");
        channelTypeArray.add("Instagram");
        channelTypeArray.add("Twitter");
        channelTypeArray.add("Other");

        this.channelTypeSpinner = findViewById(R.id.spinner_channel_type);

        ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, channelTypeArray);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        channelTypeSpinner.setAdapter(arrayAdapter);
        channelTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int postion, long id) {

                // The spinner reports its initial selection, position 0, once it is shown, so this
                // toast usually appears when the screen opens. Example: picking Youtube at
                // position 2 writes Youtube into channelTypeView, while picking the placeholder
                // leaves the previous choice in place.
                if (parent.getItemAtPosition(postion).equals("Select Channel Type")) {
                    Toast.makeText(UserUpdateDetails.this, "Select Channel Type", Toast.LENGTH_SHORT).show();
                } else {
                    channelTypeView.setText(parent.getSelectedItem().toString());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }


    /**
     * Both buttons follow one pattern: after the ad, set which inputs show, flip the mode flags,
     * then restyle the pair so the active button gets a colorPrimary background with
     * card_view_white text and icon, and the other gets a red_lgt_odds background with a
     * theme-dependent inactive color.
     */
    private void setupChannelButtons() {

        this.channelButton = findViewById(R.id.btn_channel_choose);
        this.personalButton = findViewById(R.id.btn_personal_choose);
        this.channelLayout = findViewById(R.id.linearLayout_channel_update);

        this.channelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InterstitialAds.showAd(UserUpdateDetails.this, false, new InterstitialAds.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        //channel details section

                        channelLayout.setVisibility(View.VISIBLE);
                        // Channel mode shows link, subs and the type spinner, which are the fields
                        // the expert button then requires.
                        channelLinkInput.setVisibility(View.VISIBLE);
                        channelSubsInput.setVisibility(View.VISIBLE);
                        channelTypeSpinner.setVisibility(View.VISIBLE);

                        channelMode = true;
                        personalMode = false;
                        //set color
                        int inactiveColor;
                        // Only an app-wide MODE_NIGHT_YES counts as dark here; following the
                        // system setting takes the light branch. Dark uses text_white for the
                        // inactive button, light uses red_lgt_odds2.
                        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
                            inactiveColor = R.color.text_white;
                            // setBackgroundTintList and Drawable.setTint exist from Lollipop on,
                            // so older devices keep their default backgrounds and icons but still
                            // get the text colors set below.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                channelButton.setBackgroundTintList(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.colorPrimary)));
                                personalButton.setBackgroundTintList(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.red_lgt_odds)));
                                // Index 0 of getCompoundDrawables is the left drawable, so each
                                // button needs one in the layout, as the returned entry is
                                // dereferenced directly.
                                channelButton.getCompoundDrawables()[0].setTint(getApplicationContext().getResources().getColor(R.color.card_view_white));
                                personalButton.getCompoundDrawables()[0].setTint(getApplicationContext().getResources().getColor(R.color.text_white));
                            }
                        } else {
                            inactiveColor = R.color.red_lgt_odds2;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                channelButton.setBackgroundTintList(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.colorPrimary)));
                                personalButton.setBackgroundTintList(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.red_lgt_odds)));
                                channelButton.getCompoundDrawables()[0].setTint(getApplicationContext().getResources().getColor(R.color.card_view_white));
                                personalButton.getCompoundDrawables()[0].setTint(getApplicationContext().getResources().getColor(R.color.red_lgt_odds2));
                            }
                        }
                        channelButton.setTextColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.card_view_white)));
                        personalButton.setTextColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(inactiveColor)));
                    }
                });

            }
        });

        this.personalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InterstitialAds.showAd(UserUpdateDetails.this, false, new InterstitialAds.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        //channel details section
                        channelLayout.setVisibility(View.VISIBLE);
                        // Personal mode hides link, subs and the spinner and leaves the name input
                        // visible; text already typed into the hidden fields is kept and still
                        // passed to the saves.
                        channelLinkInput.setVisibility(View.GONE);
                        channelSubsInput.setVisibility(View.GONE);
                        channelTypeSpinner.setVisibility(View.GONE);

                        channelMode = false;
                        personalMode = true;
                        //set color
                        int inactiveColor;
                        if (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
                            inactiveColor = R.color.text_white;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                channelButton.setBackgroundTintList(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.red_lgt_odds)));
                                personalButton.setBackgroundTintList(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.colorPrimary)));
                                personalButton.getCompoundDrawables()[0].setTint(getApplicationContext().getResources().getColor(R.color.card_view_white));
                                channelButton.getCompoundDrawables()[0].setTint(getApplicationContext().getResources().getColor(R.color.text_white));
                            }
                        } else {
                            inactiveColor = R.color.red_lgt_odds2;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                channelButton.setBackgroundTintList(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.red_lgt_odds)));
                                personalButton.setBackgroundTintList(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.colorPrimary)));
                                personalButton.getCompoundDrawables()[0].setTint(getApplicationContext().getResources().getColor(R.color.card_view_white));
                                channelButton.getCompoundDrawables()[0].setTint(getApplicationContext().getResources().getColor(R.color.red_lgt_odds2));
                            }
                        }
                        channelButton.setTextColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(inactiveColor)));
                        personalButton.setTextColor(ColorStateList.valueOf(getApplicationContext().getResources().getColor(R.color.card_view_white)));
                    }
                });

            }
        });

    }

    /**
     * Called only once the logo upload and its download URL have succeeded. It hides the progress
     * bar at once, then reads Users/uid once and writes each field with its own setValue on that
     * node, so the writes are separate rather than one atomic update.
     */
    public void saveRealtimeWithImage(String uid, Uri imagedownloadUrl, String channelLink, String channelName, String channelSubs, String channelType) {


        progressBar.setVisibility(View.GONE);

        // A single-value listener fires once and then detaches; the snapshot is used only for its
        // reference, and setting a child creates it if it is missing. On a cancelled read nothing
        // is written and no message is shown.
        FirebaseDatabase.getInstance().getReference("Users").child(uid).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError error) {

            }

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                dataSnapshot.getRef().child("ChannelType").setValue(channelType);
                dataSnapshot.getRef().child("ChannelName").setValue(channelName);
                dataSnapshot.getRef().child("ChannelLink").setValue(channelLink);
                dataSnapshot.getRef().child("ChannelSubs").setValue(channelSubs);
                // toString() turns the download Uri into the text stored as ImgLogo; the same
                // string is passed on to the Firestore save below.
                dataSnapshot.getRef().child("ImgLogo").setValue(imagedownloadUrl.toString());

                String downloadImage = imagedownloadUrl.toString();

                // finish() inside openMainPage only schedules teardown, so the Firestore save on
                // the next line can still read the typed text from the views.
                openMainPage();
                saveFirestoreWithImage(downloadImage);
                Toast.makeText(UserUpdateDetails.this, "Update Details Sucess", Toast.LENGTH_SHORT).show();
            }
        });


    }



    /**
     * Used only by the expert button in channel mode when no logo is chosen. It writes the four
     * text fields but leaves any earlier ImgLogo in the Realtime node as it was, then opens the
     * main page and updates Firestore.
     */
    public void saveRealtimeWithoutImage(String uid, String channelLink, String channelName, String channelSubs, String channelType) {


        progressBar.setVisibility(View.GONE);

        FirebaseDatabase.getInstance().getReference("Users").child(uid).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onCancelled(DatabaseError error) {

            }

            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                dataSnapshot.getRef().child("ChannelType").setValue(channelType);
                dataSnapshot.getRef().child("ChannelName").setValue(channelName);
                dataSnapshot.getRef().child("ChannelLink").setValue(channelLink);
                dataSnapshot.getRef().child("ChannelSubs").setValue(channelSubs);

                openMainPage();
                saveFirestoreWithoutImage();
                Toast.makeText(UserUpdateDetails.this, "Update Details Sucess", Toast.LENGTH_SHORT).show();



            }
        });

    }



    public void pickImage() {
        // Below Android M, permissions are granted at install time, so there is nothing to
        // request and the picker opens at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || getApplicationContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            // This code must match the check in onActivityResult.
            startActivityForResult(intent, 101);  // request code of the image picker

        } else {
            // After a grant the picker does not open by itself, because onRequestPermissionsResult
            // only shows a toast; the user has to tap the logo again.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }


    /**
     * The URL arrives as a String already converted by saveRealtimeWithImage. getCurrentUser()
     * must be non-null here, as getUid() is called on it directly.
     */
    public void saveFirestoreWithImage(String imagedownloadUrl){


        firestore = FirebaseFirestore.getInstance();

        String userid = authInstance.getCurrentUser().getUid();

        // Personal entries store the fixed type "Personal", as the Realtime save does.
        String channelType = channelMode ? channelTypeView.getText().toString() : "Personal";
        // Values are read again from the views, so text edited while the upload ran is what
        // Firestore receives, whereas the Realtime save got the values captured at the click.
        String channelName = channelNameInput.getText().toString();
        String channelLink = channelLinkInput.getText().toString();
        String channelSubs = channelSubsInput.getText().toString();

        // Checks run in the order name, subs, link, and only the first empty field gets an error.
        // Subs and link are checked in channel mode only, as the expert button does.
        if (TextUtils.isEmpty(channelName)) {
            channelNameInput.setError("Plz Channel Name");
        }

        else if (channelMode && TextUtils.isEmpty(channelSubs)) {
            channelSubsInput.setError("Plz Channel Subs");
        } else if (channelMode && TextUtils.isEmpty(channelLink)) {
            channelLinkInput.setError("Plz Channel Link");
        }

            else {

                Map<String, Object> user = new HashMap<>();
                user.put("ChannelType", channelType);
                user.put("ChannelName", channelName);
                user.put("ChannelLink", channelLink);
                user.put("ChannelSubs", channelSubs);
                user.put("ImgLogo", imagedownloadUrl);

                // update() changes only these five keys of the existing Users/uid document and
                // does not create it; no completion listener is attached.
                firestore.collection("Users").document(userid).update(user);




            }

    }



    /**
     * Unlike the image version, this always takes ChannelType from channelTypeView and always
     * requires subs and link, which matches its only caller, the channel-mode branch of
     * saveRealtimeWithoutImage.
     */
    public void saveFirestoreWithoutImage(){



        firestore = FirebaseFirestore.getInstance();

        String userid = authInstance.getCurrentUser().getUid();

        String channelType = channelTypeView.getText().toString();
        String channelName = channelNameInput.getText().toString();
        String channelLink = channelLinkInput.getText().toString();
        String channelSubs = channelSubsInput.getText().toString();

        if (TextUtils.isEmpty(channelName)) {
            channelNameInput.setError("Plz Channel Name");
        }


        else if (TextUtils.isEmpty(channelSubs)) {
            channelSubsInput.setError("Plz Channel Subs");
        } else if (TextUtils.isEmpty(channelLink)) {
            channelLinkInput.setError("Plz Channel Link");
        }

            else {
                Map<String, Object> user = new HashMap<>();
                user.put("ChannelType", channelType);
                user.put("ChannelName", channelName);
                user.put("ChannelLink", channelLink);
                user.put("ChannelSubs", channelSubs);
                user.put("ImgLogo", "");

                firestore.collection("Users").document(userid).update(user);




            }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's request code with a returned intent counts; the chosen image is shown
        // in the logo view at once, before any upload happens.
        if (requestCode == 101 && data != null) {
            selectedImageUri = data.getData();
            imageSelected = true;
            logoImageView.setImageURI(selectedImageUri);
        }

    }

    /**
     * Back waits for the ad callback and then just finishes, without opening another page.
     */
    @Override
    public void onBackPressed() {
        InterstitialAds.showAd(UserUpdateDetails.this, false, new InterstitialAds.AdCallback() {
            @Override
            public void onAdClosed() {
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_update_details);


        // Loads the banner with two values taken from static fields of SplashScreen.
        BannerAds.loadBanner(UserUpdateDetails.this, SplashScreen.gbLink, SplashScreen.fbLink);

        setupCancelButton();


        setupChannelTypeSpinner();

        // Assigns the input views and channelTypeView, which the spinner listener and both mode
        // buttons read only when they fire.
        bindViews();


        setupChannelButtons();

    }


    //Result of the storage permission request
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1, from pickImage, is handled, and the result only decides which toast
        // shows.
        switch (requestCode) {
            case 1: {
                //If request is cancelled result array is empty
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Premission Granted", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public void bindViews(){

        //set imageview and inputdetails and upload button
        logoImageView = findViewById(R.id.imageview_upload);
        channelNameInput = findViewById(R.id.editText_channel_name);
        channelLinkInput = findViewById(R.id.editText_channel_link);
        channelSubsInput = findViewById(R.id.editText_channel_subs);
        channelTypeView = findViewById(R.id.textView_channeltype);
        progressBar = findViewById(R.id.progressar_signup);

        logoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                InterstitialAds.showAd(UserUpdateDetails.this, false, new InterstitialAds.AdCallback() {
                    @Override
                    public void onAdClosed() {
                        pickImage();
                        // Assigned after pickImage returns, but the picker's result arrives later,
                        // so this reference is in place before onActivityResult can mark an image
                        // selected.
                        storageReference = FirebaseStorage.getInstance().getReference().child("UsersLogo");
                    }
                });

            }
        });

        expertButton = findViewById(R.id.btn_expert_update_details);

        //expert button work
        expertButton.setOnClickListener(new ExpertUpdateClickListener());

    }



    /**
     * Starts UserMainPage and finishes this screen, so pressing back on the main page does not
     * return here.
     */
    public void openMainPage(){
        Intent intent3 = new Intent(this, UserMainPage.class);
        startActivity(intent3);
        finish();
    }


    //for expert button click listener

    public class ExpertUpdateClickListener implements View.OnClickListener {

        ExpertUpdateClickListener() {
        }

        @Override
        public void onClick(View view) {

            // All work happens after the ad closes; the user id is read then, so a signed-in user
            // is required at that point.
            InterstitialAds.showAd(UserUpdateDetails.this, false, new InterstitialAds.AdCallback() {
                @Override
                public void onAdClosed() {

                    String userId = authInstance.getCurrentUser().getUid();


                    String channelType;
                    // Example: in channel mode with Telegram chosen, ChannelType is Telegram; in
                    // personal mode, or with no mode chosen yet, it is the fixed value Personal.
                    if (channelMode) {

                        channelType = channelTypeView.getText().toString();
                    } else {
                        channelType = "Personal";
                    }
                    String channelName = channelNameInput.getText().toString();
                    String channelLink = channelLinkInput.getText().toString();
                    String channelSubs = channelSubsInput.getText().toString();



                    if (TextUtils.isEmpty(channelName)) {

                        channelNameInput.setError("Plz Channel Name");

                    } else {

                        // In channel mode, subs and link must both be filled, and the first empty
                        // one stops the whole click. When they are filled and no logo is chosen,
                        // the details are saved without an image here; with a logo only the image
                        // path below saves. Personal mode skips these checks entirely.
                        if (channelMode) {
                            if (TextUtils.isEmpty(channelSubs)) {
                                channelSubsInput.setError("Plz Channel Subs");
                                return;
                            } else if (TextUtils.isEmpty(channelLink)) {
                                channelLinkInput.setError("Plz Channel Link");
                                return;
                            } else if (!imageSelected) {

                                saveRealtimeWithoutImage(userId, channelLink, channelName, channelSubs, channelType);

                            }
                        }



                        // Reached in both modes once the name is present and, in channel mode,
                        // subs and link are filled. Personal mode with no logo saves nothing and
                        // only shows the Add Image toast.
                        if (imageSelected) {

                            // Shown here and hidden either by uploadFailed or at the start of
                            // saveRealtimeWithImage.
                            progressBar.setVisibility(View.VISIBLE);
                            // A failed upload or download-URL request hides the progress bar and
                            // shows why.
                            OnFailureListener uploadFailed = new OnFailureListener() {
                                @Override
                                public void onFailure(Exception e) {
                                    progressBar.setVisibility(View.GONE);
                                    Toast.makeText(UserUpdateDetails.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            };
                            // Uploads to UsersLogo/<uid>.jpg, for example UsersLogo/abc123.jpg for
                            // uid abc123; the fixed name means a later upload by the same user
                            // replaces the earlier file, whatever the image's actual format.
                            storageReference.child(userId + ".jpg").putFile(selectedImageUri).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                                @Override
                                public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {

                                    // The download URL is requested only after the upload
                                    // succeeds, since the object must exist first; a failure here
                                    // goes to the same uploadFailed listener.
                                    storageReference.child(userId + ".jpg").getDownloadUrl().addOnSuccessListener(new OnSuccessListener<Uri>() {
                                        @Override
                                        public void onSuccess(Uri downloadUri) {

                                            saveRealtimeWithImage(userId, downloadUri, channelLink, channelName, channelSubs, channelType);

                                        }
                                    }).addOnFailureListener(uploadFailed);


                                }
                            }).addOnFailureListener(uploadFailed);
                        } else {
                            Toast.makeText(UserUpdateDetails.this, "Add Image Plz", Toast.LENGTH_SHORT).show();
                        }


                    }
                }
            });
        }
    }


}
