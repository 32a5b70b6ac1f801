package reader.common.book.data;

/**
 * A book's reading progress as it is stored.
 */
public class BookInfo {
    public String bookId;

    public int chapterIndex;

    public String chapterOffset;

    /** How far into the book, 0 to 100. */
    public float percent;

    public String chapterName;

    public int articleId;

    public String readPeriod;

    public String chapterTag;
}
