/*
 * A LitePal record, since it extends LitePalSupport, for one recording-to-text job. It keeps a
 * file path, a url, a numeric status, a task id and the resulting text. The String fields start as
 * empty strings, so unset values read as "" rather than null. It has only plain getters and
 * setters and no checks on any value.
 */
package translate.recognize.lib.model;

import org.litepal.crud.LitePalSupport;

/**
 * @description: 录音转文本记录所需保存参数
 **/
public final class ToTextRecordModel extends LitePalSupport {

    /**
     * A long field named id, which LitePal uses as the row identifier.
     */
    private long id;
    private String path = "";
    private String url = "";
    private int status;
    private long taskId;
    private String text = "";

    public final long getId() {
        return this.id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final String getPath() {
        return this.path;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final int getStatus() {
        return this.status;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final long getTaskId() {
        return this.taskId;
    }

    public final void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public final String getText() {
        return this.text;
    }

    public final void setText(String text) {
        this.text = text;
    }
}
