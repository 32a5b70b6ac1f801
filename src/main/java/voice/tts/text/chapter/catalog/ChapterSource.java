package voice.tts.text.chapter.catalog;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import reader.common.book.data.ChapterData;
import reader.common.book.data.ChapterStatus;
import voice.tts.text.chapter.paragraph.ChapterText;
import voice.tts.text.chapter.paragraph.ParagraphCursor;

/**
 * A book's catalogue and the text of its loaded chapters.
 * <p>
 * A content offset names a place in a chapter as {@code chapter:paragraph:char}.
 */
public class ChapterSource {
    public final String novelId;

    /** Language of the text, e.g. "zh"; it decides how sentences end. */
    public final String language;

    public final int readType;

    public ChapterCatalog catalog;

    private final Map<Integer, ChapterText> texts = new HashMap<>();

    public ChapterSource(String novelId, String language, int readType) {
        this.novelId = novelId;
        this.language = language;
        this.readType = readType;
    }

    public static String buildOffset(int chapterIndex, int paragraphIndex, int charIndex) {
        return chapterIndex + ":" + paragraphIndex + ":" + charIndex;
    }

    public void putChapterText(int chapterIndex, ChapterText text) {
        texts.put(chapterIndex, text);
    }

    /**
     * A cursor at the offset in a loaded chapter; at the chapter's start when the offset is empty or names
     * another chapter; null when the chapter's text is not loaded.
     */
    public ParagraphCursor getCursor(int chapterIndex, String offset) {
        ChapterText text = texts.get(chapterIndex);
        if (text == null) {
            return null;
        }
        ParagraphCursor cursor = new ParagraphCursor(text, 0, 0);
        if (!TextUtils.isEmpty(offset)) {
            String[] parts = offset.split(":");
            if (parts.length == 3 && Integer.parseInt(parts[0]) == chapterIndex) {
                cursor.paragraphIndex = Integer.parseInt(parts[1]);
                cursor.charIndex = Integer.parseInt(parts[2]);
            }
        }
        return cursor;
    }

    public String getContentOffset(int chapterIndex, ParagraphCursor cursor) {
        return buildOffset(chapterIndex, cursor.paragraphIndex, cursor.charIndex);
    }

    /** How far into the book the place is, 0 to 100; a chapter whose text is not loaded counts from its start. */
    public float getPercent(int chapterIndex, String offset) {
        if (catalog == null || catalog.chapters.isEmpty()) {
            return 0f;
        }
        float inChapter = 0f;
        ParagraphCursor cursor = getCursor(chapterIndex, offset);
        if (cursor != null && cursor.chapterText.length() > 0) {
            inChapter = cursor.chapterText.charsBefore(cursor.paragraphIndex, cursor.charIndex)
                    / (float) cursor.chapterText.length();
        }
        return (chapterIndex + inChapter) * 100f / catalog.chapters.size();
    }

    public ChapterType getChapterType(int chapterIndex) {
        ChapterInfo info = catalog == null ? null : catalog.getChapter(chapterIndex);
        return info == null ? ChapterType.NONE : info.type;
    }

    public String getChapterTitle(int chapterIndex) {
        ChapterInfo info = catalog == null ? null : catalog.getChapter(chapterIndex);
        return info == null ? null : info.name;
    }

    /** The chapter's title and, once loaded, its paragraphs; null when the catalogue has no such chapter. */
    public ChapterData getChapterData(int chapterIndex) {
        ChapterInfo info = catalog == null ? null : catalog.getChapter(chapterIndex);
        if (info == null) {
            return null;
        }
        ChapterData data = new ChapterData(chapterIndex, info.cid, info.name);
        ChapterText text = texts.get(chapterIndex);
        if (text != null) {
            data.paragraphs = text.paragraphs;
            data.status = ChapterStatus.STATUS_LOADED;
        }
        return data;
    }
}
