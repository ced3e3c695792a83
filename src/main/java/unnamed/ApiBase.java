package unnamed;

import android.content.Context;

/**
 * 服务端接口的基类: 接口地址 (getEndpoint) 与请求地址的拼接 (buildUrl, 子类加签名)
 */
public abstract class ApiBase {

    protected final Context context;

    protected ApiBase(Context context) {
        this.context = context;
    }

    /** 接口的基地址 */
    public abstract String getEndpoint();

    /** 接口路径 path 的完整地址 */
    public String buildUrl(String path) {
        return getEndpoint() + path;
    }

    public String signUrl(String path) {
        return buildUrl(path);
    }

    /** 以本接口的 context 新建一个 JSON 请求 */
    public BaseRequest.BaseRequestBuilder<JsonRequestBuilder, org.json.JSONObject> newRequest() {
        return JsonRequestBuilder.newBuilder(context);
    }
}
