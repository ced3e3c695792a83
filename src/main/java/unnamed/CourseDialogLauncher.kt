/*
 * Picks a CourseType for the device's ROM, as reported by RomUtils, and shows it in a
 * CourseVideoDialog through the shared private showCourse. Each public method either passes a
 * fixed type or walks a per-vendor when chain, where the first matching predicate wins. Most
 * vendor chains fall back to the Huawei variant when no ROM matches, so every device still gets a
 * dialog. showCourseForCurrentRom is the exception: its chooser returns null for unmatched ROMs,
 * and then only a tag is logged. Every dialog ignores outside touches, and cancelable only decides
 * whether the back button closes it.
 */
package unnamed

import android.content.Context
import com.blankj.utilcode.util.RomUtils
import com.brimelor.wallpaper.base.CourseType
import com.brimelor.wallpaper.base.CourseVideoDialog
import com.brimelor.wallpaper.base.constants.Tag

object CourseDialogLauncher {

    /**
     * The checks run in order Huawei, OPPO, vivo, Xiaomi, and any other ROM gets NEW_WIDGET_FOR_HW
     * rather than no dialog.
     */
    fun showNewWidget(context: Context, cancelable: Boolean = false) {
        val type = when {
            RomUtils.isHuawei() -> CourseType.NEW_WIDGET_FOR_HW
            RomUtils.isOppo() -> CourseType.NEW_WIDGET_FOR_OPPO
            RomUtils.isVivo() -> CourseType.NEW_WIDGET_FOR_VIVO
            RomUtils.isXiaomi() -> CourseType.NEW_WIDGET_FOR_XM
            else -> CourseType.NEW_WIDGET_FOR_HW
        }
        showCourse(context, type, cancelable)
    }

    fun showMulticlassWallpaper(context: Context, cancelable: Boolean = false) {
        showCourse(context, CourseType.MULTICLASS_WALLPAPER, cancelable)
    }

    fun showNewSuperWidget(context: Context, cancelable: Boolean = false) {
        val type = when {
            RomUtils.isHuawei() -> CourseType.NEW_SUPER_WIDGET_FOR_HW
            RomUtils.isOppo() -> CourseType.NEW_SUPER_WIDGET_FOR_OPPO
            RomUtils.isVivo() -> CourseType.NEW_SUPER_WIDGET_FOR_VIVO
            RomUtils.isXiaomi() -> CourseType.NEW_SUPER_WIDGET_FOR_XM
            else -> CourseType.NEW_SUPER_WIDGET_FOR_HW
        }
        showCourse(context, type, cancelable)
    }

    fun showFloat(context: Context, cancelable: Boolean = false) {
        val type = when {
            RomUtils.isHuawei() -> CourseType.FLOAT_FOR_HW
            // This branch compares a decoded constant with the name from RomUtils.getRomInfo(). It
            // is reached only after isHuawei() is false, so a device matching both gets the Huawei
            // type.
            StringDecoder.decode("") == RomUtils.getRomInfo().name -> CourseType.FLOAT_FOR_HONOR
            RomUtils.isOppo() -> CourseType.FLOAT_FOR_OPPO
            RomUtils.isVivo() -> CourseType.FLOAT_FOR_VIVO
            RomUtils.isXiaomi() -> CourseType.FLOAT_FOR_XM
            else -> CourseType.FLOAT_FOR_HW
        }
        showCourse(context, type, cancelable)
    }

    fun showAssorted(context: Context, cancelable: Boolean = false) {
        showCourse(context, CourseType.ASSORTED, cancelable)
    }

    fun showCustomIcon(context: Context, cancelable: Boolean = false) {
        showCourse(context, CourseType.CUSTOM_ICON, cancelable)
    }

