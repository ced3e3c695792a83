package unnamed;

/** 广告加载任务 (AdLoadManager2 的任务列表) */
public class AdTask {
}
