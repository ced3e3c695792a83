package unnamed

/** 换脸任务的接口 (reportShare 提交 / reportSearch 查询 / reportClick): 就是 AnalyticsTracker2 */
typealias NetLogic = AnalyticsTracker2
