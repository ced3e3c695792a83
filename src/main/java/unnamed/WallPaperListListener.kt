/*
 * View callback that gets the loaded wallpaper list, on top of the methods BaseView declares.
 */
package unnamed

import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

import java.util.ArrayList

interface WallPaperListListener : BaseView {
    fun onWallPapersLoaded(data: ArrayList<WallPaperBean>)
}
