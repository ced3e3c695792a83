package unnamed;

/** 广告全局配置已更新 (EventBus 事件); config 为空表示没有可用配置 */
public class ConfigUpdatedEvent {

    public final AdConfig5 config;

    public ConfigUpdatedEvent(AdConfig5 config) {
        this.config = config;
    }
}
