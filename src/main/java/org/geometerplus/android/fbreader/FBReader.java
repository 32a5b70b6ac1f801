package org.geometerplus.android.fbreader;

import android.app.Activity;

/**
 * Stand-in for the host reader program's activity: only what the voice book code calls.
 */
public class FBReader extends Activity {

    /** The host reader turns to its next page here. */
    public void turnPageForward() {
    }
}
