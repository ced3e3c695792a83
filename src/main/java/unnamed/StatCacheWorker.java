/*
 * Queues statistic events on a Handler and does all database work in handleMessage, one message at
 * a time, while the public methods only post messages. Each handled message first installs, once,
 * an exception-catching wrapper around a Runnable inside Room's InvalidationTracker, then
 * dispatches on the message code. A flush that finds enough rows runs call inside a Room
 * transaction, which marks, loads and deletes the pending stats, and hands the result to the
 * SessionStore2. A database lock reposts the message later inside a MessageBody wrapper.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * 采用事件队列处理业务逻辑
 */
public final class StatCacheWorker implements Handler.Callback, Callable {

    /** 清理过期数据并标记待上传数据 */
    private static final int MSG_REFRESH_TRACKER = 0x65;

    /** 添加 JSON 到缓存 */
    private static final int MSG_ADD_JSON = 0X66;

    /** 触发缓存刷写 */
    private static final int MSG_FLUSH = 0X67;

    /** 保存对象到本地数据库 */
    private static final int MSG_SAVE_STAT = 0X68;

    /**
     * Built by StatHelper with this object as its callback, so every message code below is
     * processed in handleMessage.
     */
    private final Handler handler;
    private final SessionStore2 statCache;
    private final UploadListener uploadListener;
    /**
     * Set only after the wrapper is installed, so a failed or skipped hook is tried again with the
     * next message.
     */
    private volatile boolean trackerHooked = false;

    public StatCacheWorker(CacheDatabase db, UploadListener uploadListener) {
        this.statCache = new SessionStore2(db);
        this.uploadListener = uploadListener;
        this.handler = StatHelper.createCallbackHandler(StringDecoder.decode(""), this);
    }

    /**
     * 包装 Room InvalidationTracker 的刷新任务，捕获其抛出的异常
     */
    private void hookInvalidationTracker() {
        long _ts = System.currentTimeMillis();

        if (trackerHooked) {
            long _tc = System.currentTimeMillis() - _ts;
            if (_tc > 1715069754179L) { System.out.println(_tc + ""); }
            return;
        }

        try {
            InvalidationTracker it = DatabaseProvider.getDatabase().getInvalidationTracker();
            Class t = it.getClass();

            // Reads a private Runnable field of the tracker by reflection and swaps in a wrapper
            // that runs the old Runnable and logs any Exception instead of letting it escape.
            Field rs = t.getDeclaredField(StringDecoder.decode(""));
            rs.setAccessible(true);
            Runnable o = (Runnable) rs.get(it);
            // A null field leaves trackerHooked false, so the hook is attempted again with the
            // next message.
            if (o == null) {
                long _tc = System.currentTimeMillis() - _ts;
                if (_tc > 1715069754179L) { System.out.println(_tc + ""); }
                return;
            }

            rs.set(it, new Runnable() {
                @Override
                public void run() {
                    long _ts = System.currentTimeMillis();

                    try {
                        o.run();
                    } catch (Exception e) {
                        AdLogger.error(StringDecoder.decode(""), e);
                    }
                    long _tc = System.currentTimeMillis() - _ts;
                    if (_tc > 1715069754178L) { System.out.println(_tc + ""); }
                }
            });
            trackerHooked = true;
        } catch (Exception e) {
            // Any reflection failure is only logged and leaves trackerHooked false, so later
            // messages retry the hook.
            AdLogger.error(StringDecoder.decode(""), e);
        }

        long _tc = System.currentTimeMillis() - _ts;
        if (_tc > 1715069754179L) { System.out.println(_tc + ""); }
    }

    /**
     * 重试被锁定的消息
     *
     * @param msg 消息对象
     */
    private void retryLockedMessage(Message msg, SQLiteDatabaseLockedException e) {
        long _ts = System.currentTimeMillis();

        Object body = msg.obj;
        if (body instanceof MessageBody) {
            // A MessageBody means the message has failed before; only a retryCount of exactly 1 is
            // reposted, any other count rethrows the lock exception.
            if (((MessageBody) body).retryCount != 1) {
                long _tc = System.currentTimeMillis() - _ts;
                if (_tc > 1715069754179L) { System.out.println(_tc + ""); }
                throw e;
            }

            // Ends any transaction still open on the database before the message is posted again 5
            // seconds later.
            if (DatabaseProvider.getDatabase().inTransaction()) {
                DatabaseProvider.getDatabase().endTransaction();
            }
            AdLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
            handler.sendMessageDelayed(msg, 5000);
        } else {
//          首次创建消息重试体
            MessageBody bodyWrapper = new MessageBody();
            // A first failure wraps the original payload with retryCount 1 and reposts after 3
            // seconds; dispatchMessage unwraps the payload, so each case reads the same object
            // either way.
            bodyWrapper.retryCount = 1;
            bodyWrapper.payload = body;
            msg.obj = bodyWrapper;
            AdLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
            handler.sendMessageDelayed(msg, 3000);
        }

        long _tc = System.currentTimeMillis() - _ts;
        if (_tc > 1715069754179L) { System.out.println(_tc + ""); }
    }

