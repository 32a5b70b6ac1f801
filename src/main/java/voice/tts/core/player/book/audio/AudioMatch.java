package voice.tts.core.player.book.audio;

/**
 * The audio segment that matches the reading place.
 */
public class AudioMatch {
    public int audioId;
}
