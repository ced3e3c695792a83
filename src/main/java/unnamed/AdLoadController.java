package unnamed;

/**
 * 由加载控制器自己决定展示的广告策略 (AdCoordinator.setStrategy 据此视链为有效)
 */
public interface AdLoadController {
}
