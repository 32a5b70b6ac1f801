package reader.common.book.data.bridge;

import voice.tts.core.player.VoicePlayer;

/**
 * The player that serves the bridge to the reader page, once there is one.
 */
public class BridgeHolder {
    public static VoicePlayer bridge;
}
