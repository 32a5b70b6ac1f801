/*
 * One shared map from chapter index to that chapter's loaded audio segments, synchronized on the
 * instance. The chapter request listener fills it, and the catalogue listener empties it when a
 * new catalogue arrives.
 */
package voice.tts.core.player.book;

import java.util.HashMap;
import java.util.Map;

import voice.tts.core.player.book.audio.InsertResult;

/**
 * The loaded chapters of the open book, by chapter index.
 */
public class InsertResultCache {
    private static final InsertResultCache INSTANCE = new InsertResultCache();

    private final Map<Integer, InsertResult> results = new HashMap<>();

    public static InsertResultCache getInstance() {
        return INSTANCE;
    }

    public synchronized InsertResult get(int chapterIndex) {
        return results.get(chapterIndex);
    }

    public synchronized void put(int chapterIndex, InsertResult result) {
        // Loading the same chapter again replaces its earlier result.
        results.put(chapterIndex, result);
    }

    public synchronized void clear() {
        results.clear();
    }
}
