/*
 * Loads a queue of ad loaders in stages, grouped by level. enqueueLoader registers a loader and
 * posts a check message to a main-thread Handler, which turns it into a load request. requestLoad
 * then runs doLoad on a background thread, guarded by isLoading so only one pass runs at a time;
 * requests that arrive during a pass set needsRefresh for one rerun. Each pass picks a level range
 * with findLoadRange and starts the unstarted loaders in it through their channel instances,
 * arming a timeout message for each. Completion callbacks and timeouts both lead to updateQueue,
 * which sets the shared isStopped flag once an acceptable success is found and removes uncompleted
 * loaders from the controller's chain. setLoaders must supply the queue before a pass runs,
 * because the range and pick loops iterate it directly.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The LoadCallback overrides are the entry points: onLoaderAdded feeds enqueueLoader,
 * onLoaderReady cancels a timeout and rescans, and stop or destroy set isStopped.
 */
public class AdLoadManager implements LoadCallback {
    /**
     * Sentinel for no level. findReadyPriority returns it when nothing has succeeded, and it is
     * the request level for non-block additions; findLoadRange and pickNextLoader treat any value
     * of 0 or less the same way.
     */
    private static final int NO_INDEX = -1;
    /**
     * Carried in arg1 of MSG_CHECK; only LOAD_TYPE_BLOCK makes the handler forward the loader's
     * priority as the request level.
     */
    private static final int LOAD_TYPE_NORMAL = 1;
    private static final int LOAD_TYPE_BLOCK = 2;
    /**
     * MSG_TIMEOUT messages carry the loader as obj, so cancelTimeout can remove exactly that
     * loader's pending timeout.
     */
    private static final int MSG_CHECK = 2;
    private static final int MSG_REQUEST = 3;
    private static final int MSG_TIMEOUT = 4;

    // 加载管理器，管理所有加载器的加载流程和优先级
    private final AtomicBoolean isStopped;  // 是否已请求关闭
    // 是否正在加载中
    private final AtomicBoolean isLoading;
    /**
     * doLoad consumes this with compareAndSet after releasing isLoading, so any number of
     * overlapping requests collapse into one rerun. Early returns inside the try block skip that
     * step and leave the flag set for a later pass.
     */
    public final AtomicBoolean needsRefresh = new AtomicBoolean(false);  // 是否需要刷新
    // 加载控制器
    private final AdLoadController2 loaderPool;
    // 按加载器获取渠道实例
    private final AdCacheProvider channelResolver;
    // 已加入的加载器key集合，用于判断加载器是否已处理
    public final Set<String> loadedKeys;
    // 加载器队列
    public List<QueueItem> loaderQueue;
    // 主线程Handler，用于主线程切换
    public final Handler handler;
    // 广告位Key，用于日志输出
    private String placementId;
    // 日志用的附加标识
    private String logKey;
    // 日志前缀
    private String channelTag;

    /**
     * Only appended to the stop log message in updateQueue.
     */
    private String sourceName;

