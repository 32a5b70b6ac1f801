package com.galvebex.hdd.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.galvebex.hdd.ServerTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The loading dialog that screens show and hide while they wait. */
@RunWith(RobolectricTestRunner.class)
public class DialogUtilsTest extends ServerTestBase {

    /** Hiding never shows the dialog: not on the first call, nor once it is hidden. */
    @Test
    public void hidingNeverShows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogUtils dialogs = new DialogUtils();
        dialogs.showLoadingDialog(activity, false);
        assertFalse(dialogs.loading.isShowing());
        dialogs.showLoadingDialog(activity, true);
        Dialog shown = dialogs.loading;
        assertTrue(shown.isShowing());
        dialogs.showLoadingDialog(activity, false);
        dialogs.showLoadingDialog(activity, false);
        assertFalse(shown.isShowing());
    }

    /** After the first screen is gone, the next screen's dialog belongs to that screen. */
    @Test
    public void nextScreenGetsItsOwnDialog() {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        DialogUtils dialogs = new DialogUtils();
        dialogs.showLoadingDialog(first.get(), true);
        Dialog old = dialogs.loading;
        dialogs.showLoadingDialog(first.get(), false);
        first.pause().stop().destroy();

        Activity next = Robolectric.buildActivity(Activity.class).setup().get();
        dialogs.showLoadingDialog(next, true);
        assertFalse(old.isShowing());
        assertTrue(dialogs.loading.isShowing());
        assertSame(next, dialogs.loading.getOwnerActivity());
    }
}
