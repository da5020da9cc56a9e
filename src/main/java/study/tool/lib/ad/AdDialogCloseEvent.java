/*
 * Data-free EventBus event that makes ad screens clear adDialogShowing.
 */
package study.tool.lib.ad;

public class AdDialogCloseEvent {
    /**
     * 广告弹窗关闭事件
     **/

    public AdDialogCloseEvent() {
    }
}