    /**
     * The controller is kept for its paused and pendingSwitch flags, loadTimeout, adUnitId, slot
     * and head chain, which later methods read.
     */
    public AdLoadManager(AdLoadController2 controller) {
        this.loaderPool = controller;
        this.isLoading = new AtomicBoolean(false);
        this.isStopped = new AtomicBoolean(false);
        this.loadedKeys = new HashSet<>();
        // Bound to the main looper, so check, request and timeout handling run on the main thread
        // even when messages are posted from the background pass.
        this.handler = new Handler(Looper.getMainLooper()) {
            /**
             * 在主线程中处理加载相关的消息：
             * - MSG_CHECK: 已停止时刷新待处理动作，否则转发为加载请求。
             * - MSG_REQUEST: 未被控制器阻止时发起加载。
             * - MSG_TIMEOUT: 加载器超时后的处理。
             *
             * @param msg 要处理的消息
             */
            @Override
            public void handleMessage(@NonNull Message msg) {
                int i = msg.what;
                if (i == MSG_CHECK) {
                    // 是否按阻塞方式加入
                    boolean hasNextLoader = (msg.arg1 == LOAD_TYPE_BLOCK);
                    // 阻塞方式时传递加载器优先级，否则为 NO_INDEX
                    int i1 = hasNextLoader ? msg.arg2 : NO_INDEX;
                    // obj holds the loader's source id, as set by enqueueLoader.
                    String key = (String) msg.obj;
                    // 如果 isStopped 为 true，则不再加载
                    if (getStopped(AdLoadManager.this).get()) {
                        // 输出日志，停止当前渠道的加载
                        String action = StringDecoder.decode("") + key + StringDecoder.decode("") + (hasNextLoader ? StringDecoder.decode("") : StringDecoder.decode(""));
                        AdLogger.info(getLogKey(AdLoadManager.this), getChannelTag(AdLoadManager.this) + action + StringDecoder.decode(""));
                        // 处理控制器中待处理的动作
                        flushPending();
                        return;
                    }
                    // 发送加载请求
                    obtainMessage(MSG_REQUEST, i1, 0, key).sendToTarget();
                    return;
                }
                // Requests run only while the controller is not paused; a request arriving while
                // paused is dropped, not deferred.
                if (i == MSG_REQUEST) {
                    String loadKey = null;
                    Object loading = msg.obj;
                    if (loading != null) {
                        loadKey = (String) loading;
                    }

                    // 执行加载
                    int i2 = msg.arg1;
                    if (!loaderPool.paused) {
                        requestLoad(loadKey, i2);
                        return;
                    }

                    return;
                }
                // Arrives loadTimeout ms after loadRange started this loader, unless onLoaderReady
                // removed it first.
                if (i == MSG_TIMEOUT) {
                    AdLoader adLoader = (AdLoader) msg.obj;
                    forwardStart(AdLoadManager.this, adLoader);
                }
            }
        };
        this.channelResolver = new AdCacheProvider();
    }

    /**
     * 判断是否启用了日志。
     */
    private boolean isLogEnabled() {
        return AdLogger.isEnabled();
    }

    /**
     * 获取主线程Handler。
     * @return
     */
    private Handler getHandler() {
        return handler;
    }

    /**
     * Static accessor the anonymous handler uses for its log prefix.
     */
    public static String getChannelTag(AdLoadManager adLoadManager) {
        return adLoadManager.channelTag;
    }

    /**
     * 加载器超时后的处理。
     * @param adLoader
     */
    private void startLoader(AdLoader adLoader) {
        // Timeout path: the loader is marked timed out and offered again to enqueueLoader as a
        // normal addition. That call is ignored if the loader's cache key is already recorded. The
        // queue is then rescanned, and the controller is told through onLoaded.
        AdLogger.warn(placementId, channelTag + StringDecoder.decode("") + adLoader.getSourceId() + StringDecoder.decode(""));
        // 标记加载器超时
        adLoader.markTimeout();
        // 将加载器加入等待队列
        enqueueLoader(adLoader, false);
        // 更新加载器的状态
        updateQueue(adLoader);
        // 输出日志
        AdLogger.debug(placementId, channelTag + StringDecoder.decode(""));
        // 通知控制器
        loaderPool.onLoaded(adLoader);
    }

    /**
     * Returns the flag object itself, so the caller sees later changes to it.
     */
    public static AtomicBoolean getStopped(AdLoadManager adLoadManager) {
        return adLoadManager.isStopped;
    }

