package unnamed;

/** 一次广告加载会话 (AdLoadManager2 持有) */
public class AdSession {
}
