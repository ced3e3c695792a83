package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * 命名接口，用于标识具有名称的实体
 */
public interface Named3 {
    /**
     * 获取实体的名称
     *
     * @return 标签对象，包含实体的名称
     */
    @NotNull
    Label getName();
}
