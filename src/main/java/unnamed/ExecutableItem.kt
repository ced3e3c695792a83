package unnamed

import com.chad.library.adapter.base.entity.MultiItemEntity

/** 列表项 (多类型列表): BRVAH 的 MultiItemEntity */
typealias ExecutableItem = MultiItemEntity
