/*
 * One bean type carries both the effect preview and the final result. Save success and save
 * failure both name the bean, and a failure also passes a MediaSaveError.
 */
package unnamed

import com.brimelor.wallpaper.utils.MediaSaveError
import com.dalritro.pipi.wallpaper.functions.hair_change.HairChangeBean
import com.dalritro.pipi.wallpaper.functions.hair_change.MakingMessage

/** 换发型页面: 制作状态、等级切换 (未解锁显示效果预览, 已解锁显示结果)、保存结果 */
interface HairChangeExecView {
    fun onMakingStateChanged(message: MakingMessage)
    fun onPageIndexChanged(pageIndex: Int)
    fun onEffectReady(bean: HairChangeBean)
    fun onResultReady(bean: HairChangeBean)
    fun onSaveSuccess(bean: HairChangeBean)
    fun onSaveFailed(bean: HairChangeBean, e: MediaSaveError)
}
