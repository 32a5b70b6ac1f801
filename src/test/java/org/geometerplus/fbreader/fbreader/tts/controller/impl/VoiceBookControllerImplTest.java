/*
 * Robolectric tests of VoiceBookControllerImpl reading a book stored as files: a catalog.json
 * listing chapters by cid and name, with an optional type, plus a <cid>.txt file for each
 * chapter's text. setUp writes book b1 under the app's files directory, clears the
 * InsertResultCache singleton, builds the controller and sets the book. loadChapter starts an
 * asynchronous load and pumps the main looper until the callback records a chapter index. The
 * tests then check parsed chapter data, saved reading progress and switching to a second book.
 */
package org.geometerplus.fbreader.fbreader.tts.controller.impl;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.geometerplus.fbreader.book.Book;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import reader.common.book.data.BookInfo;
import reader.common.book.data.ChapterData;
import reader.common.book.data.ChapterStatus;
import reader.common.book.data.ReaderManager;
import voice.tts.core.player.book.InsertResultCache;
import voice.tts.core.player.book.controller.ChapterLoadCallback;
import voice.tts.text.chapter.catalog.ChapterSource;

@RunWith(RobolectricTestRunner.class)
public class VoiceBookControllerImplTest {
    private Context context;
    private VoiceBookControllerImpl controller;
    /**
     * An array, so the anonymous callback can write to it; -1 means no chapter has loaded yet.
     */
    private final int[] loaded = {-1};

    @Before
    public void setUp() throws IOException {
        context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getFilesDir(), "books/b1");
        dir.mkdirs();
        // The second chapter is typed NEED_PAY and has no text file; the tests expect it to report
        // STATUS_NOT_PAY.
        write(new File(dir, "catalog.json"), "[{\"cid\":\"c1\",\"name\":\"第一章 山门\"},"
                + "{\"cid\":\"c2\",\"name\":\"第二章 下山\",\"type\":\"NEED_PAY\"}]");
        // The text has full-width indents and a blank line; the tests expect two paragraphs with
        // the indents removed and the blank line dropped.
        write(new File(dir, "c1.txt"), "　　清晨，山门外起了雾。他推开门！\n\n　　雾里有人在等他。\n");
        // The cache is a singleton that outlives each test, so it is cleared before every test.
        InsertResultCache.getInstance().clear();
        controller = new VoiceBookControllerImpl(context);
        controller.setBook(new Book("b1", "books/b1", 0));
    }

    @Test
    public void loadsChapterFromStoredFiles() throws InterruptedException {
        loadChapter(0);

        assertEquals(0, loaded[0]);
        assertEquals("第一章 山门", controller.getChapterTitle(0));
        ChapterData data = controller.getChapterData(0);
        assertEquals(Arrays.asList("清晨，山门外起了雾。他推开门！", "雾里有人在等他。"), data.paragraphs);
        assertEquals(ChapterStatus.STATUS_LOADED, data.status);
        assertEquals(ChapterStatus.STATUS_NOT_PAY, controller.getChapterData(1).status);
        assertEquals(2, controller.getChapterList().size());
        // The first paragraph is split so that the part after "。" is its second audio piece.
        assertEquals("他推开门！", InsertResultCache.getInstance().get(0).audios.get(1).text);
    }

    @Test
    public void savesReadingProgressAndReadsItBack() throws InterruptedException {
        loadChapter(0);
        // The percent check below reads this offset as 15 characters in, the length of the first
        // paragraph.
        String offset = ChapterSource.buildOffset(0, 1, 0);

        controller.saveReadingProgress(0, offset);

        BookInfo info = ReaderManager.getInstance(context).bookStore.getBookInfo("b1");
        assertEquals(0, info.chapterIndex);
        assertEquals(offset, info.chapterOffset);
        assertEquals("第一章 山门", info.chapterName);
        // 15 of the chapter's 23 characters read, in the first of two chapters
        assertEquals(15f / 23 * 100 / 2, info.percent, 0.01f);
        // A second record, under the key "-b1", must hold the same offset.
        assertEquals(offset, ReaderManager.getInstance(context).bookStore.getBookInfo("-b1").chapterOffset);
    }

    @Test
    public void switchingBooksLoadsTheNewBooksChapter() throws IOException, InterruptedException {
        loadChapter(0);
        File dir = new File(context.getFilesDir(), "books/b2");
        dir.mkdirs();
        write(new File(dir, "catalog.json"), "[{\"cid\":\"d1\",\"name\":\"第一回 渡口\"}]");
        write(new File(dir, "d1.txt"), "　　渡口的风很大。\n");

        controller.setBook(new Book("b2", "books/b2", 0));
        // After the book switch, reset drops the state held for b1, and loaded goes back to -1 so
        // that the wait does not end at once on the earlier result.
        controller.reset();
        loaded[0] = -1;
        loadChapter(0);

        assertEquals(0, loaded[0]);
        assertEquals("第一回 渡口", controller.getChapterTitle(0));
        assertEquals(Arrays.asList("渡口的风很大。"), controller.getChapterData(0).paragraphs);
    }

    private void loadChapter(int index) throws InterruptedException {
        controller.loadChapter(index, null, new ChapterLoadCallback() {
            @Override
            public void onLoaded(int chapterIndex) {
                loaded[0] = chapterIndex;
            }

            @Override
            public void onError(int code, int chapterIndex) {
                // The callback runs while the main looper is idled, so this error fails the test
                // at that point.
                throw new AssertionError("chapter " + chapterIndex + " failed: " + code);
            }
        });
        // files are read on a worker thread, results come through the main looper
        for (int i = 0; i < 500 && loaded[0] == -1; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void write(File file, String text) throws IOException {
        // Writes the text as UTF-8, replacing any earlier file of the same name.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }
}
