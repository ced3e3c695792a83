/*
 * A predicate that decides, one item at a time, whether a LocalMedia is accepted.
 */
package unnamed;

import com.luck.picture.lib.entity.LocalMedia;

public interface LocalMediaFilter {
	boolean accept(LocalMedia media);
}
