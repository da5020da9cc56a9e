/*
 * Mutable result row for display. It holds a title and content, both null until set, plus an
 * itemType fixed at construction that TranslateVoiceAdapter returns as the row's view type.
 */
package translate.recognize.lib.model;

/**
 * @description: 语音识别结果项
 **/
public class VoiceItem {

    private String title;
    private String content;
    private int itemType;

    public VoiceItem(int itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return this.title;
    }

    public String getContent() {
        return this.content;
    }

    public int getItemType() {
        return this.itemType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
