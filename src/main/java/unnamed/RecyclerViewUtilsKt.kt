/*
 * Scrolling and visible-position helpers for a RecyclerView that branch on whether its layout
 * manager is linear or staggered-grid, doing nothing or returning 0 for any other kind.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

fun RecyclerView.scrollToPositionWithOffset2(position: Int?, offset: Int = 0) {
    // A null or negative position is ignored; stopScroll runs first so a scroll already in
    // progress does not carry on past the jump.
    position?.takeIf { it >= 0 }?.let { index ->
        stopScroll()
        val layoutManager = this.layoutManager
        when {
            layoutManager is LinearLayoutManager ->
                layoutManager.scrollToPositionWithOffset(index, offset)

            layoutManager is StaggeredGridLayoutManager ->
                layoutManager.scrollToPositionWithOffset(index, offset)
        }
    }
}

fun RecyclerView.findLastVisiblePosition(): Int {
    val layoutManager = this.layoutManager
    return if (layoutManager is LinearLayoutManager) {
        layoutManager.findLastVisibleItemPosition()
    } else if (layoutManager is StaggeredGridLayoutManager) {
        // The per-span positions are reduced by 拍相相闪闪, with 0 used when that gives null.
        layoutManager.findLastVisibleItemPositions(null)
            .拍相相闪闪()
            ?: 0
    } else {
        0
    }
}

fun RecyclerView.findFirstVisiblePositionAtOffset(offset: Int = 0): Int {
    val layoutManager = this.layoutManager
    return if (layoutManager is LinearLayoutManager) {
        // Offset 0 returns the first visible item directly; otherwise items from it on are scanned
        // for one whose top-to-bottom span contains the offset, e.g. offset 120 matches a view
        // with top 100 and bottom 200.
        if (offset == 0) {
            layoutManager.findFirstVisibleItemPosition()
        } else {
            val first = layoutManager.findFirstVisibleItemPosition()
            val count = layoutManager.itemCount
            // first item whose vertical bounds contain the offset
            for (i in first until count) {
                val view = layoutManager.findViewByPosition(i)
                if (view != null && view.top <= offset && view.bottom >= offset) return i
            }
            // No laid-out view contains the offset, so the first visible position is returned.
            first
        }
    } else if (layoutManager is StaggeredGridLayoutManager) {
        if (offset == 0) {
            layoutManager.findFirstVisibleItemPositions(null)
                .拍相相闪闪()
                ?: 0
        } else {
            // Same scan as the linear branch, starting from the reduced per-span first positions.
            val first = layoutManager.findFirstVisibleItemPositions(null)
                .拍相相闪闪()
                ?: 0
            val count = layoutManager.itemCount
            // first item whose vertical bounds contain the offset
            for (i in first until count) {
                val view = layoutManager.findViewByPosition(i)
                if (view != null && view.top <= offset && view.bottom >= offset) return i
            }
            first
        }
    } else {
        0
    }
}
