/*
 * Completes one chapter request. On success it caches the chapter's audio segments under the
 * requested index and lets the controller set the reading place from the content offset. Only
 * after that does it tell the callback. On failure it passes the code and the index on.
 */
package voice.tts.core.player.book.controller.callback;

import org.geometerplus.fbreader.fbreader.tts.controller.impl.VoiceBookControllerImpl;

import voice.tts.core.player.book.InsertResultCache;
import voice.tts.core.player.book.audio.InsertResult;
import voice.tts.core.player.book.controller.ChapterLoadCallback;

/**
 * Caches a loaded chapter, finds where to play from, and tells the callback.
 */
public class ChapterRequestListener {
    private final VoiceBookControllerImpl controller;
    private final int chapterIndex;
    private final String chapterContentOffset;
    private final ChapterLoadCallback callback;

    public ChapterRequestListener(VoiceBookControllerImpl controller, int chapterIndex, String chapterContentOffset, ChapterLoadCallback callback) {
        this.controller = controller;
        this.chapterIndex = chapterIndex;
        this.chapterContentOffset = chapterContentOffset;
        this.callback = callback;
    }

    public void onLoaded(InsertResult result) {
        // Cache first, then controller state, then callback: by the time the callback hears
        // onLoaded, the segments are cached and the reading place is set.
        InsertResultCache.getInstance().put(chapterIndex, result);
        controller.loadChapterState(chapterIndex, chapterContentOffset, result);
        callback.onLoaded(chapterIndex);
    }

    public void onError(int code) {
        callback.onError(code, chapterIndex);
    }
}