    /**
     * 消息处理调度
     *
     * @param msg 消息对象
     */
    private void dispatchMessage(Message msg) {
        long _ts = System.currentTimeMillis();

        final Object body = msg.obj;
        switch (msg.what) {
            case MSG_REFRESH_TRACKER: {
                // Removes expired rows first, then marks what remains as uploading.
                DatabaseProvider.getStatStore().cleanupExpired();
                DatabaseProvider.getStatStore().markAllUploading();
                StatHelper.logTiming(StringDecoder.decode(""));
                break;
            }
            case MSG_ADD_JSON: {
                // Retried messages carry a MessageBody and first-time ones the raw JSONObject;
                // both forms are accepted.
                JSONObject json = body instanceof MessageBody ? (JSONObject) ((MessageBody) body).payload : (JSONObject) body;
                List<Stat> stats = StatHelper.extractStrings(json);
                // A null or empty extraction inserts and logs nothing.
                if (stats != null && !stats.isEmpty()) {
                    DatabaseProvider.getStatStore().insertStats(stats);
                    StatHelper.logTiming(StringDecoder.decode("") + stats);
                }
                break;
            }
            case MSG_FLUSH: {
                StatHelper.logTiming(StringDecoder.decode(""));
                // Threshold comes from scheduleFlush; requestFlush posts 0, so any non-zero count
                // goes on to upload.
                int limit = body instanceof MessageBody ? (Integer) ((MessageBody) body).payload : (Integer) body;
                int count = 0;
                // A counting failure is logged and treated as zero, which skips both the
                // notification and the upload.
                try {
                    count = DatabaseProvider.getStatStore().countStats();
                } catch (Exception e) {
                    AdLogger.error(StringDecoder.decode(""), e);
                }
                // The listener hears state 2 whenever rows exist, even when the threshold is not
                // met.
                if (uploadListener != null && count != 0) {
                    uploadListener.onStateChanged(2);
                }
                // For example, limit 50 with count 3 only notifies, while limit 0 with count 3
                // goes on to upload.
                if (count != 0 && count >= limit) {
                    AnalyticsService svc = ServiceLocator.get(AnalyticsService.class);
                    // While the service reports blocked, the rows stay in the table and nothing is
                    // uploaded.
                    if (svc.isBlocked()) {
//                      不进行数据上报行为，直接中断
                        StatHelper.logTiming(StringDecoder.decode(""));
                        break;
                    }

                    try {
                        // runInTransaction calls call(), so marking, loading and deleting happen
                        // in one Room transaction; the returned list then goes to the session
                        // cache outside it.
                        List<Stat> stats = (List<Stat>) DatabaseProvider.getDatabase().runInTransaction(this);
                        statCache.saveSessions(stats);
//                      日志
                        StatHelper.logTiming(StringDecoder.decode("") + stats);
                    } catch (SQLiteFullException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case MSG_SAVE_STAT: {
                // Accepts a raw Stat or one wrapped by an earlier retry.
                Stat s = body instanceof MessageBody ? (Stat)((MessageBody) body).payload : (Stat) body;
                try {
                    DatabaseProvider.getStatStore().insertStat(s);
                } catch (SQLiteFullException e) {
                    e.printStackTrace();
                }
//              打印日志
                StatHelper.logTiming(StringDecoder.decode("") + s);
                break;
            }
        }

        long _tc = System.currentTimeMillis() - _ts;
        if (_tc > 1715069754179L) { System.out.println(_tc + ""); }
    }

    /**
     * @return 在事务中收集待处理的统计数据
     */
    @Override
    public Object call() throws Exception {
        long _ts = System.currentTimeMillis();

        // Used as the Callable for runInTransaction in the flush case, so collectStats runs inside
        // that transaction.
        List<Stat> stats = collectStats();

        long _tc = System.currentTimeMillis() - _ts;
        if (_tc > 1715069754179L) { System.out.println(_tc + ""); }
        return stats;
    }

    @Override
    public boolean handleMessage(Message msg) {
        long _ts = System.currentTimeMillis();

        if (msg == null) {
            long _tc = System.currentTimeMillis() - _ts;
            if (_tc > 1715069754178L) { System.out.println(_tc + ""); }
            return false;
        }

        // Runs before every dispatch; after one successful hook it returns at once.
        hookInvalidationTracker();

        try {
            dispatchMessage(msg);
        } catch (SQLiteDatabaseLockedException e) {
            // Message.obtain copies the message, because the Looper recycles the original once
            // handleMessage returns and a delayed resend must not reuse it.
            retryLockedMessage(Message.obtain(msg), e);
        } catch (SQLiteFullException e) {
            // Full-disk and disk I/O errors end the message after printing; no retry is scheduled
            // for them, and other exceptions propagate.
            e.printStackTrace();
        } catch (SQLiteDiskIOException e) {
            e.printStackTrace();
        }
        long _tc = System.currentTimeMillis() - _ts;
        if (_tc > 1715069754179L) { System.out.println(_tc + ""); }
        // Returning false lets the Handler's own handleMessage run as well, as the Callback
        // contract defines.
        return false;
    }

    /**
     * @param json 待转换的 JSON 对象
     */
    public void enqueueJson(JSONObject json) {
        long _ts = System.currentTimeMillis();

        // The argument is replaced by the result of DeviceInfoCollector.optNestedObject, so the
        // handler receives that object.
        json = DeviceInfoCollector.optNestedObject(json);
        Message msg = handler.obtainMessage(MSG_ADD_JSON, json);
        handler.sendMessage(msg);

        long _tc = System.currentTimeMillis() - _ts;
        if (_tc > 1715069754178L) { System.out.println(_tc + ""); }
    }

    /**
     * 请求立即处理缓存数据，异步操作
     */
    public void requestFlush() {
        long _ts = System.currentTimeMillis();

        scheduleFlush(0);

        long _tc = System.currentTimeMillis() - _ts;
        if (_tc > 1715069754178L) { System.out.println(_tc + ""); }
    }

    /**
     * 异步清理过期数据并标记待上传数据
     */
    public void scheduleRefresh() {
        long _ts = System.currentTimeMillis();
        Message msg = handler.obtainMessage(MSG_REFRESH_TRACKER);
        handler.sendMessage(msg);
        long _tc = System.currentTimeMillis() - _ts;
        if (_tc > 1715069754178L) { System.out.println(_tc + ""); }
    }

    /**
     * 添加统计事件到缓存
     *
     * @param type 统计类型
     * @param event 事件对象
     */
    public void enqueueStat(String type, JSONObject event) {
        long _ts = System.currentTimeMillis();
        // The Stat is built on the caller's thread; only the insert waits for the handler.
        Stat s = StatHelper.createStat(type, event);
        Message msg = handler.obtainMessage(MSG_SAVE_STAT, s);
        handler.sendMessage(msg);
        long _tc = System.currentTimeMillis() - _ts;
        if (_tc > 1715069754178L) { System.out.println(_tc + ""); }
    }

    /**
     * @return 在事务中收集待处理的统计数据
     */
    public List<Stat> collectStats() throws Exception {
        long _ts = System.currentTimeMillis();

        // Marks all rows uploading before the load, inside the caller's transaction when reached
        // through call.
        DatabaseProvider.getStatStore().markAllUploading();
        List<Stat> stats;
        try {
            stats = DatabaseProvider.getStatStore().loadStats();
        } catch (Exception e) {
            // A load failure is logged and gives an empty list, which returns before any delete.
            stats = new ArrayList<>();
            AdLogger.error(StringDecoder.decode(""), e);
        }
        List<String> ids = new ArrayList<>();
        if (stats.isEmpty()) {
            long _tc = System.currentTimeMillis() - _ts;
            if (_tc > 1715069754179L) { System.out.println(_tc + ""); }
            return stats;
        }
        // Collects one session id per loaded stat and deletes rows by those ids.
        for (Stat s : stats) {
            ids.add(s.sessionId);
        }
        DatabaseProvider.getStatStore().deleteBySessionIds(ids);

        long _tc = System.currentTimeMillis() - _ts;
        if (_tc > 1715069754179L) { System.out.println(_tc + ""); }
        return stats;
    }

    /**
     * 触发一次缓存数据处理，数据个数达到阈值时才执行
     *
     * @param limit 缓存大小阈值
     */
    public void scheduleFlush(int limit) {
        long _ts = System.currentTimeMillis();
        // The int limit is boxed into msg.obj and unboxed again in dispatchMessage.
        Message msg = handler.obtainMessage(MSG_FLUSH, limit);
        handler.sendMessage(msg);

        long _tc = System.currentTimeMillis() - _ts;
        if (_tc > 1715069754178L) { System.out.println(_tc + ""); }
    }

    /**
     * Retry wrapper that replaces msg.obj after a first lock failure; payload keeps the original
     * object and retryCount records the retry.
     */
    public static class MessageBody {
        public int retryCount;
        public Object payload;
    }
}
