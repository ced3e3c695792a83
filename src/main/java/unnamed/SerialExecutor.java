/*
 * Holds tasks, each paired with the Executor that should run it, until runQueue is called, then
 * hands them over in the order they were added. execute pushes onto a linked stack under the
 * object's lock. runQueue sets isRunning, takes the whole stack in one locked step, reverses it
 * and dispatches each entry. isRunning is never reset, so later tasks are dispatched at once and
 * the queue is drained only once.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.util.concurrent.ElementTypesAreNonnullByDefault;
import com.google.errorprone.annotations.concurrent.GuardedBy;

import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.CheckForNull;

@ElementTypesAreNonnullByDefault
@GwtIncompatible
public final class SerialExecutor {
  private static final Logger logger = Logger.getLogger(SerialExecutor.class.getName());

  /**
   * Node of the pending stack; next points to the task added just before this one.
   */
  public static final class QueuedTask {

    public final Runnable task;

    public final Executor executor;

    @CheckForNull
    public QueuedTask next;

    public QueuedTask(Runnable runnable, Executor executor, @CheckForNull QueuedTask queuedTask) {
      task = runnable;
      this.executor = executor;
      next = queuedTask;
    }
  }

  @CheckForNull
  @GuardedBy("this")
  private QueuedTask queueHead;

  @GuardedBy("this")
  private boolean isRunning;

  private static void executeSafely(Runnable runnable, Executor executor) {
    try {
      executor.execute(runnable);
    } catch (RuntimeException e) {
      Logger log = logger;
      Level level = Level.SEVERE;
      String runnableText = String.valueOf(runnable);
      String executorText = String.valueOf(executor);
      // 57 is the length of the two fixed message pieces (42 plus 15), so the builder is sized to
      // the full text.
      int i = runnableText.length() + 57;
      StringBuilder sb = new StringBuilder(i + executorText.length());
      sb.append("RuntimeException while executing runnable ");
      sb.append(runnableText);
      sb.append(" with executor ");
      sb.append(executorText);
      log.log(level, sb.toString(), e);
    }
  }

  public void runQueue() {
    QueuedTask pending;
    QueuedTask reversed;
    synchronized (this) {
      if (isRunning) {
        return;
      }
      // Setting the flag and detaching the list in one locked block means any later execute call
      // dispatches directly and cannot strand a task.
      isRunning = true;
      pending = queueHead;
      reversed = null;
      queueHead = null;
    }
    // Reverse the list so tasks run in the order they were added.
    while (pending != null) {
      QueuedTask nextTask = pending.next;
      pending.next = reversed;
      reversed = pending;
      pending = nextTask;
    }
    while (reversed != null) {
      executeSafely(reversed.task, reversed.executor);
      reversed = reversed.next;
    }
  }

  public void execute(Runnable runnable, Executor executor) {
    Preconditions.checkNotNull(runnable, "Runnable was null.");
    Preconditions.checkNotNull(executor, "Executor was null.");
    synchronized (this) {
      if (!isRunning) {
        // Pushes at the head: after A, B, C the list is C, B, A, which runQueue reverses to A, B,
        // C.
        queueHead = new QueuedTask(runnable, executor, queueHead);
        return;
      }
    }
    executeSafely(runnable, executor);
  }
}
