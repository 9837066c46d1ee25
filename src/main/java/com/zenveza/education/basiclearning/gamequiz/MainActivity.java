/*
 * Serves as the start screen. It loads a banner ad and preloads an interstitial, then asks the
 * consent SDK for the user's ad-consent status. When that status is unknown and the request
 * location is in the EEA or unknown, it builds, loads and shows a consent form. The two start
 * buttons and the back key all open the username screen, and the buttons also show the
 * interstitial if it has finished loading. The form field links the asynchronous consent
 * callbacks: it is assigned before load(), and showform() reads it once the form reports it has
 * loaded.
 */
package com.zenveza.education.basiclearning.gamequiz;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.net.MalformedURLException;
import java.net.URL;

public class MainActivity extends AppCompatActivity {
    /**
     * Assigned only inside the UNKNOWN consent branch and read by showform(). It stays null until
     * that branch runs, which is why showform() checks it.
     */
    ConsentForm form;
    InterstitialAd mInterstitialAd;
    private static final String TAG = "MainActivity ----- : ";
    /**
     * Created and given its only load in onCreate. displayInterstitial() dereferences it, so that
     * method must not run before onCreate.
     */
    private InterstitialAd interstitial;

    /**
     * Loading is asynchronous, so a button pressed soon after the screen opens finds isLoaded()
     * false and no ad is shown. Nothing here loads a new ad after one is shown.
     */
    public void displayInterstitial() {
        // If Ads are loaded, show Interstitial else show nothing.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        AdView adView1 = findViewById(R.id.adView);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        adView1.loadAd(adRequest1);


        AdRequest adRequest = new AdRequest.Builder().build();


// Prepare the Interstitial Ad
        interstitial = new InterstitialAd(MainActivity.this);
// Insert the Ad Unit ID
        interstitial.setAdUnitId(getString(R.string.inter_ads));

// Load ads into Interstitial Ads
        interstitial.loadAd(adRequest);


        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        String[] publisherIds = {"pub-XXXXXXXXXXXXXXXX"};
        // The update runs asynchronously, and a listener method is called later, after onCreate
        // has returned. The banner and interstitial requests above are therefore already sent
        // before any consent status is known.
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                Log.d(TAG,"onConsentInfoUpdated");
                // Known statuses are written back as received. Only UNKNOWN can lead to a form,
                // and only when the SDK reports the request location as in the EEA or unknown.
                switch(consentStatus) {
                    case PERSONALIZED:
                        Log.d(TAG,"PERSONALIZED");
                        ConsentInformation.getInstance(MainActivity.this).setConsentStatus(ConsentStatus.PERSONALIZED);
                        break;
                    case NON_PERSONALIZED:
                        Log.d(TAG,"NON_PERSONALIZED");
                        ConsentInformation.getInstance(MainActivity.this).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
                        break;
                    case UNKNOWN:
                        Log.d(TAG,"UNKNOWN");
                        if (ConsentInformation.getInstance(MainActivity.this).
                                isRequestLocationInEeaOrUnknown()) {
                            // If the URL text fails to parse, the exception is only printed and
                            // privacyUrl stays null when passed to the builder.
                            URL privacyUrl = null;
                            try {
                                privacyUrl = new URL("http://privacy-policy.example");
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }

                            // The form offers both personalized and non-personalized options.
                            // Building it does not display it: load() starts fetching, and the
                            // onConsentFormLoaded callback then shows it through showform().
                            form = new ConsentForm.Builder(MainActivity.this, privacyUrl)
                                    .withListener(new ConsentFormListener() {
                                        @Override
                                        public void onConsentFormLoaded() {
                                            Log.d(TAG,"onConsentFormLoaded");
                                            showform();

                                        }

                                        @Override
                                        public void onConsentFormOpened() {
                                            Log.d(TAG,"onConsentFormOpened");
                                        }

                                        // Only logs. The status the user picked arrives here, but
                                        // this code does not store it.
                                        @Override
                                        public void onConsentFormClosed(
                                                ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                                            Log.d(TAG,"onConsentFormClosed");
                                        }

                                        @Override
                                        public void onConsentFormError(String errorDescription) {
                                            Log.d(TAG,"onConsentFormError");
                                            Log.d(TAG,errorDescription);

                                        }
                                    })
                                    .withPersonalizedAdsOption()
                                    .withNonPersonalizedAdsOption()
                                    .build();
                            // Must come after the assignment to form, because the loaded callback
                            // reaches the form through that field.
                            form.load();
                        } else {
                            // When the location check says the request is outside the EEA, the
                            // status is set to PERSONALIZED without showing a form.
                            Log.d(TAG,"PERSONALIZED else");
                            ConsentInformation.getInstance(MainActivity.this).setConsentStatus(ConsentStatus.PERSONALIZED);
                        }
                        break;
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                Log.d(TAG,"onFailedToUpdateConsentInfo");
                Log.d(TAG,errorDescription);
            }
        });
    }
    /**
     * Starts the username screen first and then shows the interstitial over it if loaded.
     * page_but2 does exactly the same.
     */
    public void page_but1(View view) {
        Intent intet_main=new Intent(MainActivity.this,username.class);
        startActivity(intet_main);
        displayInterstitial();
    }

    public void page_but2(View view) {
        Intent intet_main=new Intent(MainActivity.this,username.class);
        startActivity(intet_main);
        displayInterstitial();
    }
    /**
     * Does not call super, so back does not close this screen. It opens the username screen
     * instead, with no ad.
     */
    public void onBackPressed() {
        Intent intet_main=new Intent(MainActivity.this,username.class);
        startActivity(intet_main);
    }

    /**
     * Called from the form-loaded callback. The null check covers a call made before form is
     * assigned.
     */
    private void showform() {
        if (form != null) {
            Log.d(TAG,"show ok");
            form.show();
        }
    }


}
