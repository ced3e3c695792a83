package unnamed

/** 列表适配器的加载更多模块 (BRVAH): 实现它的适配器才有 loadMoreModule */
typealias AnimationModuleProvider = com.chad.library.adapter.base.module.LoadMoreModule
