package unnamed

/** 换脸任务的接口 (submitFaceTask 提交 / queryFaceTask 查询 / cancelFaceTask): 就是 AnalyticsTracker2 */
typealias NetLogic = AnalyticsTracker2
