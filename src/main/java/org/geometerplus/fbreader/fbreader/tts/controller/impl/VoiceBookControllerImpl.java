/*
 * Supplies chapter text, catalog data and reading progress to the text-to-speech player for one
 * Book. loadChapter is the main path. If InsertResultCache already holds the chapter,
 * loadChapterState matches it to an audio segment and the callback fires at once. Otherwise, while
 * loaded is false, a new ChapterSource is built and the repository loads the catalog through a
 * CatalogLoadListener; once loaded is true, the chapter is fetched through requestChapter. The
 * other queries read the shared chapterSource and return null, an empty list or a default offset
 * until it exists. reset clears chapterSource, the cache and loaded, so the next load begins with
 * the catalog again.
 */
package org.geometerplus.fbreader.fbreader.tts.controller.impl;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.geometerplus.android.fbreader.FBReader;
import org.geometerplus.fbreader.book.Book;
import org.geometerplus.fbreader.fbreader.tts.repository.impl.VoiceBookRepositoryImpl;
import org.geometerplus.zlibrary.core.library.ZLibrary;
import org.json.JSONException;
import org.json.JSONObject;

import reader.common.book.data.BookInfo;
import reader.common.book.data.BookStore;
import reader.common.book.data.ChapterData;
import reader.common.book.data.ChapterItem;
import reader.common.book.data.ChapterStatus;
import reader.common.book.data.ReaderManager;
import reader.common.book.data.bridge.BridgeHolder;
import reader.common.book.data.service.PlayerLocator;

import stats.reading.ReadPeriodUtils;

import voice.tts.core.player.BridgeMethod;
import voice.tts.core.player.VoicePlayer;
import voice.tts.core.player.book.InsertResultCache;
import voice.tts.core.player.book.audio.AudioMatch;
import voice.tts.core.player.book.audio.AudioSegment;
import voice.tts.core.player.book.audio.InsertResult;
import voice.tts.core.player.book.controller.ChapterLoadCallback;
import voice.tts.core.player.book.controller.VoiceBookController;
import voice.tts.core.player.book.controller.callback.CatalogLoadListener;
import voice.tts.core.player.book.controller.callback.ChapterRequestListener;
import voice.tts.core.player.book.controller.callback.NextPageRunnable;
import voice.tts.core.player.book.controller.listener.PlaybackListener;
import voice.tts.core.player.book.repository.VoiceBookRepository;
import voice.tts.text.bridge.handler.BridgeClient;
import voice.tts.text.chapter.catalog.ChapterCatalog;
import voice.tts.text.chapter.catalog.ChapterInfo;
import voice.tts.text.chapter.catalog.ChapterSource;
import voice.tts.text.chapter.catalog.ChapterType;
import voice.tts.text.chapter.paragraph.ParagraphCursor;
import voice.tts.text.reader.android.config.ReaderConfig;
import voice.tts.text.reader.android.library.AndroidReaderLibrary;

/**
 * 章节控制器
 */
public class VoiceBookControllerImpl implements VoiceBookController {
    /**
     * Used to build the repository and, in saveReadingProgress, to reach the ReaderManager book
     * store.
     */
    public Context context;

    public Book book;

    /**
     * Null until loadChapter starts a catalog load and again after reset; every method that reads
     * it checks for null first.
     */
    public ChapterSource chapterSource;


    public VoiceBookRepository repository;

    public PlaybackListener ttsCallback;

    /**
     * While false, loadChapter loads the catalog instead of requesting the chapter directly; reset
     * sets it back to false.
     */
    public boolean loaded = false;

    public VoiceBookControllerImpl(Context context) {
        this.context = context;
        this.repository = new VoiceBookRepositoryImpl(context);
    }

    @Override
    public void setBook(Book book) {
        this.book = book;
    }

    /**
     * Clearing the cache as well as chapterSource means a later loadChapter cannot take the
     * cache-hit path with stale chapter state.
     */
    @Override
    public void reset() {
        chapterSource = null;
        InsertResultCache.getInstance().clear();

        loaded = false;
    }

    /**
     * Reads the position from the player that PlayerLocator returns; gives null when there is no
     * player.
     */
    @Override
    public ParagraphCursor getPageStart() {
        VoicePlayer player = PlayerLocator.getPlayer();
        if (player == null) {
            return null;
        }
        return player.getPageStart();
    }

    @Override
    public ParagraphCursor getPageEnd() {
        VoicePlayer player = PlayerLocator.getPlayer();
        if (player == null) {
            return null;
        }
        return player.getPageEnd();
    }

