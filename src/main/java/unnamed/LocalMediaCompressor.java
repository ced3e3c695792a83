/*
 * Deprecated contract for compressing a list of LocalMedia; the outcome is handed to the callback
 * rather than returned.
 */
package unnamed;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnCallbackListener;

import java.util.ArrayList;

/**
 * 压缩类
 *
 */
@Deprecated
public interface LocalMediaCompressor {


    void compress(Context context, ArrayList<LocalMedia> list,
                  OnCallbackListener<ArrayList<LocalMedia>> callback);


}
