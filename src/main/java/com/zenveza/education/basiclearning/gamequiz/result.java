/*
 * Shows the final score passed in the "score" extra and picks a happy or sad image from it,
 * alongside a banner ad and a preloaded interstitial. Both continuing and pressing back open a new
 * quiz from its first question, and the button also shows the interstitial if it has loaded.
 */
package com.zenveza.education.basiclearning.gamequiz;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class result extends AppCompatActivity {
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
        setContentView(R.layout.activity_result);

        AdView adView1 = findViewById(R.id.adView);
        AdRequest adRequest1 = new AdRequest.Builder().build();
        adView1.loadAd(adRequest1);


       AdRequest adRequest = new AdRequest.Builder().build();


// Prepare the Interstitial Ad
        interstitial = new InterstitialAd(result.this);
// Insert the Ad Unit ID
        interstitial.setAdUnitId(getString(R.string.inter_ads));

// Load ads into Interstitial Ads
        interstitial.loadAd(adRequest);



        TextView tv_score  = findViewById(R.id.textView) ;
        ImageView imageView=findViewById(R.id.imageView);
        Bundle extras = getIntent().getExtras();
        // With no extras, the score text and image keep their layout defaults.
        if (extras != null) {
            // The value must be an integer string. Integer.parseInt below throws on anything else,
            // including the null returned for a missing key.
            String score = (String) extras.get("score");
            tv_score.setText("Score :"+score);
            int score_int=Integer.parseInt(score);
            // A score of 50 means at least five correct answers at 10 points each; a score of 40
            // shows the sad image.
            if ( score_int>=50){
                imageView.setImageResource(R.drawable.baldi_character_happy);
            }else
            {
                imageView.setImageResource(R.drawable.baldi_character_sad);
            }
        }
    }

    public void con_but(View view) {
        Intent intet_main=new Intent(result.this,QuizActivity.class);
        startActivity(intet_main);
        displayInterstitial();
    }
    /**
     * Does not call super, so back starts a new quiz instead of returning to the previous screen.
     */
    public void onBackPressed() {
        Intent intet_main=new Intent(result.this,QuizActivity.class);
        startActivity(intet_main);
    }
}
