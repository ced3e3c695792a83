package unnamed

/** 接口回调的另一个名字: 与 NetworkCallbacks.HttpCallback 同形 (onSuccess / onFailure) */
class Network {
    interface ResponseCallback : NetworkCallbacks.HttpCallback
}
