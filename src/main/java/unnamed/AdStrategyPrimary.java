package unnamed;

/** 主策略 (首个生效的加载策略); AdCoordinator 只认它与 AdLoadController */
public interface AdStrategyPrimary extends AdStrategy {
}
