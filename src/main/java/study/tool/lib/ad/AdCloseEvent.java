/*
 * Data-free EventBus event that ad screens check against pendingCloseActivity.
 */
package study.tool.lib.ad;

public class AdCloseEvent {
    /**
     * 广告关闭事件 仅关闭广告
     **/

    public AdCloseEvent() {
    }
}
