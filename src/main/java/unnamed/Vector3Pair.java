package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Size;

/**
 * 用于存储一对三维向量的工具类。
 *
 */
public class Vector3Pair {
    // 存储一对三维向量，每个向量有三个浮点数分量
    private final float[] firstVector = new float[3];
    private final float[] secondVector = new float[3];

    /**
     * 构造函数，初始化一对零向量。
     */
    public Vector3Pair() {
    }

    /**
     * 构造函数，通过指定两个向量的所有分量来初始化。
     *
     * @param x1 第一个向量的 x 分量
     * @param y1 第一个向量的 y 分量
     * @param z1 第一个向量的 z 分量
     * @param x2 第二个向量的 x 分量
     * @param y2 第二个向量的 y 分量
     * @param z2 第二个向量的 z 分量
     */
    public Vector3Pair(float x1, float y1, float z1, float x2, float y2, float z2) {
        this.firstVector[0] = x1;
        this.firstVector[1] = y1;
        this.firstVector[2] = z1;
        this.secondVector[0] = x2;
        this.secondVector[1] = y2;
        this.secondVector[2] = z2;
    }

    /**
     * 构造函数，通过两个长度至少为3的数组来初始化两个向量。
     *
     * @param first  第一个向量的数组，长度必须至少为3
     * @param second 第二个向量的数组，长度必须至少为3
     */
    public Vector3Pair(@NonNull @Size(min = 3) float[] first, @NonNull @Size(min = 3) float[] second) {
        this.firstVector[0] = first[0];
        this.firstVector[1] = first[1];
        this.firstVector[2] = first[2];
        this.secondVector[0] = second[0];
        this.secondVector[1] = second[1];
        this.secondVector[2] = second[2];
    }

    /**
     * 获取第一个向量的引用。该数组长度至少为3。
     *
     * @return 第一个向量的三维数组
     */
    @NonNull
    @Size(min = 3)
    public float[] getFirstVector() {
        return firstVector;
    }

    /**
     * 设置第一个向量的分量。
     *
     * @param x 第一个向量的 x 分量
     * @param y 第一个向量的 y 分量
     * @param z 第一个向量的 z 分量
     */
    public void setFirstVector(float x, float y, float z) {
        this.firstVector[0] = x;
        this.firstVector[1] = y;
        this.firstVector[2] = z;
    }

    /**
     * 获取第二个向量的引用。该数组长度至少为3。
     *
     * @return 第二个向量的三维数组
     */
    @NonNull
    @Size(min = 3)
    public float[] getSecondVector() {
        return secondVector;
    }

    /**
     * 设置第二个向量的分量。
     *
     * @param x 第二个向量的 x 分量
     * @param y 第二个向量的 y 分量
     * @param z 第二个向量的 z 分量
     */
    public void setSecondVector(float x, float y, float z) {
        this.secondVector[0] = x;
        this.secondVector[1] = y;
        this.secondVector[2] = z;
    }
}
