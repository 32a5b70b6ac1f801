package voice.tts.core.player.book.audio;

import voice.tts.text.chapter.paragraph.ParagraphCursor;

/**
 * One sentence of a chapter, spoken as one piece of audio.
 */
public class AudioSegment {
    public final int audioId;

    /** Where the sentence starts in the chapter. */
    public final ParagraphCursor cursor;

    public final String text;

    public AudioSegment(int audioId, ParagraphCursor cursor, String text) {
        this.audioId = audioId;
        this.cursor = cursor;
        this.text = text;
    }
}
