/*
 * Every public entry point funnels into send, which logs the event and uploads it as a JSONObject.
 * The builder functions differ only in the parameter names they accept, and they all share one
 * filter, paramsOf. trackEvent, report and reportEvent behave the same; track differs only in
 * choosing among several nullable id and map arguments. No state is kept between calls, and the
 * uploader singleton is fetched each time.
 */
package unnamed

import android.app.Activity
import com.blankj.utilcode.util.Utils
import org.json.JSONObject

/**
 * The app's UI-tracking facade. The builders collect an event's parameters (named as the callers name them) into a
 * map holding only the non-empty values; the senders hand an event id and such a map to [EventUploader] (SensorsData,
 * started by [AnalyticsManager]).
 */
object EventTracker {

    /** The object itself, for callers that write `EventTracker.instance`. */
    val instance: EventTracker
        get() = this

    /**
     * Picks the first non-null id in the order event, shortUrl, dataStatisticsId, and the first
     * non-null map in the order eventParams, params.
     */
    fun track(
        event: String? = null, eventParams: Map<String, Any?>? = null,
        shortUrl: String? = null, dataStatisticsId: String? = null, params: Map<String, Any?>? = null
    ) {
        // A non-null but empty map still wins. For example, track(eventParams = emptyMap(), params
        // = m) sends no properties, and track(shortUrl = "open", dataStatisticsId = "x") sends the
        // id "open".
        send(event ?: shortUrl ?: dataStatisticsId, eventParams ?: params)
    }

    /**
     * Same as report and reportEvent: each forwards straight to send, so a null id is uploaded as
     * an empty name and null params as an empty property set.
     */
    fun trackEvent(eventId: String?, params: Map<String, Any?>? = null) = send(eventId, params)

    fun report(eventId: String?, params: Map<String, Any?>? = null) = send(eventId, params)

    fun reportEvent(eventId: String?, params: Map<String, Any?>? = null) = send(eventId, params)

    /**
     * Single exit for all sending: it snapshots the arguments, logs them under this object's class
     * name, then fetches the uploader with the app context from Utils.getApp() and uploads.
     * Nothing is filtered here; empty values are dropped only by the builders.
     */
    private fun send(eventId: String?, params: Map<String, Any?>?) {
        // toMap takes a read-only copy of the caller's map before logging and upload; orEmpty
        // turns a null id into an empty name.
        val event = Pair(eventId.orEmpty(), params?.toMap() ?: emptyMap())
        // The log line is the id, a space, then the map's toString, for example click {page=home}.
        DebugLog.logDebug(javaClass.simpleName, "${event.first} ${event.second}")
        // The JSONObject is built from the map, so keys become property names and org.json wraps
        // the values; the uploader's context is whichever one first created it.
        EventUploader.getInstance(Utils.getApp()).upload(event.first, JSONObject(event.second))
    }