    /**
     * 处理加载请求。
     * @param loadKey
     * @param priority
     */
    private void doLoad(String loadKey, int priority) {
        // 执行了广告加载逻辑
        try {
            // Runs on the background thread started by requestLoad with isLoading already true.
            // The finally block releases the flag on every exit, including the stopped and
            // empty-range returns.
            if (isStopped.get()) {
                // 输出日志，停止当前渠道的加载
                if (isLogEnabled()) {
                    String action = StringDecoder.decode("") + loadKey + StringDecoder.decode("") + (priority > 0 ? StringDecoder.decode("") : StringDecoder.decode(""));
                    AdLogger.info(placementId, channelTag + action + StringDecoder.decode(""));
                }
                return;
            }
            // 获取加载范围
            int[] range = findLoadRange();
            // 加载范围为空时，直接返回
            if (range == null) {
                // No candidate loader: the pass ends with isLoading released and needsRefresh left
                // as it was.
                return;
            }
            // 加载范围内的渠道
            loadRange(range[0], range[1]);
            // 输出日志
            AdLogger.info(placementId, channelTag + StringDecoder.decode("") + loadKey + StringDecoder.decode(""));
        } finally {
            // 释放加载锁，发生异常时也要释放，避免 isLoading 不能及时释放
            isLoading.compareAndSet(true, false);
        }
        // 判断是否需要刷新加载范围
        if (needsRefresh.compareAndSet(true, false)) {
            // 如果加载器停止，则不做任何操作，不刷新加载范围
            if (isStopped.get()) {
                // A stop that arrived during the pass suppresses the rerun, even though
                // needsRefresh has already been consumed.
                return;
            }
            // 刷新加载范围自动重试唤起加载
            AdLogger.info(placementId, channelTag + StringDecoder.decode(""));
            // 重新发送加载请求
            handler.obtainMessage(MSG_REQUEST, NO_INDEX, 0, null).sendToTarget();
        }

    }

    /**
     * 寻找第一个已成功加载且未被阻止的加载器，返回其等级。
     */
    private int findReadyPriority() {
        // Returns the level of the earliest entry, in queue order, that is finished, successful
        // and not blocked.
        for (QueueItem queueItem : loaderQueue) {
            // 获取加载器
            AdLoader adLoader = queueItem.loader;
            // 跳过未完成加载的加载器
            if (!adLoader.loadFinished) {
                continue;
            }
            // 跳过未成功加载的加载器
            if (!adLoader.loadSuccess) {
                continue;
            }
            // 跳过被阻止的加载器
            if (adLoader.isBlocked()) {
                continue;
            }
            // 输出日志，找到可用的加载器
            AdLogger.debug(placementId, channelTag + StringDecoder.decode("") + queueItem.loader.getSourceName() + StringDecoder.decode("") + queueItem.level + StringDecoder.decode(""));
            return queueItem.level;
        }
        // NO_INDEX tells findLoadRange that nothing is ready, which widens its range rule to the
        // parallel window.
        return NO_INDEX;
    }

    /**
     * 启动加载器计时器。
     * @param adLoader
     */
    private void scheduleTimeout(AdLoader adLoader) {
        // 先获取处理器
        Handler handler = getHandler();
        // 按控制器的超时时间延迟发送超时消息
        handler.sendMessageDelayed(handler.obtainMessage(MSG_TIMEOUT, adLoader), loaderPool.loadTimeout);
    }

    /**
     * Static bridge from the handler's timeout branch to the private startLoader.
     */
    public static void forwardStart(AdLoadManager adLoadManager, AdLoader adLoader) {
        adLoadManager.startLoader(adLoader);
    }

    /**
     * 取消加载器计时器。
     * @param adLoader
     */
    private void cancelTimeout(AdLoader adLoader) {
        Handler handler = getHandler();
        // Using the loader as the message object removes only timeouts posted for that same loader
        // instance.
        handler.removeMessages(MSG_TIMEOUT, adLoader);
    }

    /**
     * Returns placementId, not logKey; the handler uses it as its log tag.
     */
    public static String getLogKey(AdLoadManager adLoadManager) {
        return adLoadManager.placementId;
    }

    /**
     * 销毁处理器。
     */
    @Override
    public void destroy() {
        // 销毁处理器
        if (handler != null) {
            // 销毁处理器
            handler.removeCallbacksAndMessages(null);
        }

        // 停止加载, 已排入后台的加载不再读取队列
        isStopped.set(true);
        // 释放各种资源
        this.loadedKeys.clear();
        // 清空加载队列
        this.loaderQueue = null;
    }

