/*
 * Backs the voice book repository with files on disk: loadCatalog parses a book's catalog into a
 * ChapterCatalog, and requestChapter reads one chapter, splits it into paragraphs and then into
 * sentence segments numbered for audio. All file work goes to one static single-thread executor,
 * so requests from every instance run one after another in the order given. Each outcome is posted
 * to the main thread. requestChapter relies on the catalog already held in the source, and it
 * stores the chapter text into the source just before its listener hears the result.
 */
package org.geometerplus.fbreader.fbreader.tts.repository.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.geometerplus.fbreader.book.Book;
import org.json.JSONArray;
import org.json.JSONException;

import voice.tts.core.player.book.audio.AudioSegment;
import voice.tts.core.player.book.audio.InsertResult;
import voice.tts.core.player.book.controller.ChapterLoadCallback;
import voice.tts.core.player.book.controller.callback.CatalogLoadListener;
import voice.tts.core.player.book.controller.callback.ChapterRequestListener;
import voice.tts.core.player.book.repository.VoiceBookRepository;
import voice.tts.text.chapter.catalog.ChapterCatalog;
import voice.tts.text.chapter.catalog.ChapterInfo;
import voice.tts.text.chapter.catalog.ChapterSource;
import voice.tts.text.chapter.paragraph.ChapterText;
import voice.tts.text.chapter.paragraph.ParagraphCursor;

/**
 * Reads books kept in the app's files: the book's folder holds {@code catalog.json}, a JSON array of
 * chapter entries, and one {@code <cid>.txt} per chapter, a paragraph a line. Files are read on a worker
 * thread; listeners are called on the main thread.
 */
public class VoiceBookRepositoryImpl implements VoiceBookRepository {
    private static final String CATALOG_FILE = "catalog.json";

    /**
     * End marks for text tagged "zh", full-width and ASCII alike.
     */
    private static final String SENTENCE_ENDS_ZH = "。！？；…!?;";
    /**
     * End marks used for any other language.
     */
    private static final String SENTENCE_ENDS = ".!?;";
    /** Closing quotes and brackets stay with the sentence they close. */
    private static final String CLOSERS = "”’」』）)\"'";

    /**
     * A single daemon thread keeps file reads in order and does not keep the process alive.
     */
    private static final Executor IO = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "voice-book-io");
        thread.setDaemon(true);
        return thread;
    });

    private final Context context;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public VoiceBookRepositoryImpl(Context context) {
        this.context = context;
    }

    /**
     * A missing or unreadable file, malformed JSON or an IllegalArgumentException while building
     * the catalog all become ERROR_LOAD_FAILED.
     */
    @Override
    public void loadCatalog(String novelId, Book book, ChapterSource source, final CatalogLoadListener listener) {
        final File file = new File(bookDir(book), CATALOG_FILE);
        IO.execute(() -> {
            try {
                JSONArray entries = new JSONArray(readText(file));
                List<ChapterInfo> chapters = new ArrayList<>();
                for (int i = 0; i < entries.length(); i++) {
                    chapters.add(new ChapterInfo(entries.getJSONObject(i)));
                }
                final ChapterCatalog catalog = new ChapterCatalog(chapters);
                // The catalog is built off the main thread and only handed over on it.
                mainHandler.post(() -> listener.onLoaded(catalog));
            } catch (IOException | JSONException | IllegalArgumentException e) {
                mainHandler.post(() -> listener.onError(ChapterLoadCallback.ERROR_LOAD_FAILED));
            }
        });
    }

    @Override
    public void requestChapter(final int chapterIndex, final ChapterSource source, Book book, final ChapterRequestListener listener) {
        // The lookup runs on the caller's thread; the missing-chapter error is still posted, so it
        // too reaches the listener on a later main-thread turn.
        ChapterInfo info = source.catalog.getChapter(chapterIndex);
        if (info == null) {
            mainHandler.post(() -> listener.onError(ChapterLoadCallback.ERROR_NO_CHAPTER));
            return;
        }
        // Each chapter file is named by its entry's cid and sits in the book's folder.
        final File file = new File(bookDir(book), info.cid + ".txt");
        // Only the exact tag "zh" picks the Chinese marks; any other value, null included, uses
        // the other set.
        final String sentenceEnds = "zh".equals(source.language) ? SENTENCE_ENDS_ZH : SENTENCE_ENDS;
        IO.execute(() -> {
            try {
                final ChapterText text = new ChapterText(splitParagraphs(readText(file)));
                final InsertResult result = splitSentences(text, sentenceEnds);
                mainHandler.post(() -> {
                    // The text is stored before onLoaded runs, so it is already in the source when
                    // the listener is called.
                    source.putChapterText(chapterIndex, text);
                    listener.onLoaded(result);
                });
            } catch (IOException e) {
                mainHandler.post(() -> listener.onError(ChapterLoadCallback.ERROR_LOAD_FAILED));
            }
        });
    }

    private File bookDir(Book book) {
        // The book's path is resolved under getFilesDir().
        return new File(context.getFilesDir(), book.getPath());
    }

    /**
     * Collects all the bytes and decodes them as UTF-8 only once, so a multi-byte character split
     * across two buffer reads stays intact.
     */
    private static String readText(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** Each non-blank line is a paragraph, without its indent (ideographic spaces included). */
    private static List<String> splitParagraphs(String content) {
        List<String> paragraphs = new ArrayList<>();
        // Accepts both LF and CRLF line ends.
        for (String line : content.split("\r?\n")) {
            // U+3000 is listed on its own because \s does not match the ideographic space, so a
            // line starting with two of them still comes out as just its text.
            String paragraph = line.replaceAll("^[\\s\u3000]+|[\\s\u3000]+$", "");
            if (!paragraph.isEmpty()) {
                paragraphs.add(paragraph);
            }
        }
        return paragraphs;
    }

    /** One audio segment per sentence, numbered from 0 in reading order. */
    private static InsertResult splitSentences(ChapterText text, String sentenceEnds) {
        InsertResult result = new InsertResult();
        int audioId = 0;
        for (int p = 0; p < text.paragraphs.size(); p++) {
            String paragraph = text.paragraphs.get(p);
            int length = paragraph.length();
            int start = 0;
            // Each pass takes the text up to the next mark, then the whole run of marks, so "?!"
            // stays together, then any closers that follow.
            while (start < length) {
                int end = start;
                while (end < length && sentenceEnds.indexOf(paragraph.charAt(end)) < 0) {
                    end++;
                }
                while (end < length && sentenceEnds.indexOf(paragraph.charAt(end)) >= 0) {
                    end++;
                }
                while (end < length && CLOSERS.indexOf(paragraph.charAt(end)) >= 0) {
                    end++;
                }
                // The cursor keeps the paragraph index and the sentence's start offset; audioId
                // keeps counting across paragraphs, so ids are unique within the chapter.
                result.audios.put(audioId, new AudioSegment(audioId, new ParagraphCursor(text, p, start),
                        paragraph.substring(start, end)));
                audioId++;
                start = end;
                // Whitespace between sentences is skipped, so the next segment does not start with
                // it.
                while (start < length && Character.isWhitespace(paragraph.charAt(start))) {
                    start++;
                }
            }
        }
        return result;
    }
}
