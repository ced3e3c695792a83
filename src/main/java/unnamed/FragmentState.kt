/*
 * Mutable holder that pairs a fragment with its tab index, tab count and title, which start at
 * zero, null and empty.
 */
package unnamed

import androidx.fragment.app.Fragment

class FragmentState {
    var tabIndex: Int = 0
    var tabCount: Int = 0
    var fragment: Fragment? = null
    var tabTitle: String = ""
}
