/*
 * Immutable pair of a display title and a code string, both set only in the constructor; there are
 * no setters.
 */
package translate.recognize.lib.model;

/**
 * @description: 传递标题和代码的item
 **/
public final class TitleCodeItem {
    private final String title;
    private final String code;

    public TitleCodeItem(String title, String code) {
        this.title = title;
        this.code = code;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getTitle() {
        return this.title;
    }
}
