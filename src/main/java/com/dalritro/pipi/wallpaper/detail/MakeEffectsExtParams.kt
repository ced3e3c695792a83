/*
 * Carries the tracking fields for one effect-making action, inherited from EventHelper, plus the
 * material concerned; the helpers read only bean, classifying it by unlock flag and by concrete
 * type.
 */
package com.dalritro.pipi.wallpaper.detail

import com.brimelor.wallpaper.base.EventHelper
import com.brimelor.wallpaper.base.enum_class.FunctionScene
import com.dalritro.pipi.wallpaper.functions.age_change.AgeChangeBean
import com.dalritro.pipi.wallpaper.functions.hair_change.HairChangeBean
import com.dalritro.pipi.wallpaper.home.bean.MaterialBean
import unnamed.Material

class MakeEffectsExtParams : EventHelper() {
    var eventType: String = ""
    var objectId = ""
    var objectState = ""
    var activityEnter: String = ""
    var algExpName: String = ""
    var nicePayType: String = ""
    var bean: Material? = null
    var scene: FunctionScene = FunctionScene.UNKNOWN

    /**
     * A null bean or any flag other than 1 or 0 makes both unlock checks false.
     */
    fun vipUnlock() = bean?.getExecVipFeatures() == 1

    fun adUnlock() = bean?.getExecVipFeatures() == 0

    fun isVideoChange() = bean is MaterialBean
    fun isAgeChange() = bean is AgeChangeBean
    fun isStyleDesign() = bean is HairChangeBean
}
