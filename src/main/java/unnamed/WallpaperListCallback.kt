/*
 * Callback for loaded wallpapers, extending BaseCallback with a method that receives the list of
 * wallpaper beans.
 */
package unnamed

import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

// 壁纸列表回调
interface WallpaperListCallback : BaseCallback {
    fun onWallpapersLoaded(wallPaperBeans: ArrayList<WallPaperBean>)
}
