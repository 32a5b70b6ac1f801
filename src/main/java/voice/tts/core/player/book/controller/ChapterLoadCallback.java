package voice.tts.core.player.book.controller;

/**
 * Hears whether a chapter could be loaded.
 */
public interface ChapterLoadCallback {
    /** The chapter is not in the catalogue. */
    int ERROR_NO_CHAPTER = 0;
    /** The catalogue or the chapter's text could not be read. */
    int ERROR_LOAD_FAILED = 1;

    void onLoaded(int chapterIndex);

    void onError(int code, int chapterIndex);
}
