package voice.tts.core.player.book.audio;

import java.util.HashMap;
import java.util.Map;

/**
 * A loaded chapter split into audio segments, numbered from 0 in reading order.
 */
public class InsertResult {
    public final Map<Integer, AudioSegment> audios = new HashMap<>();

    /** The segment to play first. */
    public int currentAudioId;

    public AudioMatch audioMatch;
}
