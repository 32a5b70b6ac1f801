package voice.tts.core.player.book.controller;

import java.util.List;

import org.geometerplus.fbreader.book.Book;

import reader.common.book.data.ChapterData;
import reader.common.book.data.ChapterItem;
import voice.tts.text.chapter.paragraph.ParagraphCursor;

/**
 * Loads the chapters of the book being listened to and keeps the reading place.
 */
public interface VoiceBookController {

    void setBook(Book book);

    /** Forgets the loaded catalogue, so that the next load starts from it again. */
    void reset();

    ParagraphCursor getPageStart();

    ParagraphCursor getPageEnd();

    /** Loads a chapter (and first the catalogue if needed); the callback hears of it on the main thread. */
    void loadChapter(int globalChapterIndex, String chapterContentOffset, ChapterLoadCallback callback);

    void saveReadingProgress(int globalChapterIndex, String currentChapterContentOffset);

    List<ChapterItem> getChapterList();

    void showNextPage();

    ChapterData getChapterData(int globalChapterIndex);

    String getChapterTitle(int globalChapterIndex);

    String getContentOffset(int globalChapterIndex, ParagraphCursor p);
}
