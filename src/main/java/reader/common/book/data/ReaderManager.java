/*
 * Lazily builds one process-wide ReaderManager, and with it one BookStore, on the first request;
 * later calls return that instance and ignore their context.
 */
package reader.common.book.data;

import android.content.Context;

/**
 * Holds the reader's stores for the whole app.
 */
public class ReaderManager {
    private static ReaderManager instance;

    public final BookStore bookStore;

    private ReaderManager(Context context) {
        bookStore = new BookStore(context);
    }

    public static synchronized ReaderManager getInstance(Context context) {
        if (instance == null) {
            // Only the application context is kept, so the singleton holds no reference to the
            // activity that first asked for it.
            instance = new ReaderManager(context.getApplicationContext());
        }
        return instance;
    }
}
