package voice.tts.core.player.book.repository;

import org.geometerplus.fbreader.book.Book;

import voice.tts.core.player.book.controller.callback.CatalogLoadListener;
import voice.tts.core.player.book.controller.callback.ChapterRequestListener;
import voice.tts.text.chapter.catalog.ChapterSource;

/**
 * Where a voice book's catalogue and chapters come from. Listeners are called on the main thread.
 */
public interface VoiceBookRepository {

    void loadCatalog(String novelId, Book book, ChapterSource source, CatalogLoadListener listener);

    /** Loads a chapter of {@code source}'s catalogue, keeps its text in the source and splits it into audio segments. */
    void requestChapter(int chapterIndex, ChapterSource source, Book book, ChapterRequestListener listener);
}
