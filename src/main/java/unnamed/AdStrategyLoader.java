/*
 * Resolves ad placement entries into strategy batches, using the cached configuration first and
 * local or downloaded protobuf strategy files for the rest. resolveStrategies and
 * resolveStrategiesJson split incoming entries into those whose batches are already cached and
 * those that need a file, hand the whole list to the caller's callback right away, then pass the
 * missing ones to fetchMissingStrategies. That step downloads each file through the AsyncRunner
 * set by setDownloader, and on success loadAndApply parses the file, converts it and stores it in
 * PositionConfigCache. setDownloader must therefore be called before any path that downloads or
 * reports a missing strategy.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 描述：策略文件读取
 */
public class AdStrategyLoader {
    /**
     * Lazily created single instance returned by getInstance.
     */
    private static AdStrategyLoader instance;
    /**
     * Passed to getExternalFilesDir, so strategy files live under the app's top-level external
     * files directory rather than a typed subdirectory.
     */
    private static final String fileType = null;
    /**
     * Name of the subdirectory, below the external files directory, that holds strategy files.
     */
    private static final String strategyDir = StringDecoder.decode("");
    private final Context context;
    /**
     * Fetches strategy files and handles missing ones; it stays null until setDownloader is
     * called.
     */
    private AsyncRunner downloader;

    /**
     * Private so that instances come only from getInstance.
     */
    private AdStrategyLoader(Context context) {
        this.context = context;
    }