    /**
     * 控制器中有待处理的动作时，将其清除。
     */
    public void flushPending() {
        // 检查是否有待处理的动作
        if (loaderPool.pendingSwitch) {
            // Reached from the check step when stopped; it only clears the controller's
            // pendingSwitch flag, logging when the flag was set.
            AdLogger.debug(placementId, channelTag + StringDecoder.decode(""));
            // 清除待处理的动作
            loaderPool.pendingSwitch = false;
        }
    }

    @Override
    public void setPositionInfo(String adPosKey, String adPosName, String adType) {
        // The parameters are stored crosswise: adPosName becomes channelTag (the prefix of every
        // log message), adType becomes logKey and adPosKey becomes placementId, both used as log
        // tags.
        this.channelTag = adPosName;
        this.logKey = adType;
        this.placementId = adPosKey;
    }

    /**
     * 处理加载器完成回调，并更新相关状态。
     * @param adLoader 完成的加载器对象
     * @param isBlock  是否按阻塞方式
     */
    @Override
    public void onLoaderReady(AdLoader adLoader, boolean isBlock) {
        // Cancelling before the rescan keeps a late timeout from running startLoader for a loader
        // that has already reported.
        cancelTimeout(adLoader);
        updateQueue(adLoader);
    }

    /**
     * 添加渠道。
     * @param adLoader
     */
    @Override
    public void onLoaderAdded(AdLoader adLoader, boolean isBlock) {
        // Duplicate additions with the same cache key are filtered inside enqueueLoader.
        enqueueLoader(adLoader, isBlock);
    }

    @Override
    public void onLoaderError(AdLoader adLoader, int priority) {
        // Only logs. The loader's timeout message is not cancelled here, and the queue is not
        // rescanned.
        boolean finished = adLoader.loadFinished;
        String message = channelTag + StringDecoder.decode("");
        AdLogger.error(placementId, message);
    }

    /**
     * 获取或创建加载器对应的渠道实例。
     * @param adLoader
     */
    public AdInstance getChannel(AdLoader adLoader) {
        return channelResolver.obtainAdCache(adLoader);
    }

