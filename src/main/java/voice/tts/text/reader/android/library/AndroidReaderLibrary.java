package voice.tts.text.reader.android.library;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.zlibrary.core.library.ZLibrary;

/**
 * Stand-in for the host reader program's Android library: only what the voice book code calls.
 */
public class AndroidReaderLibrary extends ZLibrary {
    private final FBReader activity;

    public AndroidReaderLibrary(FBReader activity) {
        this.activity = activity;
    }

    public FBReader getActivity() {
        return activity;
    }
}
