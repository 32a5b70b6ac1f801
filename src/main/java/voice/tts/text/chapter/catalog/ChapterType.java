package voice.tts.text.chapter.catalog;

/**
 * How a chapter may be read. The order is kept: {@link #NEED_LOGIN} is 6 and {@link #NEED_PAY} is 7.
 */
public enum ChapterType {
    /** No such chapter in the catalogue. */
    NONE,
    FREE,
    LIMITED_FREE,
    VIP_FREE,
    BOUGHT,
    AD_UNLOCKED,
    NEED_LOGIN,
    NEED_PAY
}
