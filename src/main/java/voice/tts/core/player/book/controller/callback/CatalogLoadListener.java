/*
 * Carries one chapter request across the catalogue load. When the repository delivers the
 * catalogue, the listener drops the cached chapters, stores the catalogue in the controller's
 * chapter source, and marks the controller loaded. Only then does it ask the controller for the
 * originally requested chapter and offset. If the catalogue fails to load, the callback gets the
 * repository's code together with the requested index.
 */
package voice.tts.core.player.book.controller.callback;

import org.geometerplus.fbreader.fbreader.tts.controller.impl.VoiceBookControllerImpl;

import voice.tts.core.player.book.InsertResultCache;
import voice.tts.core.player.book.controller.ChapterLoadCallback;
import voice.tts.text.chapter.catalog.ChapterCatalog;

/**
 * Takes the loaded catalogue into the controller, then requests the chapter that was asked for.
 */
public class CatalogLoadListener {
    private final VoiceBookControllerImpl controller;
    private final int chapterIndex;
    private final String chapterContentOffset;
    private final ChapterLoadCallback callback;

    public CatalogLoadListener(VoiceBookControllerImpl controller, int chapterIndex, String chapterContentOffset, ChapterLoadCallback callback) {
        this.controller = controller;
        this.chapterIndex = chapterIndex;
        this.chapterContentOffset = chapterContentOffset;
        this.callback = callback;
    }

    public void onLoaded(ChapterCatalog catalog) {
        // chapters cached before belong to an earlier chapter source
        InsertResultCache.getInstance().clear();
        // The catalogue must be in place before requestChapter runs, because chapters are loaded
        // from the source's catalogue.
        controller.chapterSource.catalog = catalog;
        controller.loaded = true;
        controller.requestChapter(chapterIndex, chapterContentOffset, callback);
    }

    /**
     * The catalogue failed, so the chapter is never requested.
     */
    public void onError(int code) {
        callback.onError(code, chapterIndex);
    }
}
