/*
 * Immutable title, text and picture URL of one item. It is Serializable so the whole item can be
 * passed in an Intent extra, as DetailGeneralActivity does.
 */
package deepl.hkaj.comg.entity;

import java.io.Serializable;

/**
 * One article or tutorial from DataSource.
 */
public class DataModel implements Serializable {
    private final String title;
    private final String content;
    private final String imageUrl;

    public DataModel(String title, String content, String imageUrl) {
        this.title = title;
        this.content = content;
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