    /**
     * Shared filter for every builder: pairs are visited in argument order, and only values that
     * are neither null nor an empty CharSequence are stored. Zero, false, blank strings such as a
     * single space, and empty collections pass through unchanged.
     */
    private fun paramsOf(vararg values: Pair<String, Any?>): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        for ((key, value) in values) {
            // For example, paramsOf("page" to "home", "tab" to "", "id" to 0, "x" to null) keeps
            // page and id only, so an absent parameter and an empty one look the same to the
            // receiver.
            if (value != null && !(value is CharSequence && value.isEmpty())) map[key] = value
        }
        // A mutable HashMap, so callers can add entries before sending; its iteration order need
        // not follow the argument order.
        return map
    }

    /**
     * Largest builder: each key is spelled exactly like its parameter name, so adPos and ad_pos
     * become two separate keys. Every argument defaults to null, so only named, non-empty
     * arguments reach the map; for example, buildParams(page = "home", action = "click") gives two
     * entries.
     */
    fun buildParams(
        event: Any? = null, page: Any? = null, action: Any? = null, detail: Any? = null, category: Any? = null,
        unlockType: Any? = null, gender: Any? = null, videoNo: Any? = null, sceneName: Any? = null,
        contentName: Any? = null, extra: Any? = null, contentId: Any? = null, source: Any? = null,
        extraId: Any? = null, scene: Any? = null, name: Any? = null, code: Any? = null, nowSex: Any? = null,
        ActivityEnter: Any? = null, businessMode: Any? = null, duration: Any? = null,
        materialName: Any? = null, materialId: Any? = null, codeCat1: Any? = null, actionName: Any? = null,
        materialCategoryName: Any? = null, tab: Any? = null, zjid: Any? = null, operation: Any? = null,
        adPos: Any? = null, clickType: Any? = null, state: Any? = null, actionType: Any? = null,
        pageCode: Any? = null, pageName: Any? = null, clickAreaName: Any? = null, clickElement: Any? = null,
        resourceTag: Any? = null, ad_pos: Any? = null, eventValue: Any? = null, position: Any? = null,
        layerName: Any? = null, elementName: Any? = null, extras: Any? = null, sex: Any? = null,
        type: Any? = null, categoryName: Any? = null, name1: Any? = null, eno: Any? = null,
        eventName: Any? = null, from: Any? = null, genderCode: Any? = null, posId: Any? = null,
        tony: Any? = null, function_entrance_id: Any? = null, is_free: Any? = null, page_source: Any? = null,
        open_model_source: Any? = null, loading_method: Any? = null, result: Any? = null,
        resource_id: Any? = null, is_vip: Any? = null, from_page: Any? = null,
        total_time_consuming: Any? = null, sex_filter: Any? = null, pageParam: Any? = null,
        dialog_content: Any? = null, clickCtr: Any? = null, dimensionString: Any? = null,
        stringErrorDimensions: Any? = null, dimension: Any? = null, static1Dimensions: Any? = null,
        strErrorDimension: Any? = null
    ): HashMap<String, Any?> = paramsOf(
        "event" to event, "page" to page, "action" to action, "detail" to detail, "category" to category,
        "unlockType" to unlockType, "gender" to gender, "videoNo" to videoNo, "sceneName" to sceneName,
        "contentName" to contentName, "extra" to extra, "contentId" to contentId, "source" to source,
        "extraId" to extraId, "scene" to scene, "name" to name, "code" to code, "nowSex" to nowSex,
        "ActivityEnter" to ActivityEnter, "businessMode" to businessMode, "duration" to duration,
        "materialName" to materialName, "materialId" to materialId, "codeCat1" to codeCat1,
        "actionName" to actionName, "materialCategoryName" to materialCategoryName, "tab" to tab,
        "zjid" to zjid, "operation" to operation, "adPos" to adPos, "clickType" to clickType, "state" to state,
        "actionType" to actionType, "pageCode" to pageCode, "pageName" to pageName,
        "clickAreaName" to clickAreaName, "clickElement" to clickElement, "resourceTag" to resourceTag,
        "ad_pos" to ad_pos, "eventValue" to eventValue, "position" to position, "layerName" to layerName,
        "elementName" to elementName, "extras" to extras, "sex" to sex, "type" to type,
        "categoryName" to categoryName, "name1" to name1, "eno" to eno, "eventName" to eventName,
        "from" to from, "genderCode" to genderCode, "posId" to posId, "tony" to tony,
        "function_entrance_id" to function_entrance_id, "is_free" to is_free, "page_source" to page_source,
        "open_model_source" to open_model_source, "loading_method" to loading_method, "result" to result,
        "resource_id" to resource_id, "is_vip" to is_vip, "from_page" to from_page,
        "total_time_consuming" to total_time_consuming, "sex_filter" to sex_filter, "pageParam" to pageParam,
        "dialog_content" to dialog_content, "clickCtr" to clickCtr, "dimensionString" to dimensionString,
        "stringErrorDimensions" to stringErrorDimensions, "dimension" to dimension,
        "static1Dimensions" to static1Dimensions, "strErrorDimension" to strErrorDimension
    )

    /**
     * Same filter with event-style names. The key for object_ keeps its trailing underscore, and
     * ext_name and extName are stored as two distinct keys.
     */
    fun buildEvent(
        eventType: Any? = null, eventName: Any? = null, action: Any? = null, key: Any? = null,
        entrance: Any? = null, scene: Any? = null, objectId: Any? = null, objectState: Any? = null,
        objectSex: Any? = null, activityEnter: Any? = null, algExpName: Any? = null, nicePayType: Any? = null,
        template: Any? = null, page: Any? = null, object_: Any? = null, gender: Any? = null, id: Any? = null,
        duration: Any? = null, extParams1: Any? = null, category: Any? = null, path: Any? = null,
        title: Any? = null, content: Any? = null, videoNo: Any? = null, pageName: Any? = null,
        otherReason: Any? = null, type: Any? = null, ext_name: Any? = null, pay_status: Any? = null,
        res_id: Any? = null, result: Any? = null, old_gender: Any? = null, platform: Any? = null,
        ageId: Any? = null, appName: Any? = null, actionType: Any? = null, userGender: Any? = null,
        execId: Any? = null, orderNo: Any? = null, extName: Any? = null, goodsName: Any? = null,
        payWay: Any? = null, element: Any? = null, label: Any? = null, code: Any? = null, tag: Any? = null,
        des: Any? = null
    ): HashMap<String, Any?> = paramsOf(
        "eventType" to eventType, "eventName" to eventName, "action" to action, "key" to key,
        "entrance" to entrance, "scene" to scene, "objectId" to objectId, "objectState" to objectState,
        "objectSex" to objectSex, "activityEnter" to activityEnter, "algExpName" to algExpName,
        "nicePayType" to nicePayType, "template" to template, "page" to page, "object_" to object_,
        "gender" to gender, "id" to id, "duration" to duration, "extParams1" to extParams1,
        "category" to category, "path" to path, "title" to title, "content" to content, "videoNo" to videoNo,
        "pageName" to pageName, "otherReason" to otherReason, "type" to type, "ext_name" to ext_name,
        "pay_status" to pay_status, "res_id" to res_id, "result" to result, "old_gender" to old_gender,
        "platform" to platform, "ageId" to ageId, "appName" to appName, "actionType" to actionType,
        "userGender" to userGender, "execId" to execId, "orderNo" to orderNo, "extName" to extName,
        "goodsName" to goodsName, "payWay" to payWay, "element" to element, "label" to label, "code" to code,
        "tag" to tag, "des" to des
    )

    /**
     * Snake-case and camel-case names are kept as given, for example gender_code and taskId, so
     * the receiver sees them unchanged.
     */
    fun buildEventParams(
        pic_source: Any? = null, state: Any? = null, function_scene: Any? = null, action: Any? = null,
        ext_name: Any? = null, gender: Any? = null, source: Any? = null, gender_code: Any? = null,
        style_id: Any? = null, style_name: Any? = null, target_ext_name: Any? = null,
        target_state: Any? = null, is_free: Any? = null, page: Any? = null, status: Any? = null,
        ext2: Any? = null, taskId: Any? = null, materialId: Any? = null, position: Any? = null,
        materialName: Any? = null, unLock: Any? = null
    ): HashMap<String, Any?> = paramsOf(
        "pic_source" to pic_source, "state" to state, "function_scene" to function_scene, "action" to action,
        "ext_name" to ext_name, "gender" to gender, "source" to source, "gender_code" to gender_code,
        "style_id" to style_id, "style_name" to style_name, "target_ext_name" to target_ext_name,
        "target_state" to target_state, "is_free" to is_free, "page" to page, "status" to status,
        "ext2" to ext2, "taskId" to taskId, "materialId" to materialId, "position" to position,
        "materialName" to materialName, "unLock" to unLock
    )

    /**
     * orderID and orderId are separate parameters and separate keys, so passing both stores both;
     * addtionValue keeps its spelling as a key.
     */
    fun createEvent(
        eventId: Any? = null, param1: Any? = null, param2: Any? = null, param3: Any? = null,
        params: Any? = null, gender: Any? = null, action_type: Any? = null, materialId: Any? = null,
        addtionValue: Any? = null, payBtn: Any? = null, extName: Any? = null, payStyle: Any? = null,
        userSex: Any? = null, orderID: Any? = null, extSubType: Any? = null, actionType: Any? = null,
        sceneType: Any? = null, resType: Any? = null, resId: Any? = null, weight: Any? = null,
        orderId: Any? = null, execId: Any? = null, vipProductId: Any? = null, goodsId: Any? = null
    ): HashMap<String, Any?> = paramsOf(
        "eventId" to eventId, "param1" to param1, "param2" to param2, "param3" to param3, "params" to params,
        "gender" to gender, "action_type" to action_type, "materialId" to materialId,
        "addtionValue" to addtionValue, "payBtn" to payBtn, "extName" to extName, "payStyle" to payStyle,
        "userSex" to userSex, "orderID" to orderID, "extSubType" to extSubType, "actionType" to actionType,
        "sceneType" to sceneType, "resType" to resType, "resId" to resId, "weight" to weight,
        "orderId" to orderId, "execId" to execId, "vipProductId" to vipProductId, "goodsId" to goodsId
    )

    /**
     * Flags such as success keep a false value, since paramsOf drops only null and empty text.
     */
    fun createParams(
        eventId: Any? = null, type: Any? = null, loading: Any? = null, success: Any? = null,
        buried: Any? = null, videoId: Any? = null, imageId: Any? = null, tempID: Any? = null, mtId: Any? = null
    ): HashMap<String, Any?> = paramsOf(
        "eventId" to eventId, "type" to type, "loading" to loading, "success" to success, "buried" to buried,
        "videoId" to videoId, "imageId" to imageId, "tempID" to tempID, "mtId" to mtId
    )

    /**
     * Smallest builder, with up to four entries; for example, createEventParams(eventId = "e1",
     * param2 = 5) holds just eventId and param2.
     */
    fun createEventParams(
        eventId: Any? = null, param1: Any? = null, param2: Any? = null, param3: Any? = null
    ): HashMap<String, Any?> = paramsOf(
        "eventId" to eventId, "param1" to param1, "param2" to param2, "param3" to param3
    )

    /**
     * Builds a new map like the other builders and takes no source map; category and categoryName
     * are separate keys.
     */
    fun copy(
        type: Any? = null, from: Any? = null, action: Any? = null, result: Any? = null,
        categoryName: Any? = null, classify: Any? = null, galleryGender: Any? = null, fromId: Any? = null,
        scene: Any? = null, videoName: Any? = null, naviCount: Any? = null, parentId: Any? = null,
        activityEnter: Any? = null, objectId: Any? = null, algExpName: Any? = null, category: Any? = null,
        eventType: Any? = null, sex: Any? = null, objectState: Any? = null, specialCategory: Any? = null,
        nicePayType: Any? = null, extraInfo: Any? = null, functionScene: Any? = null
    ): HashMap<String, Any?> = paramsOf(
        "type" to type, "from" to from, "action" to action, "result" to result, "categoryName" to categoryName,
        "classify" to classify, "galleryGender" to galleryGender, "fromId" to fromId, "scene" to scene,
        "videoName" to videoName, "naviCount" to naviCount, "parentId" to parentId,
        "activityEnter" to activityEnter, "objectId" to objectId, "algExpName" to algExpName,
        "category" to category, "eventType" to eventType, "sex" to sex, "objectState" to objectState,
        "specialCategory" to specialCategory, "nicePayType" to nicePayType, "extraInfo" to extraInfo,
        "functionScene" to functionScene
    )

    /**
     * Builds at most four entries and, like every builder, sends nothing until its map is passed
     * to a sender.
     */
    fun apply(
        videoTitle: Any? = null, resType: Any? = null, entrance: Any? = null, materialId: Any? = null
    ): HashMap<String, Any?> = paramsOf(
        "videoTitle" to videoTitle, "resType" to resType, "entrance" to entrance, "materialId" to materialId
    )

    /** 页面曝光: 以页面的类名为事件 */
    fun track(activity: Activity) = send(activity.javaClass.simpleName, null)
}
