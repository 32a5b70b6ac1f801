/*
 * Holds one static VoicePlayer that callers set and read; getPlayer returns null until setPlayer
 * has been called.
 */
package reader.common.book.data.service;

import voice.tts.core.player.VoicePlayer;

/**
 * Finds the voice player in use.
 */
public class PlayerLocator {
    private static VoicePlayer player;

    public static VoicePlayer getPlayer() {
        return player;
    }

    public static void setPlayer(VoicePlayer voicePlayer) {
        player = voicePlayer;
    }
}
