/*
 * Holds a chapter's paragraphs and counts the characters up to a place, which gives the chapter's
 * length and where a place lies within it.
 */
package voice.tts.text.chapter.paragraph;

import java.util.List;

/**
 * A chapter's text as paragraphs.
 */
public class ChapterText {
    public final List<String> paragraphs;

    public ChapterText(List<String> paragraphs) {
        this.paragraphs = paragraphs;
    }

    /** Number of characters before the given place. */
    public int charsBefore(int paragraphIndex, int charIndex) {
        // For paragraphs "ab" and "cde", charsBefore(1, 2) is 2 + 2 = 4. charIndex is clamped to
        // its paragraph's length, and a paragraphIndex past the end counts every paragraph.
        int count = 0;
        for (int i = 0; i < paragraphIndex && i < paragraphs.size(); i++) {
            count += paragraphs.get(i).length();
        }
        if (paragraphIndex < paragraphs.size()) {
            count += Math.min(charIndex, paragraphs.get(paragraphIndex).length());
        }
        return count;
    }

    public int length() {
        // Counting up to paragraph size() adds every paragraph in full and no partial one.
        return charsBefore(paragraphs.size(), 0);
    }
}
