/*
 * Runs only for a user that AccountManager does not count as normal, and only with a non-empty
 * category. A background task reads an asset and parses it with fastjson into PrivacyConfigBean
 * entries. It formats categoryOut and content from the first entry whose categoryIn matches and
 * stores the result in an MMKV store. The caller returns at once, and parse errors are only
 * printed.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.pack.bean.PrivacyConfigBean;

import java.util.List;

/**
 * 隐私条款配置文件加载
 */
public class PrivacyConfigLoader {
    public static void cachePrivacyContent(String categoryIn) {
        long startTime = System.currentTimeMillis();
        if (!AccountManager.getInstance().isNormalUser() && !TextUtils.isEmpty(categoryIn)) {
            BackgroundExecutor.execute(() -> {
                long taskStartTime = System.currentTimeMillis();
                String string = ResourceUtils.readAssets2String(StringDecoder.decode(""));
                try {
                    if (string != null) {
                        List<PrivacyConfigBean> beanList = JSON.parseArray(string, PrivacyConfigBean.class);
                        // A null list from parseArray makes this loop throw, and the catch below
                        // prints the exception.
                        for (PrivacyConfigBean bean : beanList) {
                            if (bean == null) {
                                continue;
                            }
                            // categoryIn is non-null here because TextUtils.isEmpty rejects null;
                            // the first match wins, and any later matches are ignored.
                            if (categoryIn.equals(bean.categoryIn)) {
                                String cacheText = String.format(StringDecoder.decode(""), bean.categoryOut, bean.content);
                                MmkvProvider.getMmkv(StringDecoder.decode(""))
                                        .encode(StringDecoder.decode(""), cacheText);
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                long taskElapsed = System.currentTimeMillis() - taskStartTime;
                if (taskElapsed > 1715069760021L) {
                    System.out.println(taskElapsed + "");
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715069760021L) {
            System.out.println(elapsed + "");
        }
    }
}
