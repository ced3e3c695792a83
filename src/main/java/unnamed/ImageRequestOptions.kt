package unnamed

/** 图片请求参数 (Glide) */
typealias ImageRequestOptions = com.bumptech.glide.request.RequestOptions

/** 磁盘缓存策略 (Glide) */
typealias DiskCacheStrategy = com.bumptech.glide.load.engine.DiskCacheStrategy

/** 自定尺寸的加载目标 (Glide) */
typealias SizedTarget<T> = com.bumptech.glide.request.target.CustomTarget<T>

/** 加载过渡 (Glide) */
typealias Transition<R> = com.bumptech.glide.request.transition.Transition<R>

/** 加载过渡 (Glide) */
typealias LoadTransition<R> = com.bumptech.glide.request.transition.Transition<R>
