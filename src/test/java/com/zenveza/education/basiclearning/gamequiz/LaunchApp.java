/*
 * Builds app activities under Robolectric from intents; `GameQuizTest` uses it to launch the app
 * and to move between screens. `start` loads the intent's target class by name and runs it through
 * `setup()`, passing the intent along so extras such as the score reach the activity.
 */
package com.zenveza.education.basiclearning.gamequiz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The app's start (see README): asks the package manager for the manifest's launcher activity, starts it
// in Robolectric and prints which activity it started and the texts that its screen shows.
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    static Activity start(Intent intent) throws ClassNotFoundException {
        // The intent must name an explicit component; a null component causes a
        // `NullPointerException`, and a class that is not an `Activity` makes `asSubclass` throw.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // If the package has no launcher activity, `getLaunchIntentForPackage` returns null and
        // `start` fails.
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    @Test
    public void run() throws ClassNotFoundException {
        Activity activity = launch();
        System.out.println("Started " + activity.getClass().getName());
        print(activity.getWindow().getDecorView());
    }

    /**
     * Walks the view tree depth-first, so subclasses of `TextView` such as buttons and edit fields
     * are printed as well.
     */
    private static void print(View view) {
        if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
