/*
 * Starts the launcher activity under Robolectric against the base class's server and prints a text
 * dump of what it shows. The dump gives the answer.server property, the activity's class name and
 * every visible non-empty TextView. It then lists the same for any dialog that is still showing.
 */
package com.galvebex.hdd;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvebex.hdd.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app under Robolectric, its host here: the replacement server, then the launcher
 * activity, and prints what the screen shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Host extends ServerTestBase {

    @Test
    public void start() {
        Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        waitUntil(() -> true);
        System.out.println("Server: " + System.getProperty("answer.server"));
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog is null when no dialog was opened, and a dialog that was already
        // dismissed is skipped as well.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            print(dialog.getWindow().getDecorView(), "  ");
        }
    }

    /**
     * Walks the view tree depth-first in child order. An invisible or gone view hides its whole
     * subtree, and every printed line gets the same indent because nesting is not reflected.
     */
    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