    /**
     * Synchronized so concurrent calls cannot each build a ChapterSource or start overlapping
     * catalog loads. A null repository or callback returns without any callback; so does the
     * not-loaded case when book is null.
     */
    @Override
    public synchronized void loadChapter(final int globalChapterIndex, final String chapterContentOffset, final ChapterLoadCallback callback) {
        if (repository == null || callback == null) {
            return;
        }
        if (InsertResultCache.getInstance().get(globalChapterIndex) != null) {
            // The cache is read twice; both reads return the InsertResult that loadChapterState
            // updates before onLoaded is reported.
            loadChapterState(globalChapterIndex, chapterContentOffset, InsertResultCache.getInstance().get(globalChapterIndex));
            callback.onLoaded(globalChapterIndex);
        } else {
            if (!loaded) {
                if (book != null) {
                    // Replaces any earlier ChapterSource, so results from a previous catalog load
                    // are no longer reachable through this controller.
                    chapterSource = new ChapterSource(book.getNovelId(),
                            "zh", book.getReadType());
                    repository.loadCatalog(book.getNovelId(), book, chapterSource, new CatalogLoadListener(this, globalChapterIndex, chapterContentOffset, callback));
                }
            } else {
                requestChapter(globalChapterIndex, chapterContentOffset, callback);
            }
        }
    }

    /**
     * Sets the cached InsertResult's currentAudioId and audioMatch to the first audio segment
     * whose cursor is in the same paragraph as the cursor for the given offset. If the cursor or
     * the audio map is null, or nothing matches, a freshly created AudioMatch is stored unchanged.
     */
    public final void loadChapterState(int globalChapterIndex, String chapterContentOffset, InsertResult insertResultVo) {
        Map<Integer, AudioSegment> chaptersAndAudios = insertResultVo.audios;
        ParagraphCursor currentChapter;
        if (null != chapterSource) {
            currentChapter = chapterSource.getCursor(globalChapterIndex, chapterContentOffset);
        } else
            currentChapter = null;

        AudioMatch audioMatch = new AudioMatch();
        if (chapterSource != null) {
            chapterSource.getPercent(globalChapterIndex, chapterContentOffset);
        }
        if (currentChapter != null && currentChapter.chapterText != null && currentChapter.chapterText.paragraphs != null) {
            // A cursor whose paragraph index is past the last paragraph, or one at its end, is
            // reset before matching.
            if (currentChapter.paragraphIndex >= currentChapter.chapterText.paragraphs.size() || currentChapter.isEnd()) {
                currentChapter.reset();
            }
        }

        // 音频队列中匹配当前的段落
        if (null != chaptersAndAudios && null != currentChapter) {
            final int total = chaptersAndAudios.size();
            // Looks up keys 0 to size-1, so the map must use consecutive keys from 0; with keys
            // {0, 1, 3} the loop checks 0, 1 and 2 and never reaches key 3.
            for (int i = 0; i < total; i++) {
                AudioSegment curAudio = chaptersAndAudios.get(i);
                // Only paragraph ids are compared, so the character position within the paragraph
                // does not affect which segment is chosen.
                if (null == curAudio || currentChapter.getParagraphId() != curAudio.cursor.getParagraphId()) {
                    continue;
                }

                int curCP = currentChapter.charIndex;
                int curAudioCP = curAudio.cursor.charIndex;
                audioMatch.audioId = curAudio.audioId;
                break;
            }
        }

        // Updates the cached object in place, which is how the cache-hit path in loadChapter
        // passes the match on.
        insertResultVo.currentAudioId = audioMatch.audioId;
        insertResultVo.audioMatch = audioMatch;
    }

    /**
     * Returns without calling the callback when the callback, chapterSource or repository is null;
     * a negative index is reported through onError with code 0.
     */
    public final void requestChapter(final int globalChapterIndex, final String chapterContentOffset, final ChapterLoadCallback callback) {
        if (callback == null) {
            return;
        }
        if (chapterSource == null) {
            return;
        }
        if (repository == null) {
            return;
        }
        if (globalChapterIndex >= 0) {
            repository.requestChapter(globalChapterIndex, chapterSource, book, new ChapterRequestListener(this, globalChapterIndex, chapterContentOffset, callback));
        } else {
            callback.onError(0, globalChapterIndex);
        }
    }