    /**
     * 清除所有加载器。
     */
    @Override
    public void clearAll() {
        // Unlike destroy, this leaves isStopped and the queue as they are, so the same cache keys
        // can be enqueued again. Pending timeouts and requests are dropped along with the handler
        // messages.
        loadedKeys.clear();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 马上停止所有加载。
     */
    @Override
    public void stop() {
        // 停止加载
        isStopped.set(true);
    }

    /**
     * 请求加载。
     * @param loadKey
     */
    public void requestLoad(String loadKey, int level) {
        // compareAndSet lets only one caller start a pass. The flag stays true until doLoad's
        // finally block, and every caller that loses the race only marks needsRefresh.
        if (!isLoading.compareAndSet(false, true)) {
            // 正在加载中，记录需要刷新
            if (isLogEnabled() && !TextUtils.isEmpty(loadKey)) {
                String levelChange = (level > 0)
                        ? (StringDecoder.decode("") + level + StringDecoder.decode(""))
                        : StringDecoder.decode("");
                AdLogger.info(placementId, channelTag + StringDecoder.decode("") + loadKey + StringDecoder.decode("") + levelChange);
            }
            needsRefresh.set(true);

        } else {
            if (isLogEnabled() && !TextUtils.isEmpty(loadKey)) {
                String levelChange = (level > 0)
                        ? (StringDecoder.decode("") + level + StringDecoder.decode(""))
                        : StringDecoder.decode("");
                AdLogger.info(placementId, channelTag + StringDecoder.decode("") + loadKey + StringDecoder.decode("") + levelChange);
            }
            // 在后台线程运行加载任务
            ThreadHelper.runAsync(() -> {
                // The pass reads the queue off the main thread while main-thread callbacks may
                // scan it too; the started flags are AtomicBoolean for that reason.
                doLoad(loadKey, level);
            });
        }
    }

    /**
     * 加载范围内的加载器。
     * @param i
     * @param i2
     */
    public void loadRange(int i, int i2) {
        // 遍历队列中的所有加载器，依次尝试加载
        for (QueueItem queueItem : loaderQueue) {
            // 判断是否在加载范围内
            int priority = queueItem.level;
            // Both bounds are inclusive: with range [2, 4], levels 2, 3 and 4 are considered and
            // level 5 is skipped. The whole queue is scanned rather than stopping after i2.
            if (priority < i || priority > i2) {
                continue;
            }
            // 已开始加载的渠道只输出日志
            if (queueItem.started.get()) {
                // Entries already started are never restarted; only their status is logged.
                if (isLogEnabled()) {
                    String status = describeStatus(queueItem.loader);
                    AdLogger.debug(logKey, channelTag + StringDecoder.decode("") + queueItem.loader.getSourceId() + StringDecoder.decode("") + queueItem.level + StringDecoder.decode("") + status + StringDecoder.decode(""));
                }
                // A loader that starts is marked started, counted on the controller's slot and
                // given a timeout; a refused one stays unstarted and can be tried again by a later
                // pass.
                continue;
            }

            // 获取加载器对应的渠道实例
            AdInstance channel = getChannel(queueItem.loader);

            // 尝试开始加载
            if (channel.startLoad(queueItem.loader)) {
                // 通知控制器开始加载
                loaderPool.getAdSlot().recordLoaderStart(loaderPool.adUnitId);
                // 标记已开始加载
                queueItem.started.set(true);
                // 启动超时计时
                scheduleTimeout(queueItem.loader);
                // 输出日志
                AdLogger.info(placementId, channelTag + StringDecoder.decode("") + queueItem.loader.getSourceId() + StringDecoder.decode("") + queueItem.level + StringDecoder.decode("") + channel.getChannelName() + StringDecoder.decode(""));
            } else {
                // 无法加载，输出日志
                AdLogger.debug(placementId, channelTag + StringDecoder.decode("") + queueItem.loader.getSourceId() + StringDecoder.decode("") + queueItem.level + StringDecoder.decode("") + channel.getChannelName() + StringDecoder.decode(""));
            }
        }
    }

    @Override
    public boolean isStopped() {
        return isStopped.get();
    }

    @Override
    public String describeStatus(AdLoader adLoader) {
        String status;
        // The label is a blocked prefix when isBlocked is set, plus one of five states chosen from
        // loadFinished, loadSuccess, hasFailed and isCompleted; here it is used only in log text.
        String prefix = adLoader.isBlocked() ? StringDecoder.decode("") : "";

        // 根据不同的加载状态添加不同的后缀
        if (adLoader.loadFinished) {
            if (adLoader.loadSuccess) {
                status = StringDecoder.decode("");
            } else if (adLoader.hasFailed()) {
                status = StringDecoder.decode("");
            } else {
                status = StringDecoder.decode("");
            }
        } else {
            if (!adLoader.isCompleted()) {
                status = StringDecoder.decode("");
            } else {
                status = StringDecoder.decode("");
            }
        }
        return prefix + status;
    }

    /**
     * 检查队列中是否已有成功加载的渠道，有则停止加载并取消其余未完成的加载器。
     * @param adLoader
     * @return 找到成功加载的渠道或队列为空、已停止时返回 true
     */
    @Override
    public boolean updateQueue(AdLoader adLoader) {
        // 输出日志
        String channelName = (adLoader != null) ? adLoader.getSourceId() : "";
        // adLoader may be null; it is used only for logging.
        if (isLogEnabled()) {
            String logMessage = channelTag + StringDecoder.decode("") + channelName + StringDecoder.decode("");
            AdLogger.debug(logKey, logMessage);
        }

        // 1.  队列为空或已停止时直接返回
        if (loaderQueue == null || loaderQueue.size() == 0 || isStopped.get()) {
            if (isLogEnabled()) {
                String logMessage = channelTag + StringDecoder.decode("") + channelName + StringDecoder.decode("");
                AdLogger.debug(logKey, logMessage);
            }
            // true here also covers a missing, empty or stopped queue, not only a found success.
            return true;
        }

        // 2.  寻找已成功加载的渠道；前面的等级仍有未完成的渠道时，遇到新等级即停止
        QueueItem availableQueueItem = null;
        // hasUnfinished becomes true at the first entry that is unstarted, or started but not
        // finished; from then on only entries of that same level are examined.
        boolean hasUnfinished = false;
        int lastPriority = 0;

        // Example with levels [1 failed, 2 pending, 2 succeeded, 3 succeeded]: level 1 is skipped
        // and the pending level 2 entry sets hasUnfinished, so the second level 2 entry is
        // accepted. With [1 pending, 2 succeeded], the scan breaks at level 2 and nothing is
        // found.
        for (QueueItem queueItem : loaderQueue) {
            int priority = queueItem.level;

            // 2-1. 已有未完成的渠道时，只检查同一等级
            if (hasUnfinished) {
                if (isLogEnabled()) {
                    String logMessage = channelTag + StringDecoder.decode("") + lastPriority + StringDecoder.decode("");
                    AdLogger.debug(logKey, logMessage);
                }

                if (lastPriority != priority) {
                    if (isLogEnabled()) {
                        String message = channelTag + StringDecoder.decode("") + lastPriority + StringDecoder.decode("");
                        AdLogger.debug(logKey, message);
                    }

                    break; // 等级不同，停止查找
                }
            }

            if (queueItem.started.get()) {
                // 2-2. 已完成加载的渠道
                AdLoader adLoader1 = queueItem.loader;
                // Failed entries do not set hasUnfinished, so a fully failed level never holds
                // back later levels.
                if (adLoader1.loadFinished) {
                    if (adLoader1.loadSuccess) {
                        if (isLogEnabled()) {
                            String changeStatus = describeStatus(queueItem.loader);
                            String logMessage = channelTag + StringDecoder.decode("") + queueItem.loader.getSourceId() + StringDecoder.decode("") + priority + StringDecoder.decode("") + changeStatus + StringDecoder.decode("");
                            AdLogger.debug(logKey, logMessage);
                        }

                        // Accepted only if no unfinished entry of a different, earlier level has
                        // been seen.
                        availableQueueItem = queueItem;
                        break;         // 找到成功加载的渠道
                    } else {
                        if (isLogEnabled()) {
                            String changeStatus = describeStatus(queueItem.loader);
                            String logMessage = channelTag + StringDecoder.decode("") + queueItem.loader.getSourceId() + StringDecoder.decode("") + priority + StringDecoder.decode("") + changeStatus;
                            AdLogger.debug(logKey, logMessage);
                        }

                        lastPriority = priority;
                        continue;      // 加载未成功，继续查找
                    }
                }

                // Started but not finished: falls through so its level becomes the unfinished
                // level.
                if (isLogEnabled()) {
                    String logMessage = channelTag + StringDecoder.decode("") + queueItem.loader.getSourceId() + StringDecoder.decode("") + priority + StringDecoder.decode("");
                    AdLogger.debug(logKey, logMessage);
                }
            } else if (isLogEnabled()) {
                // 2-3. 尚未开始加载的渠道
                String logMessage = channelTag + StringDecoder.decode("") + queueItem.loader.getSourceId() + StringDecoder.decode("") + priority + StringDecoder.decode("");
                AdLogger.debug(logKey, logMessage);
            }

            lastPriority = priority;
            hasUnfinished = true;
        }

        // 3.  找到成功加载的渠道时停止加载并取消其余加载器
        if (availableQueueItem != null) {
            AdLoader triggerLoader = availableQueueItem.loader;
            // Setting the flag makes later check steps, doLoad passes and updateQueue calls end
            // early.
            isStopped.set(true);
            String logMessage = channelTag + sourceName + StringDecoder.decode("") + triggerLoader.getSourceId() + StringDecoder.decode("") + triggerLoader.priority + StringDecoder.decode("") + triggerLoader.getSourceName() + StringDecoder.decode("");
            AdLogger.debug(placementId, logMessage);

            // 遍历控制器中的加载器链表，取消尚未完成的加载器
            AdLoader next;
            // Walks the controller's whole chain from head, which is separate from loaderQueue.
            for (AdLoader current = loaderPool.head; current != null; current = next) {
                // next is read before logAndRemove, so the walk does not rely on current's link
                // after it is removed.
                next = current.getNext();
                // Only loaders that are not completed are removed; completed ones stay in the
                // chain.
                if (!current.isCompleted()) {
                    loaderPool.logAndRemove(current, true);
                    if (isLogEnabled()) {
                        String message = channelTag + StringDecoder.decode("") + current.getSourceId() + StringDecoder.decode("") + current.priority + StringDecoder.decode("");
                        AdLogger.debug(logKey, message);
                    }

                }
            }
        }
        // 4.  统一返回
        return availableQueueItem != null;
    }

    /**
     * 判断渠道优先级是否比当前渠道优先级高。
     * @param adLoader
     * @param adLoader2
     * @return
     */
    @Override
    public boolean isHigherPriority(AdLoader adLoader, AdLoader adLoader2) {
        // A larger priority value wins outright; on a tie, the loader appearing later in
        // loaderQueue counts as higher.
        int p1 = adLoader.priority;
        int p2 = adLoader2.priority;
        // 优先级不同，直接返回
        if (p1 != p2) {
            return p1 > p2;
        }
        // Positions are 1-based, so 0 means not found and a missing loader ranks below any found
        // one. Example: adLoader at position 3 and adLoader2 at position 1 gives true.
        int pos1 = 0, pos2 = 0;
        int index = 0;
        // 遍历队列，记录下标
        for (QueueItem queueItem : loaderQueue) {
            index++;
            if (queueItem.loader == adLoader) {
                pos1 = index;
            } else if (queueItem.loader == adLoader2) {
                pos2 = index;
            }
            if (pos1 > 0 && pos2 > 0) {
                break;
            }
        }
        return pos1 > pos2;
    }

    /**
     * 设置渠道队列。
     * @param list
     */
    @Override
    public void setLoaders(List<QueueItem> list) {
        // The list is stored by reference. loadRange and updateQueue read and set the started
        // flags of its items, and destroy drops the reference.
        this.loaderQueue = list;
    }

    /**
     * 返回第一个未开始或未完成加载的渠道；
     * maxLevel 大于 0 时，遇到等级超过 maxLevel 的渠道即停止查找。
     */
    public QueueItem pickNextLoader(int maxLevel) {
        // 遍历渠道
        for (QueueItem queueItem : loaderQueue) {
            // 尚未开始加载
            if (!queueItem.started.get()) {
                // The maxLevel cutoff is tested only after the started and finished checks, so it
                // ends the search only at an entry that is already finished. An unstarted or
                // unfinished entry is returned whatever its level.
                return queueItem;
            }

            // 尚未完成加载
            if (!queueItem.loader.loadFinished) {
                return queueItem;
            }

            // maxLevel of 0 or less, such as NO_INDEX, disables the cutoff.
            if (maxLevel > 0 && queueItem.level > maxLevel) {
                // 超出最大等级，停止查找
                AdLogger.info(placementId, channelTag + StringDecoder.decode(""));
                return null;
            }
        }
        return null;
    }

    /**
     * 判断渠道是否已加载。
     * @param adLoader
     * @return
     */
    public boolean hasLoaded(AdLoader adLoader) {
        // Identity is the cache key, so two loader objects with equal keys count as one.
        return loadedKeys.contains(adLoader.getCacheKey());
    }

    /**
     * 不带加载器信息地请求加载。
     */
    @Override
    public void requestLoadAll() {
        // A null key also suppresses the request log lines in requestLoad.
        requestLoad(null, NO_INDEX);
    }

    /**
     * 将加载器加入队列。
     * @param adLoader
     * @param isBlock
     */
    public void enqueueLoader(AdLoader adLoader, boolean isBlock) {
        if (hasLoaded(adLoader)) {
            return;
        }
        // The key is recorded before the loader goes to its channel, so a repeated call with the
        // same key returns early; clearAll and destroy empty this set.
        loadedKeys.add(adLoader.getCacheKey());
        getChannel(adLoader).addLoader(adLoader, isBlock);
        // arg1 carries the addition type and arg2 the priority; the handler uses arg2 only for
        // block-type additions.
        handler.obtainMessage(MSG_CHECK, isBlock ? LOAD_TYPE_BLOCK : LOAD_TYPE_NORMAL, adLoader.priority, adLoader.getSourceId()).sendToTarget();
    }

    /**
     * 根据已成功加载渠道的等级，寻找加载范围。
     * @return 加载范围的起始等级和结束等级
     */
    @WorkerThread
    public int[] findLoadRange() {
        int[] range = new int[2];

        // 已成功加载渠道的等级，以及下一个待加载的渠道
        int y = findReadyPriority();
        // y limits pickNextLoader only once some loader has succeeded.
        QueueItem maxPriorityQueueItem = pickNextLoader(y);

        // 如果没有可加载的渠道，则返回 null
        if (maxPriorityQueueItem == null) {
            if (AdLogger.isEnabled()) {
                int i = y;
                if (y == NO_INDEX) {
                    // With nothing ready, the last queue entry's level is used only for the
                    // warning text.
                    i = loaderQueue.get(loaderQueue.size() - 1).level;
                }
                String ele = y > 0 ? (StringDecoder.decode("") + i + StringDecoder.decode("")) : StringDecoder.decode("");
                AdLogger.warn(placementId, channelTag + ele + StringDecoder.decode(""));
            }
            return null;
        }

        if (y > 0) {
            // Once a loader has succeeded at level y, the range runs from the candidate's level up
            // to y. Example: candidate level 1 and y = 3 give [1, 3], so higher levels are not
            // started.
            range[0] = maxPriorityQueueItem.level;
            range[1] = y;
            // 返回可加载的范围
            return range;
        }

        int i1 = maxPriorityQueueItem.level;

        // 从当前渠道的等级开始，根据本地配置的数量确定唤起范围
        AdConfig5 AdConfig5 = PositionConfigCache.getSourceList();
        // parallelCount from the cached position config sets the window width, defaulting to 3
        // when no config is cached.
        int z = (AdConfig5 != null) ? AdConfig5.parallelCount : 3;
        int maxLevel = maxPriorityQueueItem.level + z;
        // 与队列中最后一个渠道的等级比较取最小值
        int i2 = loaderQueue.get(loaderQueue.size() - 1).level;
        // The last entry's level is taken as the queue's top level. Example: candidate level 2 and
        // width 3 give 5; if the last entry has level 4, the range becomes [2, 4].
        maxLevel = Math.min(i2, maxLevel);

        if (AdLogger.isEnabled()) {

            String message = channelTag + StringDecoder.decode("") + maxPriorityQueueItem.loader.getSourceId() + StringDecoder.decode("") + maxPriorityQueueItem.loader.getSourceName() + StringDecoder.decode("") + i1 + StringDecoder.decode("") + z + StringDecoder.decode("") + i1 + StringDecoder.decode("") + maxLevel + StringDecoder.decode("");
            AdLogger.debug(placementId, message);
        }

        // 返回可加载的范围
        range[0] = i1;
        range[1] = maxLevel;
        return range;
    }

    /**
     * 设置渠道名称。
     * @param string
     */
    @Override
    public void setSourceName(String string) {
        // Used only in updateQueue's stop log message.
        this.sourceName = string;
    }

}
