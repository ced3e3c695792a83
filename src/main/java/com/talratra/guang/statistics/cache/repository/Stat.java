package com.talratra.guang.statistics.cache.repository;

/**
 * 一条缓存的统计事件: 事件名, 内容, 会话, 缓存时间, 是否可上传/已上传
 */
public class Stat {
    public String eventName;
    public String content;
    public String sessionId;
    public long statCacheTime;
    public boolean uploadEnable;
    public boolean uploadSuccess;
}
