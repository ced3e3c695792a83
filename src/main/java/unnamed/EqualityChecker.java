package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * 数据项的比较接口。
 */
public interface EqualityChecker {

    /**
     * 比较前后两个数据项。
     */
    boolean areEqual(@NotNull DataItem current, @NotNull DataItem next);
}
