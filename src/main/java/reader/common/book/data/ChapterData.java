package reader.common.book.data;

import java.util.List;

/**
 * A chapter for showing: its title, its paragraphs once loaded, and its status.
 */
public class ChapterData {
    public final int chapterIndex;

    public final String cid;

    public final String title;

    /** Null until the chapter's text is loaded. */
    public List<String> paragraphs;

    public ChapterStatus status = ChapterStatus.STATUS_NOT_LOADED;

    public ChapterData(int chapterIndex, String cid, String title) {
        this.chapterIndex = chapterIndex;
        this.cid = cid;
        this.title = title;
    }
}
