package stats.reading;

/**
 * Labels for reading statistics.
 */
public class ReadPeriodUtils {
    /** The first chapters count as the opening, whatever the percent. */
    private static final int OPENING_CHAPTERS = 3;

    private static final int CHAPTERS_PER_TAG = 10;

    /** Where in the book the reader is: "opening", "first_half", "second_half" or "finished". */
    public static String getReadPeriod(float percent, int chapterIndex) {
        if (percent >= 100f) {
            return "finished";
        }
        if (chapterIndex < OPENING_CHAPTERS) {
            return "opening";
        }
        return percent < 50f ? "first_half" : "second_half";
    }

    /** The group of ten chapters the chapter is in, counted from 1: "1-10", "11-20", ... */
    public static String getChapterTag(int chapterIndex) {
        int first = chapterIndex / CHAPTERS_PER_TAG * CHAPTERS_PER_TAG + 1;
        return first + "-" + (first + CHAPTERS_PER_TAG - 1);
    }
}
