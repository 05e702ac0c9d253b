package app.ads;

/**
 * 空初始化监听器实现
 * 提供 InitCallback 接口的空实现，用于占位或默认场景
 */
public final class EmptyInitListener implements InitCallback {

    /** 
     * 初始化成功回调（空实现）
     */
    @Override
    public final void onInitSuccess() {
        // Empty implementation
    }

    /** 
     * 初始化失败回调（空实现）
     * @param error 错误信息
     */
    @Override
    public final void onInitFailed(String error) {
        // Empty implementation
    }
}
