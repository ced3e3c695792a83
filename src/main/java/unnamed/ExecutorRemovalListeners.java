package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.cache.ElementTypesAreNonnullByDefault;
import com.google.common.cache.RemovalNotification;

import java.util.concurrent.Executor;

/**
 * 监听器会被传递{@link RemovalNotification}。如果你考虑在RemovalListener中使用耗时的清理逻辑，
 * 那么一个异步版本的RemovalListener或许是个好主意.{@code ExecutorRemovalListeners}是一个
 * 为你获取异步removalListeners对象的类.
 *
 * <p>注意，removalListeners的行为可能跟任何eviction机制相互影响，因为一旦notification的委托被
 * 执行者提交，它就不能被保证立即被传递</p>
 */
@ElementTypesAreNonnullByDefault
@GwtIncompatible
public final class ExecutorRemovalListeners {

    private ExecutorRemovalListeners() {
    }

    /**
     * 返回一个效果等价于 {@code delegate}的listener，除了它不会阻塞那些提供async notifications的
     * cache的调用者。
     * <p> <b>Important note:</b> while the returned listener will not block users of the cache, poorly
     * written implementations of {@code executor} may still block the caller.
     * For instance, the use of a thread pool with a
     * {@link java.util.concurrent.RejectedExecutionHandler} that does not throw is likely to block the
     * caller during a {@link CacheRemovalListener#onRemoval(RemovalNotification)} notification.
     * 注意，{@code executor}的实现可能还会阻塞调用者
     */
    public static <K, V> CacheRemovalListener<K, V> executorRemovalListener(
            final CacheRemovalListener<K, V> delegate, final Executor executor) {
        Preconditions.checkNotNull(delegate);
        Preconditions.checkNotNull(executor);
        return new CacheRemovalListener<K, V>() {
            @Override
            public void onRemoval(final RemovalNotification<K, V> notification) {
                executor.execute(
                        new Runnable() {
                            @Override
                            public void run() {
                                delegate.onRemoval(notification);
                            }
                        });
            }
        };
    }
}
