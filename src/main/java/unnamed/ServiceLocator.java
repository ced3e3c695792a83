/*
 * Keeps one implementation object per class key in a static concurrent map shared by the whole
 * process: register stores it, and get or getService returns it cast to the requested type, or
 * null if nothing was registered.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * SDK 内部服务的注册表: 按接口类型登记与获取实现
 */
public final class ServiceLocator {
    private static final ConcurrentHashMap<Class<?>, Object> services = new ConcurrentHashMap<>();

    private ServiceLocator() {
    }

    public static <T> void register(Class<T> type, T service) {
        // A second registration under the same class replaces the first; ConcurrentHashMap throws
        // NullPointerException for a null service.
        services.put(type, service);
    }

    /** the registered implementation, or null */
    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> type) {
        return (T) services.get(type);
    }

    public static <T> T getService(Class<T> type) {
        return get(type);
    }
}
