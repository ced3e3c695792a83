package unnamed;

/**
 * 唯一化接口，定义了获取唯一标识符和树结构的方法。
 */
public interface Uniqued {

    /**
     * 获取唯一标识符。
     *
     * @return 唯一标识符。
     */
    Object getUid();

    /**
     * 获取树结构。
     *
     * @return 树结构。
     */
    Player2 getTree();
}
