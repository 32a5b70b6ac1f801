package voice.tts.text.reader.android.config;

/**
 * Reader settings.
 */
public class ReaderConfig {
    /** True when the native reader shows the book, false when the reader page does (over the bridge). */
    public static boolean useNativeReader = false;
}
