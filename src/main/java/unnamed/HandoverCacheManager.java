/*
 * Keeps every download record in `database` and mirrors it into `cache` only for ids listed in
 * pendingIds, with a handler thread doing the hand-over. scheduleSync posts a delayed message
 * whose "what" is the id. When it fires, syncToDb copies that id's model and segments from
 * `database` to `cache`, and the id becomes pending, so later updates go to both stores. Completed
 * and error updates for an id that is not yet pending first force that copy, then drop the id from
 * pendingIds. currentId and waitingThread are the state shared between callers and the handler
 * thread.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

public class HandoverCacheManager implements DownloadDatabase {
    /**
     * "what" value reserved for wake-up messages; because scheduleSync uses the id itself as
     * "what", an id of 0 reaching the handler is treated as a wake-up and never synced.
     */
    private static final int SYNC_MESSAGE_WHAT = 0;

    /**
     * Ids whose model and segments are already copied into `cache`; the synchronized wrapper makes
     * each contains, add and remove atomic across caller threads and the handler thread.
     */
    private final List<Integer> pendingIds = Collections.synchronizedList(new ArrayList<Integer>());
    /**
     * Id the handler thread is syncing right now, or 0 when idle; callers compare against it to
     * decide whether to wait for the in-flight sync.
     */
    private AtomicInteger currentId = new AtomicInteger();
    private final CachedDownloadDatabase database = new CachedDownloadDatabase();
    private final PersistedDownloadDatabase cache = new PersistedDownloadDatabase();
    /**
     * Delay before a queued sync runs, read once from DownloadProperties when the manager is
     * built.
     */
    private final long delayMillis = DownloadProperties.getInstance().syncDelayMillis;
    private Handler handler;
    /**
     * Caller parked in waitAndSync or updateRetrying; volatile so the handler thread sees it when
     * deciding whom to unpark.
     */
    private volatile Thread waitingThread;

    public HandoverCacheManager() {
        // The thread's looper handles sync and wake-up messages one at a time, so two syncs never
        // run at once on it.
        HandlerThread thread = new HandlerThread(DownloadUtils.formatThreadName("RemitHandoverToDB"));
        thread.start();

        // Message 0 only wakes the waiting thread; any other "what" is an id to sync.
        handler = new Handler(thread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                int id = msg.what;
                if (id == SYNC_MESSAGE_WHAT) {
                    if (waitingThread != null) {
                        LockSupport.unpark(waitingThread);
                        waitingThread = null;
                    }
                    return false;
                }

                // currentId is cleared and any waiter woken in finally, so a sync that throws
                // still releases a parked caller; the id is added to pendingIds only after
                // syncToDb returns normally.
                try {
                    currentId.set(id);
                    syncToDb(id);
                    pendingIds.add(id);
                } finally {
                    currentId.set(0);
                    if (waitingThread != null) {
                        LockSupport.unpark(waitingThread);
                        waitingThread = null;
                    }
                }

                return false;
            }
        });
    }

    private boolean isNotPending(int id) {
        return !pendingIds.contains(id);
    }

    /**
     * Replaces the id's record in `cache` with the current one from `database`: the model goes
     * through updateModel, then segments are cleared and reinserted one by one so stale segments
     * don't survive.
     */
    private void syncToDb(int id) {
        if (DownloadLog.enabled) {
            DownloadLog.debug(this, "sync cache to db %d", id);
        }

        FileDownloadModel downloadModel = database.findModel(id);
        cache.updateModel(downloadModel);

        List<DownloadSegment> segments = database.findSegments(id);
        cache.clearSegments(id);
        for (DownloadSegment segment : segments) {
            cache.insertSegment(segment);
        }
    }

    /**
     * Forces the id's data into `cache` before a terminal update. removeMessages drops any delayed
     * sync still queued for this id. If the handler is syncing this id now, the caller parks; the
     * wake-up message is queued behind the running sync, and the finally block in handleMessage
     * also unparks it. Otherwise the sync runs on the caller's thread. Example: updateCompleted(7)
     * while a sync of 7 is queued but not started removes that message and runs syncToDb(7)
     * directly.
     */
    private void waitAndSync(int id) {
        handler.removeMessages(id);
        if (currentId.get() == id) {
            // waiting
            waitingThread = Thread.currentThread();
            handler.sendEmptyMessage(SYNC_MESSAGE_WHAT);
            LockSupport.park();
        } else {
            syncToDb(id);
        }
    }

    @Override
    public void clear() {
        database.clear();
        cache.clear();
    }

    /**
     * Removes from both stores whatever the pending state; the result comes from `database` only.
     */
    @Override
    public boolean remove(int id) {
        cache.remove(id);
        return database.remove(id);
    }

    @Override
    public void updateRetrying(int id, long retryingTimes) {
        database.updateRetrying(id, retryingTimes);

        // When the id isn't pending, the queued sync is cancelled; `cache` is written only after
        // waiting out a sync of this id that is already running.
        if (isNotPending(id)) {
            handler.removeMessages(id);
            if (currentId.get() == id) {
                waitingThread = Thread.currentThread();
                handler.sendEmptyMessage(SYNC_MESSAGE_WHAT);
                LockSupport.park();

                cache.updateRetrying(id, retryingTimes);
            }
        } else {
            cache.updateRetrying(id, retryingTimes);
        }

        // The cast selects List.remove(Object); remove(int) would treat the id as an index.
        pendingIds.remove((Integer) id);
    }

    /**
     * Non-terminal updates always write to `database` and reach `cache` only once the id is
     * pending.
     */
    @Override
    public void updateProgress(int id, int sofar, long writeBuffer) {
        database.updateProgress(id, sofar, writeBuffer);
        if (isNotPending(id)) return;
        cache.updateProgress(id, sofar, writeBuffer);
    }

    /**
     * Forces a sync if needed so `cache` holds the record before the error is written, then drops
     * the id from pendingIds.
     */
    @Override
    public void updateError(int id, Throwable e, long sofar) {
        database.updateError(id, e, sofar);
        if (isNotPending(id)) {
            waitAndSync(id);
        }
        cache.updateError(id, e, sofar);
        pendingIds.remove((Integer) id);
    }

    @Override
    public void updateConnection(int id, int connectionCount) {
        database.updateConnection(id, connectionCount);
        if (isNotPending(id)) return;
        cache.updateConnection(id, connectionCount);
    }

    @Override
    public void updateFileInfo(int id, String etag, long sofarBytes, long totalBytes, int connectionCount) {
        database.updateFileInfo(id, etag, sofarBytes, totalBytes, connectionCount);
        if (isNotPending(id)) return;
        cache.updateFileInfo(id, etag, sofarBytes, totalBytes, connectionCount);
    }

    @Override
    public void updateCompleted(int id, long totalBytes) {
        database.updateCompleted(id, totalBytes);
        if (isNotPending(id)) {
            waitAndSync(id);
        }
        cache.updateCompleted(id, totalBytes);
        pendingIds.remove((Integer) id);
    }

    /**
     * Unlike updateError, a failure on a non-pending id triggers no sync and leaves pendingIds
     * unchanged.
     */
    @Override
    public void updateFailure(int id, Throwable ex) {
        database.updateFailure(id, ex);
        if (isNotPending(id)) {
            return;
        }
        cache.updateFailure(id, ex);
    }

    @Override
    public void updateModel(FileDownloadModel model) {
        database.updateModel(model);
        if (isNotPending(model.getId())) return;
        cache.updateModel(model);
    }

    @Override
    public void updateTotal(int id, long total) {
        database.updateTotal(id, total);
        if (isNotPending(id)) return;
        cache.updateTotal(id, total);
    }

    @Override
    public void updateFilename(int id, long total, String filename, String targetFilename) {
        database.updateFilename(id, total, filename, targetFilename);
        if (isNotPending(id)) return;
        cache.updateFilename(id, total, filename, targetFilename);
    }

    /**
     * The snapshot is built by `cache` from `database`'s models and segments fields, read
     * directly.
     */
    @Override
    public DownloadDatabase.Snapshot getStatusSnapshot() {
        return cache.createSnapshot(database.models, database.segments);
    }

    @Override
    public void addModel(FileDownloadModel model) {
        database.addModel(model);
        if (isNotPending(model.getId())) return;
        cache.addModel(model);
    }

    @Override
    public void removeRecord(int id) {
        database.removeRecord(id);
        if (isNotPending(id)) return;
        cache.removeRecord(id);
    }

    @Override
    public void insertSegment(DownloadSegment segment) {
        database.insertSegment(segment);
        if (isNotPending(segment.getId())) return;
        cache.insertSegment(segment);
    }

    @Override
    public void clearSegments(int id) {
        database.clearSegments(id);
        if (isNotPending(id)) return;
        cache.clearSegments(id);
    }

    @Override
    public FileDownloadModel findModel(int id) {
        return database.findModel(id);
    }

    @Override
    public List<DownloadSegment> findSegments(int id) {
        return database.findSegments(id);
    }

    /**
     * Each call posts another delayed message, and duplicates for an id are removed only by
     * waitAndSync or updateRetrying; with delayMillis of 1000, calls at 0 and 500 ms give syncs at
     * 1000 and 1500 ms.
     */
    @Override
    public void scheduleSync(int id) {
        handler.sendEmptyMessageDelayed(id, delayMillis);
    }

    /**
     * Each create call builds a new manager, which starts its own handler thread.
     */
    public static class ManagerFactory implements DownloadHelper.DatabaseMaker {
        @Override
        public DownloadDatabase create() {
            return new HandoverCacheManager();
        }
    }

}
