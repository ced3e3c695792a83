package unnamed;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 多类型列表的条目 (BRVAH 的 MultiItemEntity): itemType 0 为素材, 其余为广告等占位条目
 */
public interface ExecutableItem extends MultiItemEntity {
    default String getExecId() {
        return "";
    }

    default int getExecVipFeatures() {
        return 0;
    }
}
