package reader.common.book.data;

/**
 * A row of the chapter list.
 */
public class ChapterItem {
    public final String cid;

    public final String name;

    public final String json;

    public int flag;

    public int articleId;

    public String extraInfo;

    private boolean auth;

    public ChapterItem(String cid, String name, String json) {
        this.cid = cid;
        this.name = name;
        this.json = json;
    }

    /** Whether the chapter can be read without logging in or paying. */
    public boolean isAuth() {
        return auth;
    }

    public void setAuth(boolean auth) {
        this.auth = auth;
    }
}
