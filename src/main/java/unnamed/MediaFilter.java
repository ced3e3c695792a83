package unnamed;

import com.luck.picture.lib.entity.LocalMedia;

/**
 * 筛选规则接口,如果有不符合的类型,需要实现该接口
 */
public interface MediaFilter {
    /**
     * 文件符合预期返回true，反之false
     */
    boolean acceptMedia(LocalMedia media);
}
