package reader.common.book.data;

/**
 * Whether a chapter can be shown.
 */
public enum ChapterStatus {
    STATUS_NOT_LOADED,
    STATUS_LOADED,
    STATUS_NOT_LOGIN,
    STATUS_NOT_PAY
}
