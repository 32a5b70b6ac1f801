package voice.tts.text.chapter.paragraph;

/**
 * A place in a chapter: a paragraph and a character in it.
 */
public class ParagraphCursor {
    public final ChapterText chapterText;

    public int paragraphIndex;

    public int charIndex;

    public ParagraphCursor(ChapterText chapterText, int paragraphIndex, int charIndex) {
        this.chapterText = chapterText;
        this.paragraphIndex = paragraphIndex;
        this.charIndex = charIndex;
    }

    public int getParagraphId() {
        return paragraphIndex;
    }

    /** Whether the cursor stands at (or past) the end of the chapter. */
    public boolean isEnd() {
        int last = chapterText.paragraphs.size() - 1;
        if (paragraphIndex != last) {
            return paragraphIndex > last;
        }
        return charIndex >= chapterText.paragraphs.get(last).length();
    }

    /** Back to the start of the chapter. */
    public void reset() {
        paragraphIndex = 0;
        charIndex = 0;
    }
}
