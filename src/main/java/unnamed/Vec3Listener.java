package unnamed;

/**
 * 三维数据监听器接口
 * 用于接收三个浮点分量的回调
 */
public interface Vec3Listener {
    /**
     * @param x X轴分量
     * @param y Y轴分量
     * @param z Z轴分量
     */
    void onValues(float x, float y, float z);
}
