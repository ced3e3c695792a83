/*
 * Adapts Volley's listeners so callers implement onSuccess and onError; the default onResponse and
 * onErrorResponse pass each Volley callback on to them unchanged.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 网络请求的回调 (Volley Response 的监听器)
 */
public final class Callbacks {

    /**
     * Cannot be instantiated; the class only nests the three listener interfaces.
     */
    private Callbacks() {
    }

    /** 成功结果 */
    public interface Listener<T> extends Response.Listener<T> {
    }

    /** 成功结果, 以 onSuccess 接收 */
    public interface JsonCallback<T> extends Listener<T> {
        void onSuccess(T response);

        @Override
        default void onResponse(T response) {
            onSuccess(response);
        }
    }

    /** 请求失败 */
    public interface ErrorListener extends Response.ErrorListener {
        void onError(VolleyError error);

        @Override
        default void onErrorResponse(VolleyError error) {
            onError(error);
        }
    }
}
