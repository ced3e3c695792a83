package unnamed;

/**
 * 素材: 执行id、解锁方式 (0 广告, 1 VIP, 其他免费)、埋点用的扩展名
 */
public interface Material {
    String getExecId();

    int getExecVipFeatures();

    default String getExtName() {
        return "";
    }
}
