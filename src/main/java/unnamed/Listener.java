/*
 * Generic single-method callback that receives one event of type T.
 */
package unnamed;

/** 事件监听 */
public interface Listener<T> {
    void onEvent(T event);
}
