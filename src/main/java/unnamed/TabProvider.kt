/*
 * Builds the tab list for the main screen. FeatureFlags, an alias of UserManager, picks the set:
 * two tabs when isLoggedIn is true, three otherwise. A caller can store a fragment class name in
 * pendingFragmentClass, and indexOfPendingTab then finds that tab in a built list and clears the
 * request. The request is shared state on this object, so it applies once.
 */
package unnamed

import com.ppqmtx.magic.effect.R
import com.dalritro.pipi.wallpaper.functions.hair_change.HairChangePlaceholderFragment
import com.dalritro.pipi.wallpaper.home.fragment.MainFragment
import com.dalritro.pipi.wallpaper.mine.MineFragment
import com.dalritro.pipi.wallpaper.nature.NatureHomeFragment
import com.dalritro.pipi.wallpaper.nature.NatureMineFragment
import unnamed.UserManager as FeatureFlags

object TabProvider {

    /**
     * An empty value means no request; it is compared with Class.name, so it must be the fully
     * qualified class name.
     */
    var pendingFragmentClass: String = ""

    /**
     * 解析 pendingFragmentClass 对应的下标，并将其清空。
     * 按 fragment 类名精确匹配；未命中时返回 0。
     */
    fun indexOfPendingTab(list: List<TabItem>): Int {
        // Reading and clearing happen together, so a repeat call with nothing new set finds no
        // match and returns 0.
        val cls = pendingFragmentClass.also { pendingFragmentClass = "" }
        // Items with a null fragment never match; a name that matches the third item gives 2, and
        // no match gives 0, the first tab.
        return (list.indexOfFirst { it.fragment?.javaClass?.name == cls }).let { if (it >= 0) it else 0 }
    }

    fun buildTabs(): ArrayList<TabItem> {
        val list = arrayListOf<TabItem>()
        // Each call creates new fragment instances, so the returned list is never shared between
        // callers.
        if (FeatureFlags.isLoggedIn()) {
            list.add(TabItem().apply {
                tabTitle = StringDecoder.decode("")
                fragment = NatureHomeFragment()
                tabIndex = R.mipmap.gg
                tabCount = R.mipmap.gf
            })
            list.add(TabItem().apply {
                tabTitle = StringDecoder.decode("")
                fragment = NatureMineFragment()
                tabIndex = R.mipmap.gi
                tabCount = R.mipmap.gh
            })
        } else {
            list.add(TabItem().apply {
                tabTitle = StringDecoder.decode("")
                fragment = MainFragment()
                tabIndex = R.mipmap.be
                tabCount = R.mipmap.bd
            })
            list.add(TabItem().apply {
                tabTitle = StringDecoder.decode("")
                fragment = HairChangePlaceholderFragment()
                // Unlike the other tabs, this one sets the same mipmap id for both fields.
                tabIndex = R.mipmap.c6
                tabCount = R.mipmap.c6
            })
            list.add(TabItem().apply {
                tabTitle = StringDecoder.decode("")
                fragment = MineFragment()
                tabIndex = R.mipmap.bg
                tabCount = R.mipmap.bf
            })
        }
        return list
    }
}
