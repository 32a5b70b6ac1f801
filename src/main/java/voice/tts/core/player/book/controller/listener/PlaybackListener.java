package voice.tts.core.player.book.controller.listener;

/**
 * Listens to the playback of a voice book.
 */
public interface PlaybackListener {
}