    fun showAccessible(context: Context, cancelable: Boolean = false) {
        val type = when {
            RomUtils.isHuawei() -> CourseType.ACCESSIBLE_FOR_HW
            // Same order as showFloat: the name comparison is tried only after isHuawei(), and
            // unmatched ROMs fall back to the Huawei type.
            StringDecoder.decode("") == RomUtils.getRomInfo().name -> CourseType.ACCESSIBLE_FOR_HONOR
            RomUtils.isOppo() -> CourseType.ACCESSIBLE_FOR_OPPO
            RomUtils.isVivo() -> CourseType.ACCESSIBLE_FOR_VIVO
            RomUtils.isXiaomi() -> CourseType.ACCESSIBLE_FOR_XM
            else -> CourseType.ACCESSIBLE_FOR_HW
        }
        showCourse(context, type, cancelable)
    }

    fun showWidget(context: Context, cancelable: Boolean = false) {
        // Only vivo gets its own type here; every other ROM, Huawei included, uses the generic
        // WIDGET course.
        val type = if (RomUtils.isVivo()) CourseType.WIDGET_FOR_VIVO else CourseType.WIDGET
        showCourse(context, type, cancelable)
    }

    fun showTheme(context: Context, cancelable: Boolean = false) {
        showCourse(context, CourseType.THEME, cancelable)
    }

    fun showNewBluetooth(context: Context, cancelable: Boolean = false) {
        val type = when {
            RomUtils.isHuawei() -> CourseType.NEW_BLUETOOTH_FOR_HW
            RomUtils.isOppo() -> CourseType.NEW_BLUETOOTH_FOR_OPPO
            RomUtils.isVivo() -> CourseType.NEW_BLUETOOTH_FOR_VIVO
            RomUtils.isXiaomi() -> CourseType.NEW_BLUETOOTH_FOR_XM
            else -> CourseType.NEW_BLUETOOTH_FOR_HW
        }
        showCourse(context, type, cancelable)
    }

    fun showPushWidget(context: Context, cancelable: Boolean = false) {
        // There is no generic variant here, so every non-vivo ROM is given the Xiaomi type.
        val type = if (RomUtils.isVivo()) CourseType.PUSH_WIDGET_FOR_VIVO else CourseType.PUSH_WIDGET_FOR_XM
        showCourse(context, type, cancelable)
    }

    fun showTextLock(context: Context, cancelable: Boolean = false) {
        showCourse(context, CourseType.TEXT_LOCK, cancelable)
    }

    /**
     * A match logs a tag with the type's url appended and then shows the dialog. No match logs a
     * plain tag and shows nothing.
     */
    fun showCourseForCurrentRom(context: Context, cancelable: Boolean = false) {
        val type = getCourseTypeForRom()
        if (type == null) {
            Tag.tag(StringDecoder.decode(""))
        } else {
            Tag.tag(StringDecoder.decode("") + type.url)
            showCourse(context, type, cancelable)
        }
    }

    /**
     * A new CourseVideoDialog is built for every call. Touching outside never dismisses it, and
     * back-press dismissal follows the caller's cancelable flag.
     */
    private fun showCourse(context: Context, type: CourseType, cancelable: Boolean) {
        PopupBuilder.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(cancelable)
            .asCustom(CourseVideoDialog(context, type))
            .show()
    }

    /**
     * This is the only chooser with no fallback. It returns null for any ROM outside the five
     * checked, and the caller relies on that to skip the dialog.
     */
    private fun getCourseTypeForRom(): CourseType? = when {
        RomUtils.isHuawei() -> CourseType.PERMISSION_FOR_DECORATE_HW
        StringDecoder.decode("") == RomUtils.getRomInfo().name -> CourseType.PERMISSION_FOR_DECORATE_HONOR
        RomUtils.isOppo() -> CourseType.PERMISSION_FOR_DECORATE_OPPO
        RomUtils.isVivo() -> CourseType.PERMISSION_FOR_DECORATE_VIVO
        RomUtils.isXiaomi() -> CourseType.PERMISSION_FOR_DECORATE_XM
        else -> null
    }
}
