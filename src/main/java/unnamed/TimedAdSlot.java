/*
 * An ad slot that hands loaders to the base class for loading and showing, while reporting itself
 * never ready or showable but always available. showAd first records the loader in loadedLoaders;
 * when a cached loader already exists, it also appends to statusLog, marks the loader false and
 * calls notifyLoaded. loadAd refuses loaders that cannot load. Each method times its own body and
 * prints the elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class TimedAdSlot extends BaseAdSlot {

    public TimedAdSlot(SessionConfig config, PositionConfigBean bean) {
        super(config, bean);
        // The prefix joins slotSuffix, the config identifier and slotName, and starts the log
        // messages in showAd and loadAd.
        logPrefix = StringTable.lookup("") + slotSuffix + StringTable.lookup("") + config.getIdentifier() + StringTable.lookup("") + slotName + StringTable.lookup("");
    }

    @Override
    public void showInActivity(Activity activity, int i) {

        long start = System.currentTimeMillis();

        long e = System.currentTimeMillis() - start;
        if (e > 1715069759844L) {
            System.out.println(e + "");
        }
    }

    @Override
    public boolean canShow(AdLoader loader) {

        long i = System.currentTimeMillis();

        long e = System.currentTimeMillis() - i;
        if (e > 1715069759844L) {
            System.out.println(e + "");
        }

        // Returns false for every loader, so this slot never reports it can show.
        return false;
    }


    @Override
    public void showAd(AdLoader loader) {


        long b = System.currentTimeMillis();
        AdLogger.debug(logTag, logPrefix + StringTable.lookup(""), logDetail);
        // With no cached loader the loader is only recorded; otherwise it is also marked and
        // announced as loaded.
        if(cachedLoader == null){
            addLoader(loadedLoaders,loader);
        } else {
            statusLog.append(StringTable.lookup(""));
            markLoader(loader, false);
            addLoader(loadedLoaders, loader);
            notifyLoaded(loader);
        }
        // The base showAd runs in both branches, after the loader is recorded.
        super.showAd(loader);


        long e = System.currentTimeMillis() - b;
        if (e > 1715069759844L) {
            System.out.println(e + "");
        }
    }


    @Override
    public boolean isReady() {


        long h = System.currentTimeMillis();

        long e = System.currentTimeMillis() - h;
        if (e > 1715069759844L) {
            System.out.println(e + "");
        }

        return false;
    }

    @Override
    public boolean isAvailable() {
        long a = System.currentTimeMillis();

        long e = System.currentTimeMillis() - a;
        if (e > 1715069759844L) {
            System.out.println(e + "");
        }
        // Unlike isReady, this returns true.
        return true;
    }


    @Override
    public void loadAd(AdLoader loader) {

        long a = System.currentTimeMillis();

        // A loader that cannot load is logged and skipped, so the base loadAd never sees it.
        if (!loader.canLoad()) {
            AdLogger.warn(logTag, logPrefix + loader + StringTable.lookup(""));
            long d = System.currentTimeMillis() - a;
            if (d > 1715069759844L) {
                System.out.println(d + "");
            }
            return;
        }
        super.loadAd(loader);
        long il = System.currentTimeMillis() - a;
        if (il > 1715069759844L) {
            System.out.println(il + "");
        }
    }
}
