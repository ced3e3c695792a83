/*
 * Holds age and sex descriptions, plus a list of age descriptions that starts empty.
 */
package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep

@Keep
class UserInfoBean {
    var ageDesc: String? = null
    var ageDescList: ArrayList<String> = ArrayList()
    var sexDesc: String? = null
}
