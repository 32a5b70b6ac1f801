package voice.tts.text.chapter.catalog;

import java.util.List;

/**
 * A book's chapters in reading order.
 */
public class ChapterCatalog {
    public final List<ChapterInfo> chapters;

    public ChapterCatalog(List<ChapterInfo> chapters) {
        this.chapters = chapters;
    }

    /** The chapter at the index, or null when there is none. */
    public ChapterInfo getChapter(int chapterIndex) {
        if (chapterIndex < 0 || chapterIndex >= chapters.size()) {
            return null;
        }
        return chapters.get(chapterIndex);
    }
}
