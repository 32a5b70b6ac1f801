package voice.tts.text.chapter.catalog;

import org.json.JSONObject;

/**
 * A chapter's entry in the catalogue.
 */
public class ChapterInfo {
    public final String cid;

    public final String name;

    /** The entry as it stands in the catalogue file. */
    public final String json;

    public final ChapterType type;

    public final int flag;

    public final String extraInfo;

    private final int articleId;

    /**
     * Reads an entry: {@code cid}, {@code name}, and optionally {@code type} (a {@link ChapterType} name,
     * FREE when absent), {@code flag}, {@code articleId}, {@code extraInfo}.
     */
    public ChapterInfo(JSONObject entry) {
        cid = entry.optString("cid");
        name = entry.optString("name");
        json = entry.toString();
        type = ChapterType.valueOf(entry.optString("type", ChapterType.FREE.name()));
        flag = entry.optInt("flag");
        extraInfo = entry.optString("extraInfo", null);
        articleId = entry.optInt("articleId");
    }

    public int getArticleId() {
        return articleId;
    }

    /** Whether the chapter can be read without logging in or paying. */
    public boolean getAuth() {
        return type != ChapterType.NEED_LOGIN && type != ChapterType.NEED_PAY;
    }
}
