package unnamed;

/**
 * 素材 (可制作的特效模板): 编号与解锁方式 (0 广告解锁, 1 VIP, 其余免费)
 */
public interface Material {
    String getExecId();

    int getExecVipFeatures();
}