    //获取指定索引章节的 cid
    public String getChapterCid(int chapterIndex) {
        String cId = null;
        if (chapterSource != null && chapterSource.catalog != null) {
            ChapterInfo tempChapter = chapterSource.catalog.getChapter(chapterIndex);
            if (tempChapter != null) {
                cId = tempChapter.cid;
                // Falls back to the "cid" field of the chapter's JSON; org.json optString returns
                // an empty string when the key is absent, and a parse failure is only printed,
                // leaving the value taken from tempChapter.cid.
                if (TextUtils.isEmpty(cId) && !TextUtils.isEmpty(tempChapter.json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(tempChapter.json);
                        cId = jsonObject.optString("cid");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return cId;
    }


    /**
     * Does nothing unless the catalog exists and the index is within its chapter list. The Book is
     * updated before the book store is checked, so the in-memory position changes even when there
     * is no store.
     */
    @Override
    public void saveReadingProgress(int globalChapterIndex, String currentChapterContentOffset) {
        if (chapterSource == null) {
            return;
        }
        ChapterCatalog chapterCatalog = chapterSource.catalog;
        if (chapterCatalog == null) {
            return;
        }
        if (globalChapterIndex < 0 || globalChapterIndex >= chapterCatalog.chapters.size()) {
            return;
        }
        float percent = chapterSource.getPercent(globalChapterIndex, currentChapterContentOffset);
        String chapterName = null;
        int articleID = 0;
        ChapterInfo tempChapter = chapterCatalog.getChapter(globalChapterIndex);
        if (tempChapter != null) {
            chapterName = tempChapter.name;
            articleID = tempChapter.getArticleId();
        }

        final BookInfo readerInfo = book.createBookInfo();
        readerInfo.chapterIndex = globalChapterIndex;
        readerInfo.chapterOffset = currentChapterContentOffset;
        readerInfo.percent = percent;
        readerInfo.chapterName = chapterName;
        readerInfo.articleId = articleID;
        // Both the read period and the chapter tag come from the percent and index set just above,
        // so those fields must be filled in first.
        readerInfo.readPeriod = ReadPeriodUtils.getReadPeriod(readerInfo.percent, readerInfo.chapterIndex);
        readerInfo.chapterTag = ReadPeriodUtils.getChapterTag(readerInfo.chapterIndex);
        book.setChapterIndex(globalChapterIndex);
        book.setChapterOffset(currentChapterContentOffset);

        String temp = "保存读书进度：" + currentChapterContentOffset;

        final BookStore bookStore = ReaderManager.getInstance(context).bookStore;
        if (bookStore == null) {
            return;
        }

        bookStore.saveBookInfo(readerInfo);

        // The same BookInfo is saved a second time under the id with a leading "-", e.g. "123"
        // becomes "-123"; the object is changed after the first save, not copied.
        readerInfo.bookId = "-" + readerInfo.bookId;
        bookStore.saveBookInfo(readerInfo);
    }

    /**
     * Returns an empty list, never null, when there is no catalog, and skips null catalog entries,
     * so list positions can differ from catalog indexes.
     */
    @Override
    public List<ChapterItem> getChapterList() {

        List<ChapterItem> chapters = new ArrayList<>();
        ChapterItem data;

        if (null != chapterSource) {
            ChapterCatalog catalog = chapterSource.catalog;

            if (null != catalog) {
                List<ChapterInfo> chapterInfos = catalog.chapters;

                if (null != chapterInfos && chapterInfos.size() > 0) {
                    for (ChapterInfo chapterInfo : chapterInfos) {
                        if (null == chapterInfo) {
                            data = null;
                        } else {
                            data = new ChapterItem(chapterInfo.cid, chapterInfo.name, chapterInfo.json);
                            data.flag = chapterInfo.flag;
                            data.setAuth(chapterInfo.getAuth());
                            data.articleId = chapterInfo.getArticleId();
                            data.extraInfo = chapterInfo.extraInfo;
                        }
                        if (null != data) {
                            chapters.add(data);
                        }
                    }
                }
            }
        }
        return chapters;
    }

    /**
     * With the native reader, a NextPageRunnable is posted to the FBReader UI thread; otherwise
     * the bridge method registered as "nextPageVoice" is called with no arguments. A missing
     * activity, bridge or method makes it do nothing.
     */
    @Override
    public void showNextPage() {//翻到下一页
        if (ReaderConfig.useNativeReader) {
            AndroidReaderLibrary zlib = (AndroidReaderLibrary) ZLibrary.Instance();
            if (zlib != null) {
                final FBReader activity = zlib.getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new NextPageRunnable(this, activity));
                }
            }
        } else {
            // 通过桥接调用注册的 nextPageVoice 方法
            BridgeClient client = BridgeHolder.bridge;
            if (client == null) {
                return;
            }
            Object[] args = new Object[0];
            BridgeMethod method = client.methods.get("nextPageVoice");
            if (method != null) {
                method.invoke(args);
            }
        }
    }

    /**
     * Only when data is non-null is the status changed, based on the ChapterType ordinal: 6 sets
     * STATUS_NOT_LOGIN and 7 sets STATUS_NOT_PAY. Ordinals follow declaration order, so reordering
     * ChapterType changes this mapping.
     */
    @Override
    public ChapterData getChapterData(int globalChapterIndex) {
        ChapterData data = null;
        if (null != chapterSource) {
            data = chapterSource.getChapterData(globalChapterIndex);

            ChapterType globalChapterIndexType = chapterSource.getChapterType(globalChapterIndex);

            if (null != data) {
                switch (globalChapterIndexType.ordinal()) {
                    case 6:
                        data.status = ChapterStatus.STATUS_NOT_LOGIN;
                        break;
                    case 7:
                        data.status = ChapterStatus.STATUS_NOT_PAY;
                        break;
                    default:
                        break;
                }
            }

        }
        return data;
    }

    @Override
    public String getChapterTitle(int globalChapterIndex) {
        if (null != chapterSource) {
            return chapterSource.getChapterTitle(globalChapterIndex);
        }
        return null;
    }

    /**
     * Without a chapterSource the offset built from (0, 0, 0) is returned instead of null.
     */
    @Override
    public String getContentOffset(int globalChapterIndex, ParagraphCursor p) {
        if (null != chapterSource) {
            return chapterSource.getContentOffset(globalChapterIndex, p);
        }
        return ChapterSource.buildOffset(0, 0, 0);
    }

}
