package unnamed

/** 页面统计 (同 [EventTracker]) */
typealias Tracker = EventTracker
