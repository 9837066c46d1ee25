/*
 * Robolectric tests that walk the app from the launcher screen through the username screen and the
 * quiz to the result screen. Screens are linked by hand: after a click, `follow` takes the intent
 * that the current activity started and builds that activity with `LaunchApp.start`. Expected
 * questions, choices and correct answers come from a separate `QuestionLibrary` instance, on the
 * assumption that the quiz shows them in the same order. Ad and consent behaviour is checked only
 * through the messages that the stub SDK classes and `MainActivity` write to the log, read back
 * with `ShadowLog`.
 */
package com.zenveza.education.basiclearning.gamequiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameQuizTest {
    private static final int[] CHOICES = {R.id.btn_anser_1, R.id.btn_anser_2, R.id.btn_anser_3, R.id.btn_anser_4};
    private final QuestionLibrary library = new QuestionLibrary();

    @Test
    public void launchOpensMainScreen() throws Exception {
        Activity main = LaunchApp.launch();

        assertEquals(MainActivity.class, main.getClass());
        assertTrue(main.findViewById(R.id.adView).isShown());
        assertTrue(main.findViewById(R.id.page_but1).isShown());
    }

    @Test
    public void adsLoadAndShowOnce() throws Exception {
        Activity main = LaunchApp.launch();
        String unit = main.getString(R.string.inter_ads);
        // After launch, the stub banner has logged one load and the stub interstitial has logged
        // one load with the unit id taken from the string resource.
        assertEquals(Arrays.asList("banner loaded"), logs("AdView"));
        assertEquals(Arrays.asList("loaded " + unit), logs("InterstitialAd"));

        main.findViewById(R.id.page_but1).performClick();
        main.findViewById(R.id.page_but2).performClick();

        // Two clicks produce only one "shown" and no second "loaded", because the stub's `show()`
        // marks the ad as no longer loaded.
        assertEquals(Arrays.asList("loaded " + unit, "shown " + unit), logs("InterstitialAd"));
    }

    @Test
    public void consentAtLaunch() throws Exception {
        String tag = "MainActivity ----- : ";
        LaunchApp.launch();
        // With no status stored, the stub reports UNKNOWN and the activity goes on to the form;
        // the stub's `load()` and `show()` call back at once, so the whole sequence is logged
        // during launch.
        assertEquals(Arrays.asList("onConsentInfoUpdated", "UNKNOWN", "onConsentFormLoaded", "show ok",
                "onConsentFormOpened"), logs(tag));

        // Once a known status is stored, the expected log has no form steps, and both launches add
        // their pair because the log is cleared only before them.
        ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).setConsentStatus(ConsentStatus.NON_PERSONALIZED);
        ShadowLog.clear();
        LaunchApp.launch();
        LaunchApp.launch();
        assertEquals(Arrays.asList("onConsentInfoUpdated", "NON_PERSONALIZED", "onConsentInfoUpdated", "NON_PERSONALIZED"),
                logs(tag));

        // Writes to the preference file and key that the stub reads, using a value that is not a
        // `ConsentStatus` name, so `valueOf` throws and the failure callback runs; `commit()`
        // writes synchronously, before the next launch reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("consent", 0).edit()
                .putString("consent_status", "lost").commit();
        ShadowLog.clear();
        LaunchApp.launch();
        assertEquals("onFailedToUpdateConsentInfo", logs(tag).get(0));
    }

    @Test
    public void mainButtonsAndBackOpenUsername() throws Exception {
        Activity main = LaunchApp.launch();

        main.findViewById(R.id.page_but1).performClick();
        // `follow` removes the intent it reads, so each check sees only the activity started by
        // the latest action.
        assertEquals(username.class, follow(main).getClass());
        main.findViewById(R.id.page_but2).performClick();
        assertEquals(username.class, follow(main).getClass());
        main.onBackPressed();
        assertEquals(username.class, follow(main).getClass());
    }

    @Test
    public void usernameIsNeededForTheQuiz() throws Exception {
        Activity user = usernameScreen();

        user.findViewById(R.id.button4).performClick();
        assertEquals("Enter username", ShadowToast.getTextOfLatestToast());
        // An empty name shows a toast and starts nothing.
        assertNull(shadowOf(user).getNextStartedActivity());

        ((EditText) user.findViewById(R.id.editText)).setText("Ann");
        user.findViewById(R.id.button4).performClick();
        assertEquals(QuizActivity.class, follow(user).getClass());
        user.onBackPressed();
        assertEquals(QuizActivity.class, follow(user).getClass());
    }

    @Test
    public void answersAreMarkedAndFeedbackClears() throws Exception {
        Activity quiz = quiz();
        assertEquals(library.mQuestions[0], text(quiz, R.id.tv_qst));
        assertEquals(library.mChoices[0][3], text(quiz, R.id.btn_anser_4));

        answer(quiz, 0, true);
        assertEquals("Is Correct", text(quiz, R.id.tv_is_correct));
        assertEquals(R.drawable.correct, image(quiz, R.id.iv_is_correct_2));
        assertEquals(R.drawable.baldi_character_happy, image(quiz, R.id.iv_baldi));
        // Each correct answer adds 10 to the displayed score, and the quiz moves on to the next
        // question straight away.
        assertEquals("10", text(quiz, R.id.iv_is_correct_1));
        assertEquals(library.mQuestions[1], text(quiz, R.id.tv_qst));

        answer(quiz, 1, false);
        assertEquals("Is False", text(quiz, R.id.tv_is_correct));
        // A wrong answer clears the "correct" image (0 means no drawable), shows "incorrect" in
        // the third view and leaves the score at 10.
        assertEquals(0, image(quiz, R.id.iv_is_correct_2));
        assertEquals(R.drawable.incorrect, image(quiz, R.id.iv_is_correct_3));
        assertEquals(R.drawable.baldi_character_sad, image(quiz, R.id.iv_baldi));
        assertEquals("10", text(quiz, R.id.iv_is_correct_1));

        // Advancing the main looper by two seconds runs the delayed reset, which clears the
        // feedback and restores the happy face.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("", text(quiz, R.id.tv_is_correct));
        assertEquals(0, image(quiz, R.id.iv_is_correct_3));
        assertEquals(R.drawable.baldi_character_happy, image(quiz, R.id.iv_baldi));
    }

    @Test
    public void lastAnswerOrBackOpensResult() throws Exception {
        Activity quiz = quiz();
        Intent done = finish(quiz, 3);
        assertEquals(result.class.getName(), done.getComponent().getClassName());
        assertEquals("30", done.getStringExtra("score"));
        // At 10 points each, 160 needs 16 correct answers, so this expects the library to hold at
        // least 16 questions.
        assertEquals("160", finish(quiz(), 16).getStringExtra("score"));

        // The finished quiz activity is reused here; pressing back still sends its score of 30 to
        // the result screen.
        quiz.onBackPressed();
        Intent back = shadowOf(quiz).getNextStartedActivity();
        assertEquals(result.class.getName(), back.getComponent().getClassName());
        assertEquals("30", back.getStringExtra("score"));
    }

    @Test
    public void resultShowsScoreAndPlaysAgain() throws Exception {
        Activity pass = LaunchApp.start(finish(quiz(), 5));
        assertEquals("Score :50", text(pass, R.id.textView));
        assertEquals(R.drawable.baldi_character_happy, image(pass, R.id.imageView));

        Activity fail = LaunchApp.start(finish(quiz(), 4));
        assertEquals("Score :40", text(fail, R.id.textView));
        // 50 shows the happy face and 40 the sad one, so the pass mark lies above 40 and no higher
        // than 50.
        assertEquals(R.drawable.baldi_character_sad, image(fail, R.id.imageView));

        fail.findViewById(R.id.con_but).performClick();
        assertEquals(QuizActivity.class, follow(fail).getClass());
        fail.onBackPressed();
        assertEquals(QuizActivity.class, follow(fail).getClass());
    }

    private static Activity usernameScreen() throws Exception {
        Activity main = LaunchApp.launch();
        main.findViewById(R.id.page_but1).performClick();
        return follow(main);
    }

    private static Activity quiz() throws Exception {
        Activity user = usernameScreen();
        ((EditText) user.findViewById(R.id.editText)).setText("Ann");
        // A name is entered first so that the username check lets the quiz start.
        user.findViewById(R.id.button4).performClick();
        return follow(user);
    }

    // Answers every question, the first `right` of them correctly, and returns the intent that the last one starts.
    private Intent finish(Activity quiz, int right) {
        for (int q = 0; q < library.mQuestions.length; q++) {
            answer(quiz, q, q < right);
        }
        return shadowOf(quiz).getNextStartedActivity();
    }

    private void answer(Activity quiz, int question, boolean right) {
        List<String> choices = Arrays.asList(library.mChoices[question]);
        // The correct answer must be among the choices; otherwise `indexOf` gives -1 and a right
        // answer indexes `CHOICES[-1]`.
        int correct = choices.indexOf(library.mCorrectAnswers[question]);
        // A wrong answer clicks the next button, wrapping round: with the correct answer at index
        // 3, (3 + 1) % 4 selects button 0.
        quiz.findViewById(CHOICES[right ? correct : (correct + 1) % 4]).performClick();
    }

    private static Activity follow(Activity from) throws ClassNotFoundException {
        return LaunchApp.start(shadowOf(from).getNextStartedActivity());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int image(Activity activity, int id) {
        Drawable drawable = ((ImageView) activity.findViewById(id)).getDrawable();
        // Drawables are compared by the resource id they were built from, with 0 when the view has
        // none.
        return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
    }

    /**
     * Returns the messages for exactly this tag in the order they were logged, which is why the
     * consent tag includes its trailing " ----- : ".
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }
}
