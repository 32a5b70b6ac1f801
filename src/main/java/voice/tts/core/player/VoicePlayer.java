package voice.tts.core.player;

import voice.tts.text.bridge.handler.BridgeClient;
import voice.tts.text.chapter.paragraph.ParagraphCursor;

/**
 * The voice player; it knows the page on screen and talks to the reader page over the bridge.
 */
public class VoicePlayer extends BridgeClient {
    private ParagraphCursor pageStart;
    private ParagraphCursor pageEnd;

    /** The reader tells which part of the chapter its page shows. */
    public void setPage(ParagraphCursor start, ParagraphCursor end) {
        pageStart = start;
        pageEnd = end;
    }

    public ParagraphCursor getPageStart() {
        return pageStart;
    }

    public ParagraphCursor getPageEnd() {
        return pageEnd;
    }
}
