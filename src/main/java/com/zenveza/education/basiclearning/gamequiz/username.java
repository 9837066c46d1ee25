/*
 * Asks for a username and opens the quiz only when the field is not empty, showing the
 * interstitial over it if loaded. The name itself is not stored or passed on. The interstitial is
 * set up at the end of onCreate, after the listener is attached but before any click can be
 * handled.
 */
package com.zenveza.education.basiclearning.gamequiz;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class username extends AppCompatActivity {

    private EditText user;
    private Button next;
    InterstitialAd mInterstitialAd;
    private InterstitialAd interstitial;

    public void displayInterstitial() {
        // If Ads are loaded, show Interstitial else show nothing.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_username);

        user = findViewById(R.id.editText);
        next = findViewById(R.id.button4);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String username = user.getText().toString();
                // Only an empty field is rejected; input made only of spaces passes.
                if (username.isEmpty()) {
                    Toast toast = Toast.makeText(getApplicationContext(), "Enter username", Toast.LENGTH_SHORT);
                    toast.show();
                }
                else {
                    // The quiz screen starts first, then the interstitial is shown if its
                    // asynchronous load has finished.
                    Intent intent = new Intent(username.this, QuizActivity.class);
                    startActivity(intent);
                    displayInterstitial();
                }
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();


// Prepare the Interstitial Ad
        interstitial = new InterstitialAd(username.this);
// Insert the Ad Unit ID
        interstitial.setAdUnitId(getString(R.string.inter_ads));

// Load ads into Interstitial Ads
        interstitial.loadAd(adRequest);
    }
    /**
     * Back skips the name check and opens the quiz directly, without calling super.
     */
    public void onBackPressed() {
        Intent intet_main=new Intent(username.this,QuizActivity.class);
        startActivity(intet_main);
    }
}
