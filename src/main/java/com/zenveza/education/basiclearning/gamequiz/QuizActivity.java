/*
 * Runs the quiz. It shows one question at a time from QuestionLibrary on four answer buttons,
 * scores each tap, shows feedback for two seconds, and after the last question opens the result
 * screen with the score. The running score lives as text in the score TextView, which
 * check_Question parses and rewrites. The index field, shared by all four button listeners, tracks
 * the current question. Each tap first checks the current question, then either advances index and
 * redraws through Update_data or, on the last question, calls showResult.
 */
package com.zenveza.education.basiclearning.gamequiz;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class QuizActivity extends AppCompatActivity {
    InterstitialAd mInterstitialAd;

    /**
     * A fresh library for each activity instance; its arrays are only read.
     */
    private QuestionLibrary mQuestionLibrary = new QuestionLibrary();

    private TextView mQuestionView;
    private TextView coco;
    private TextView reponse;
    private Button mButtonChoice1;
    private Button mButtonChoice2;
    private Button mButtonChoice3;
    private Button mButtonChoice4;
    private TextView mScoreView;

    private String mAnswer;
    private int mScore = 0;
    private int mQuestionNumber = 0;

    /**
     * Index of the question on screen, starting at 0 and raised by the button listeners. A new
     * QuizActivity instance starts again at 0.
     */
    int index=0;
    private InterstitialAd interstitial;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        AdRequest adRequest1 = new AdRequest.Builder().build();


// Prepare the Interstitial Ad
        interstitial = new InterstitialAd(QuizActivity.this);
// Insert the Ad Unit ID
        interstitial.setAdUnitId(getString(R.string.inter_ads));

// Load ads into Interstitial Ads
        interstitial.loadAd(adRequest1);

        mScoreView = findViewById(R.id.iv_is_correct_1);
        // The score is kept only as this view's text. check_Question parses it back with
        // Integer.parseInt, so it must always hold a plain integer, starting from "0".
        mScoreView.setText("0");

        reponse=findViewById(R.id.tv_is_correct);
        mQuestionView     = findViewById(R.id.tv_qst);
        mButtonChoice1    = findViewById(R.id.btn_anser_1);
        mButtonChoice2    = findViewById(R.id.btn_anser_2);
        mButtonChoice3    = findViewById(R.id.btn_anser_3);
        mButtonChoice4    = findViewById(R.id.btn_anser_4);

        // Initialize the first question

        Update_data(0);
        // Button Listeners
        mButtonChoice1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With 16 questions, taps at index 0 through 14 score and advance. At index 15,
                // where length equals index+1, the tap is scored and the result screen opens
                // instead. index never moves past the last question, so Update_data never reads
                // beyond the arrays.
                if (mQuestionLibrary.mQuestions.length != index+1){

                    // Scoring must come before index++ so the tap is checked against the question
                    // the user actually saw.
                    check_Question(index,0);
                    index++;
                    Update_data(index);

                }
                else
                {
                    check_Question(index,0);
                    showResult();
                }
            }
        });

        // Same flow as the first button, with choice 1; the four listeners differ only in the
        // choice index they pass.
        mButtonChoice2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (mQuestionLibrary.mQuestions.length != index+1){

                    check_Question(index,1);
                    index++;
                    Update_data(index);

                }
                else
                {
                    check_Question(index,1);
                    showResult();
                }
            }
        });

        mButtonChoice3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (mQuestionLibrary.mQuestions.length != index+1){

                    check_Question(index,2);
                    index++;
                    Update_data(index);

                }
                else
                {
                    check_Question(index,2);
                    showResult();
                }
            }
        });

        mButtonChoice4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mQuestionLibrary.mQuestions.length != index+1){

                    check_Question(index,3);
                    index++;
                    Update_data(index);

                }
                else
                {
                    check_Question(index,3);
                    showResult();
                }
            }
        });

    }

    // Show the question and its choices

    public void Update_data(int num){
        // num must be a valid question index. The four buttons take choices 0 to 3 of that row,
        // the same order check_Question uses to map a button to its choice.
        mQuestionView.setText(mQuestionLibrary.mQuestions[num]);
        mButtonChoice1.setText(mQuestionLibrary.mChoices[num][0]);
        mButtonChoice2.setText(mQuestionLibrary.mChoices[num][1]);
        mButtonChoice3.setText(mQuestionLibrary.mChoices[num][2]);
        mButtonChoice4.setText(mQuestionLibrary.mChoices[num][3]);
    }

    public void check_Question(int num,int choice){

        reponse=findViewById(R.id.tv_is_correct);
        ImageView iv_is_correct=findViewById(R.id.iv_is_correct_2);
        ImageView iv_false=findViewById(R.id.iv_is_correct_3);
        ImageView iv_coco=findViewById(R.id.iv_baldi);
        mButtonChoice3    = findViewById(R.id.btn_anser_3);

        mScoreView        = findViewById(R.id.iv_is_correct_1);
        // Reads the current score back from the view. For example, "30" becomes 30 and, on a
        // correct answer, is written back as "40".
        int new_score=Integer.parseInt(mScoreView.getText().toString());
        // Both marks are cleared first so only the mark for this answer shows.
        iv_is_correct.setImageResource(0);
        iv_false.setImageResource(0);

        // Compares with ==, that is, by reference. Both arrays are filled from string literals in
        // one class, and equal literals share one interned String, so a choice whose text matches
        // the answer counts as correct.
        if (mQuestionLibrary.mCorrectAnswers[num] == mQuestionLibrary.mChoices[num][choice])
        {
            reponse.setText("Is Correct");
            iv_is_correct.setImageResource(R.drawable.correct);
            iv_coco.setImageResource(R.drawable.baldi_character_happy);
            // Each correct answer adds 10, so 16 questions give at most 160. A wrong answer leaves
            // the score text unchanged.
            new_score=new_score+10;
            mScoreView.setText(Integer.toString(new_score));
        }else{
            reponse.setText("Is False");
            iv_false.setImageResource(R.drawable.incorrect);
            iv_coco.setImageResource(R.drawable.baldi_character_sad);

        }

        // Reset the feedback after two seconds
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread two seconds after this answer. It clears the text and
                // both marks and restores the happy image, leaving the score untouched.
                ImageView iv_is_correct=findViewById(R.id.iv_is_correct_2);
                ImageView iv_false=findViewById(R.id.iv_is_correct_3);
                ImageView iv_coco=findViewById(R.id.iv_baldi);
                reponse=findViewById(R.id.tv_is_correct);

                reponse.setText("");
                iv_is_correct.setImageResource(0);
                iv_coco.setImageResource(R.drawable.baldi_character_happy);
                iv_false.setImageResource(0);
            }
        }, 2000);

    }

    public void showResult() {
        // Sends the score as the text shown on screen, under the key "score"; result parses it as
        // an int.
        mScoreView        = findViewById(R.id.iv_is_correct_1);

        Intent intet = new Intent(this, result.class);
        intet.putExtra("score", mScoreView.getText().toString());

        // The result screen starts before the interstitial is shown. This activity is not
        // finished, so it stays on the back stack.
        startActivity(intet);
        displayInterstitial();
    }
    /**
     * Does not call super, so back jumps straight to the result screen with the score so far.
     */
    public void onBackPressed() {
        Intent intet_main=new Intent(QuizActivity.this,result.class);
        intet_main.putExtra("score", mScoreView.getText().toString());
        startActivity(intet_main);
    }
    public void displayInterstitial() {
        // If Ads are loaded, show Interstitial else show nothing.
        if (interstitial.isLoaded()) {
            interstitial.show();
        }
    }

}
