/*
 * Mutable holder for a list of wallpapers and a position, starting with an empty list and zero.
 */
package unnamed

import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

import java.util.ArrayList

class WallPaperHolder {
    var position: Int = 0

    /**
     * 壁纸列表
     */
    var wallPapers: ArrayList<WallPaperBean> = arrayListOf()
}
