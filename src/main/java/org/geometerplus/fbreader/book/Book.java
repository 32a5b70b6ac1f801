package org.geometerplus.fbreader.book;

import reader.common.book.data.BookInfo;

/**
 * A book and where it is kept: a folder under the app's files, holding {@code catalog.json}
 * and one {@code <cid>.txt} per chapter.
 */
public class Book {
    private final String novelId;

    private final String path;

    private final int readType;

    private int chapterIndex;

    private String chapterOffset;

    /**
     * @param path     the book's folder, relative to the app's files folder
     * @param readType how the book is read; handed on to its chapter source
     */
    public Book(String novelId, String path, int readType) {
        this.novelId = novelId;
        this.path = path;
        this.readType = readType;
    }

    public String getNovelId() {
        return novelId;
    }

    public String getPath() {
        return path;
    }

    public int getReadType() {
        return readType;
    }

    public void setChapterIndex(int chapterIndex) {
        this.chapterIndex = chapterIndex;
    }

    public void setChapterOffset(String chapterOffset) {
        this.chapterOffset = chapterOffset;
    }

    /** Progress record of this book at its current place. */
    public BookInfo createBookInfo() {
        BookInfo info = new BookInfo();
        info.bookId = novelId;
        info.chapterIndex = chapterIndex;
        info.chapterOffset = chapterOffset;
        return info;
    }
}
