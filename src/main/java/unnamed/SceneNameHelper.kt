/*
 * Two more aliases for AnalyticsParams; no new type is declared.
 */
package unnamed

/** 场景名 (埋点参数) */
typealias SceneNameHelper = AnalyticsParams

typealias FunctionSceneHelper = AnalyticsParams
