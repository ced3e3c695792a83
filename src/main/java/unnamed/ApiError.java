/*
 * Immutable pair of error code and message, built directly or from a Volley failure.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

/**
 * 接口/支付错误: 错误码与说明
 */
public class ApiError {
    private final int code;
    private final String message;

    public ApiError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** 请求失败: 服务端业务错误取其错误码, 否则取 HTTP 状态码 (没有时 -1) */
    public static ApiError from(VolleyError error) {
        if (error instanceof YGServerError) {
            return new ApiError(((YGServerError) error).getErrorCode(), error.getMessage());
        }
        // For example, a 404 response gives code 404, while a timeout with no networkResponse
        // gives -1. The message is Volley's own and may be null.
        return new ApiError(error.networkResponse != null ? error.networkResponse.statusCode : -1, error.getMessage());
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
