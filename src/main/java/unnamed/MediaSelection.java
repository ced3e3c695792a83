/*
 * Carries a media-pick result: the chosen LocalMedia list and the isOriginal flag, both public and
 * mutable.
 */
package unnamed;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

/**
 * 多媒体选择结果
 */
public class MediaSelection {

    public boolean isOriginal;

    /**
     * 选择的多媒体对象
     */
    public ArrayList<LocalMedia> mediaList;

    /**
     * Leaves mediaList null and isOriginal false.
     */
    public MediaSelection() {}

    public MediaSelection(boolean isOriginal, ArrayList<LocalMedia> mediaList) {
        this.isOriginal = isOriginal;
        this.mediaList = mediaList;
    }
}
