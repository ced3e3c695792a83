/*
 * Callbacks through which MineWorkPresenter hands the list screen a loaded page, a failure code,
 * or a refresh request.
 */
package unnamed

import com.dalritro.pipi.wallpaper.mine.bean.MineWorkBeanWrapper

/**
 * 我的作品列表页: 一页作品到了、请求没成功 (100 加载失败, 200 删除失败)、删除成功后从第一页重来
 */
interface MineWorkView {
    fun onDataLoaded(result: ArrayList<MineWorkBeanWrapper>)

    fun onRequestResult(code: Int)

    fun onRefresh()
}
