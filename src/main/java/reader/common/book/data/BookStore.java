/*
 * Stores each book's reading progress as Gson JSON in a private SharedPreferences file, one entry
 * per book id. saveBookInfo writes the whole BookInfo under its bookId, and getBookInfo parses
 * that entry back.
 */
package reader.common.book.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Keeps books' reading progress, by book id.
 */
public class BookStore {
    private static final String PREFERENCES = "reader_book_store";

    private final SharedPreferences preferences;

    private final Gson gson = new Gson();

    public BookStore(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public void saveBookInfo(BookInfo info) {
        // apply() writes in the background, and a later save under the same bookId replaces the
        // earlier JSON in full.
        preferences.edit().putString(info.bookId, gson.toJson(info)).apply();
    }

    /** The progress stored for the book, or null. */
    public BookInfo getBookInfo(String bookId) {
        String json = preferences.getString(bookId, null);
        return json == null ? null : gson.fromJson(json, BookInfo.class);
    }
}
