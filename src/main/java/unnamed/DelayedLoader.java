package unnamed;

/**
 * 加载器稍后才到的链节点 (备用节点等服务端配置): 现在是空的也不算失败
 */
public interface DelayedLoader {
}
