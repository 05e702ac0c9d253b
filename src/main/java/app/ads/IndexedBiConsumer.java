package app.ads;

import callback.BiCallback;

import com.evdanor.scanner.ui.businesscard.edit.BusinessCardEditFragment;

import java.util.function.BiConsumer;

import kotlin.jvm.functions.Function2;

/**
 * 带类型标签的 BiConsumer 包装器
 * 用于包装 Function2 作为 BiConsumer，支持多种子类型
 */
public final class IndexedBiConsumer implements BiConsumer {
    
    // 子类型标签
    public final int kind;
    
    // Function2 回调
    public final Function2 callback;

    /**
     * 构造函数
     * @param function2 回调函数
     * @param kind 子类型标签
     */
    public IndexedBiConsumer(Function2 function2, int kind) {
        this.kind = kind;
        this.callback = function2;
    }

    /**
     * 执行回调
     * @param obj 第一个参数
     * @param obj2 第二个参数
     */
    @Override
    public final void accept(Object obj, Object obj2) {
        // kind 0 requires callback to be a CacheFilterFunction. Any other kind requires a
        // BiCallback, and a mismatch throws ClassCastException.
        switch (this.kind) {
            case 0:
                ((CacheFilterFunction) callback).invoke(obj, obj2);
                return;
            default:
                BusinessCardEditFragment.invokeBiFunction((BiCallback) callback, obj, obj2);
                return;
        }
    }
}