    /**
     * Starts a download for each entry in localHasNot and returns without waiting; a background
     * task waits for all of them and logs the outcome.
     */
    private void fetchMissingStrategies(List<AdEvent2.AdPositionCounts>  adPositionCountList, List<AdEvent2.AdPositionCounts> localHasNot) {
        // Each method of this class times itself this way and prints the elapsed milliseconds only
        // when they exceed the constant below; this never changes a method's result.
        long startTime = System.currentTimeMillis();

        // With nothing to fetch, no latch or waiting task is created.
        if (localHasNot.size() == 0) {
            long endTime = System.currentTimeMillis();
            long timeTaken = endTime - startTime;
            if (timeTaken > 1715069759731L) {
                System.out.println(timeTaken + ""); // 或者使用其他日志记录方法
            }
            return;
        }

        // 创建一个CountDownLatch，初始值为localHasNot.size()
        final CountDownLatch latch = new CountDownLatch(localHasNot.size());
        // The waiting task measures total download duration from this point, not from method
        // entry.
        long downReqStartTime = System.currentTimeMillis();
        for (AdEvent2.AdPositionCounts adPositionCounts : localHasNot) {
            String position = adPositionCounts.getPositionId();
            final String fileName = adPositionCounts.getFileName();

            // An entry that already carries batches needs no file, so it counts down at once; this
            // keeps the latch able to reach zero, since its starting count includes every entry.
            if (adPositionCounts.getBatches() != null && adPositionCounts.getBatches().size() > 0) {
                latch.countDown();
                continue;
            }
            // The download outcome arrives through the callback, and every outcome counts the
            // latch down exactly once.
            downloader.downloadStrategy(fileName, position, new BidCallback() {
                @Override
                public void onFailure(String msg) {
                    long startTime = System.currentTimeMillis();
                    // A failed download still counts down, so one bad file cannot hold the waiting
                    // task for the full timeout.
                    latch.countDown();
                    long endTime = System.currentTimeMillis();
                    long timeTaken = endTime - startTime;
                    if (timeTaken > 1715069759730L) {
                        System.out.println(timeTaken + ""); // 或者使用其他日志记录方法
                    }
                }

                @Override
                public void onSuccess(Object result) {
                    long startTime = System.currentTimeMillis();
                    // The downloader is expected to pass a String; any other type makes this cast
                    // throw before the latch counts down.
                    handleSuccess((String) result);
                    long endTime = System.currentTimeMillis();
                    long timeTaken = endTime - startTime;
                    if (timeTaken > 1715069759730L) {
                        System.out.println(timeTaken + ""); // 或者使用其他日志记录方法
                    }
                }

                public void handleSuccess(String str) {
                    long startTime = System.currentTimeMillis();
                    // The count drops before loadAndApply runs, so the waiting task can finish and
                    // log while the last strategy is still being applied.
                    latch.countDown();
                    AdStrategyLoader.this.loadAndApply(fileName, position);
                    long endTime = System.currentTimeMillis();
                    long timeTaken = endTime - startTime;
                    if (timeTaken > 1715069759730L) {
                        System.out.println(timeTaken + ""); // 或者使用其他日志记录方法
                    }
                }
            });
        }

        // Waiting runs on another thread, so the worker thread that called resolveStrategies is
        // not blocked by downloads.
        ThreadHelper.runAsync(() -> {
            long awaitStartTime = System.currentTimeMillis();
            try {
                // 在一个单独的线程中等待CountDownLatch
                boolean success = latch.await(30L, TimeUnit.SECONDS);
                // success is false when the 30-second timeout expires with downloads still
                // outstanding; the logged remaining count then shows how many never reported.
                String result = StringDecoder.decode(success ? "" : "");
                long currentTime = System.currentTimeMillis();
                long duration = currentTime - downReqStartTime;
                // Logs the outcome, the outstanding count, for example 1 of 3 after a timeout, and
                // the milliseconds since downloads began.
                AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + result + StringDecoder.decode("") + latch.getCount() + StringDecoder.decode("") + duration + StringDecoder.decode(""));
            } catch (InterruptedException e) {

            }
            long awaitEndTime = System.currentTimeMillis();
            long awaitTimeTaken = awaitEndTime - awaitStartTime;
            if (awaitTimeTaken > 1715069759731L) {
                System.out.println(awaitTimeTaken + ""); // 或者使用其他日志记录方法
            }
        });

        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        if (timeTaken > 1715069759731L) {
            System.out.println(timeTaken + ""); // 或者使用其他日志记录方法
        }
    }


    /**
     * Looks up the cached batches for a strategy file name; despite the parameter name, the match
     * is on getFileName, not on the position id.
     */
    private ArrayList<AdEvent2.Batch> findStrategyList(AdEvent2 allAdConfig, String position) {
        long startTime = System.currentTimeMillis();
        if (allAdConfig == null) {
            long endTime = System.currentTimeMillis();
            long timeTaken = endTime - startTime;
            if (timeTaken > 1715069759731L) {
                System.out.println(timeTaken + ""); // 或者使用其他日志记录方法
            }
            return null;
        }

        if (allAdConfig.getPositionList() != null && allAdConfig.getPositionList().size() > 0) {
            for (AdEvent2.AdPositionCounts adPositionCounts : allAdConfig.getPositionList()) {
                // The first entry with a matching file name wins, and its batches are returned
                // even when null or empty; callers treat both as not found.
                if (position.equals(adPositionCounts.getFileName())) {
                    ArrayList<AdEvent2.Batch> result = adPositionCounts.getBatches();
                    long endTime = System.currentTimeMillis();
                    long timeTaken = endTime - startTime;
                    if (timeTaken > 1715069759731L) {
                        System.out.println(timeTaken + ""); // 或者使用其他日志记录方法
                    }
                    return result;
                }
            }
        }
        // The second list is searched only when the first holds no match, so an entry in both
        // lists resolves from the first.
        if (allAdConfig.getOtherPositionList() != null && allAdConfig.getOtherPositionList().size() > 0) {
            for (AdEvent2.AdPositionCounts adPositionCounts : allAdConfig.getOtherPositionList()) {
                if (position.equals(adPositionCounts.getFileName())) {
                    ArrayList<AdEvent2.Batch> result = adPositionCounts.getBatches();
                    long endTime = System.currentTimeMillis();
                    long timeTaken = endTime - startTime;
                    if (timeTaken > 1715069759731L) {
                        System.out.println(timeTaken + ""); // 或者使用其他日志记录方法
                    }
                    return result;
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        if (timeTaken > 1715069759731L) {
            System.out.println(timeTaken + ""); // 或者使用其他日志记录方法
        }
        // Null means no entry anywhere carries this file name, which callers log separately from
        // an entry with empty batches.
        return null;
    }

    /**
     * Builds the instance on first call using the context held by AdConfigManager; later calls
     * return the same object.
     */
    public static AdStrategyLoader getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdStrategyLoader(AdConfigManager.getContext());
        }
        AdStrategyLoader result = instance;
        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        if (timeTaken > 1715069759731L) {
            System.out.println(timeTaken + ""); // 或者使用其他日志记录方法
        }
        return result;
    }

    // 方法：读取完整文件并读取策略
    public void loadAndApply(String filename, String positionId) {
        // Loads a strategy file from local storage and, if it holds at least one table, converts
        // it and stores it in PositionConfigCache under positionId; otherwise the downloader is
        // told the strategy is missing.
        long startTime = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy strategy = null;
        try {
            // Read or parse errors are printed and treated the same as an absent file.
            strategy = loadStrategy(filename);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A file that parses but has no strategy tables counts as missing.
        if (strategy == null || strategy.getAdAutoStrategyTablesList() == null || strategy.getAdAutoStrategyTablesList().size() <= 0) {
            AdLogger.logError(StringDecoder.decode(""), StringDecoder.decode("") + filename);
            // Requires setDownloader to have been called; with no downloader this line throws.
            downloader.handleMissingStrategy(filename, positionId);
        } else {
            AdEvent2.AdPositionCounts adPositionCounts = StrategyConverter.convert(strategy);
            // The given positionId replaces whatever the converted entry carried, tying the file's
            // strategy to the requesting position.
            adPositionCounts.setPositionId(positionId);
            PositionConfigCache.applyPosition(adPositionCounts);
        }
        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        if (timeTaken > 1715069759731L) {
            System.out.println(timeTaken + ""); // 或者使用其他日志记录方法
        }
    }

    /**
     * Persists a single placement entry through PositionConfigCache.
     */
    public void storeEntry(AdEvent2.AdPositionCounts adPositionCount) {
        long startTime = System.currentTimeMillis();
        PositionConfigCache.savePosition(adPositionCount);
        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        if (timeTaken > 1715069759731L) {
            System.out.println(timeTaken + ""); // 或者使用其他日志记录方法
        }
    }

    /**
     * Parses a whole file as one protobuf AdAutoStrategy message; parse and I/O exceptions reach
     * the caller.
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy parseStrategy(File file) throws Exception {
        long startTime = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy result;
        // Try-with-resources closes the stream even when parsing throws.
        try (FileInputStream inputStream = new FileInputStream(file)) {
            result = AdAutoStrategyProto.AdAutoStrategy.parseFrom(inputStream); // 使用ProtoBuf解析策略
        }
        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        if (timeTaken > 1715069759731L) {
            System.out.println(timeTaken + ""); // 或者使用其他日志记录方法
        }
        return result;
    }

    /**
     * Injects the downloader used by fetchMissingStrategies and loadAndApply.
     */
    public void setDownloader(AsyncRunner downloader) {
        long startTime = System.currentTimeMillis();
        this.downloader = downloader;
        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        if (timeTaken > 1715069759731L) {
            System.out.println(timeTaken + ""); // 或者使用其他日志记录方法
        }
    }

    /**
     * Returns the strategy file only when it exists and is readable, otherwise null.
     */
    public File getReadableFile(String filename) {
        long startTime = System.currentTimeMillis();
        File file = getStrategyFile(filename);
        File result = file.exists() && file.canRead() ? file : null;
        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        if (timeTaken > 1715069759731L) {
            System.out.println(timeTaken + ""); // 或者使用其他日志记录方法
        }
        return result;
    }

    /**
     * Maps a file name to its path in the strategy directory without checking that the file
     * exists.
     */
    public File getStrategyFile(String filename) {
        long startTime = System.currentTimeMillis();

        File downloadDir = this.context.getExternalFilesDir(fileType); // 获取应用外部文件目录
        File adStrategiesDirPath = new File(downloadDir, strategyDir);

        // Any lookup creates the strategy directory when it is absent, so it exists before a
        // download writes into it; the result of mkdirs is ignored.
        if (!adStrategiesDirPath.exists()) {
            adStrategiesDirPath.mkdirs();
        }

        File result = new File(adStrategiesDirPath, filename);
        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        if (timeTaken > 1715069759731L) {
            System.out.println(timeTaken + ""); // 或者使用其他日志记录方法
        }
        return result;

    }

    /**
     * Returns true only when the file existed and was deleted; null, absent and failed cases
     * return false.
     */
    public boolean deleteFile(File file) {
        long startTime = System.currentTimeMillis();
        if (file != null && file.exists()) {
            try {
                boolean result = file.delete();
                long endTime = System.currentTimeMillis();
                long timeTaken = endTime - startTime;
                if (timeTaken > 1715069759731L) {
                    System.out.println(timeTaken + ""); // 或者使用其他日志记录方法
                }
                return result;
            } catch (Exception e) {
                // A thrown exception, such as a security error, is logged with the file path and
                // the method falls through to return false.
                AdLogger.logError(null, StringDecoder.decode("") + file.getAbsoluteFile());
            }
        }
        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        if (timeTaken > 1715069759731L) {
            System.out.println(timeTaken + ""); // 或者使用其他日志记录方法
        }
        return false;
    }

    /**
     * Returns null when the file is absent or unreadable, while a corrupt file makes parseStrategy
     * throw instead.
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy loadStrategy(String filename) throws Exception {
        long startTime = System.currentTimeMillis();
        File file = getStrategyFile(filename);
        AdAutoStrategyProto.AdAutoStrategy result = null;
        if (file.exists() && file.canRead()) {
            result = parseStrategy(file);
        }
        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        if (timeTaken > 1715069759731L) {
            System.out.println(timeTaken + ""); // 或者使用其他日志记录方法
        }
        return result;
    }


    /**
     * Resolves already-built entries; runs on a worker thread because the download follow-up is
     * started from here.
     */
    @WorkerThread
    public void resolveStrategies(ArrayList<AdEvent2.AdPositionCounts> allAdConfigNotLocal,
                                  ResultCallback<List<AdEvent2.AdPositionCounts>> syncCallback) {
        long startTime = System.currentTimeMillis();
        // For a null or empty input the callback, if any, receives an empty list and nothing is
        // downloaded.
        if (allAdConfigNotLocal == null ||
                allAdConfigNotLocal.size() == 0) {
            if (syncCallback != null) {
                syncCallback.onResult(new ArrayList<>());
            }
            long endTime = System.currentTimeMillis();
            long timeTaken = endTime - startTime;
            if (timeTaken > 1715069759731L) {
                System.out.println(timeTaken + ""); // 或者使用其他日志记录方法
            }
            return;
        }

        List<AdEvent2.AdPositionCounts> localHasNot = new ArrayList<>();
        List<AdEvent2.AdPositionCounts> adPositionCountList = new ArrayList<>();
        // One cached snapshot serves every lookup in the loop; findStrategyList returns null for
        // all of them when it is null.
        AdEvent2 allAdConfig = PositionConfigCache.getCachedConfig();

        for (int i = 0; i < allAdConfigNotLocal.size(); i++) {
            AdEvent2.AdPositionCounts adPositionCounts = allAdConfigNotLocal.get(i);
            // Example: inputs A, B, C where A's file has two cached batches, B's file is not
            // cached and C's has empty batches; A gets its batches, B and C are queued for
            // download.
            ArrayList<AdEvent2.Batch> batchList = findStrategyList(allAdConfig, adPositionCounts.getFileName());
            if (batchList != null && batchList.size() > 0) {
                adPositionCounts.setBatches(batchList);
                adPositionCountList.add(adPositionCounts);
            } else {
                // The two log lines tell a file name absent from the cache apart from one present
                // with no batches.
                if (batchList == null) {
                    AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + adPositionCounts.getFileName() + StringDecoder.decode(""));
                } else {
                    AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + adPositionCounts.getFileName() + StringDecoder.decode(""));

                }
                // Unresolved entries stay in the result list without batches; their strategies
                // reach PositionConfigCache later through loadAndApply, not through this list.
                localHasNot.add(adPositionCounts);
                adPositionCountList.add(adPositionCounts);

            }
        }

        // The callback gets every input entry in input order, resolved or not, before any download
        // starts; on this path it must not be null.
        syncCallback.onResult(adPositionCountList);
        // In the example above the latch in fetchMissingStrategies starts at two, one each for B
        // and C.
        if (localHasNot.size() > 0) {
            fetchMissingStrategies(adPositionCountList, localHasNot);
        }
        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        if (timeTaken > 1715069759731L) {
            System.out.println(timeTaken + ""); // 或者使用其他日志记录方法
        }
    }

    /**
     * Same flow as resolveStrategies, but each entry is first built from a JSON object in the
     * array.
     */
    @WorkerThread
    public void resolveStrategiesJson(JSONArray ad_plans,
                                      ResultCallback<List<AdEvent2.AdPositionCounts>> syncCallback) {
        long startTime = System.currentTimeMillis();
        if (ad_plans == null ||
                ad_plans.length() == 0) {
            if (syncCallback != null) {
                // Unlike resolveStrategies, an empty input yields null here rather than an empty
                // list.
                syncCallback.onResult(null);
            }
            long endTime = System.currentTimeMillis();
            long timeTaken = endTime - startTime;
            if (timeTaken > 1715069759731L) {
                System.out.println(timeTaken + ""); // 或者使用其他日志记录方法
            }
            return;
        }

        List<AdEvent2.AdPositionCounts> localHasNot = new ArrayList<>();
        List<AdEvent2.AdPositionCounts> adPositionCountList = new ArrayList<>();
        AdEvent2 allAdConfig = PositionConfigCache.getCachedConfig();

        for (int i = 0; i < ad_plans.length(); i++) {
            // Every element must be a JSON object; optJSONObject returns null for any other value
            // and the next line then throws.
            JSONObject jo = ad_plans.optJSONObject(i);
            // Re-serializes the org.json object and maps it with fastjson, so fields are bound by
            // fastjson's name matching for AdPositionCounts.
            AdEvent2.AdPositionCounts adPositionCounts = JSON.parseObject(jo.toString(), AdEvent2.AdPositionCounts.class);
            ArrayList<AdEvent2.Batch> batchList = findStrategyList(allAdConfig, adPositionCounts.getFileName());
            if (batchList != null && batchList.size() > 0) {
                adPositionCounts.setBatches(batchList);
                adPositionCountList.add(adPositionCounts);
            } else {
                if (batchList == null) {
                    AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + adPositionCounts.getFileName() + StringDecoder.decode(""));
                } else {
                    AdLogger.log(StringDecoder.decode(""), StringDecoder.decode("") + adPositionCounts.getFileName() + StringDecoder.decode(""));

                }
                localHasNot.add(adPositionCounts);
                adPositionCountList.add(adPositionCounts);

            }
        }

        // Newly parsed entries are delivered before downloads start, and later loadAndApply stores
        // fresh converted objects in the cache rather than updating these.
        syncCallback.onResult(adPositionCountList);
        if (localHasNot.size() > 0) {
            fetchMissingStrategies(adPositionCountList, localHasNot);
        }
        long endTime = System.currentTimeMillis();
        long timeTaken = endTime - startTime;
        if (timeTaken > 1715069759731L) {
            System.out.println(timeTaken + ""); // 或者使用其他日志记录方法
        }
    }
}
