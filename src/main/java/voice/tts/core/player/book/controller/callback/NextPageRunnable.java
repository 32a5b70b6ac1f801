package voice.tts.core.player.book.controller.callback;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.fbreader.fbreader.tts.controller.impl.VoiceBookControllerImpl;

/**
 * Turns the native reader to its next page, on the reader's UI thread.
 */
public class NextPageRunnable implements Runnable {
    private final FBReader activity;

    public NextPageRunnable(VoiceBookControllerImpl controller, FBReader activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.turnPageForward();
    }
}
