/*
 * Runs background work on one shared pool of ten scheduled threads, reached through INSTANCE.
 * Callers either submit a task to run when a thread is free or schedule it after a delay.
 * DispatcherThreadFactory makes the threads, naming them with a rising counter and forcing them to
 * be non-daemon at normal priority.
 */
package com.didi.onehybrid.resource;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Dispatcher for async task.
 */
public class AsyncDispatcher {

  /** Instance. */
  public static final AsyncDispatcher INSTANCE = new AsyncDispatcher();

  /** Async executor. */
  private final ScheduledExecutorService executor =
          Executors.newScheduledThreadPool(10, new DispatcherThreadFactory());

  public void execute(Runnable runnable) {
    this.executor.execute(runnable);
  }

  /**
   * The delay is measured in the given unit; for example, 2 with SECONDS runs the task about two
   * seconds later on a pool thread.
   */
  public void schedule(Runnable runnable, long delay, TimeUnit unit) {
    this.executor.schedule(runnable, delay, unit);
  }

  /** Creates named, non-daemon threads of normal priority. */
  private static class DispatcherThreadFactory implements ThreadFactory {

    /** Thread number. */
    private final AtomicInteger threadNumber = new AtomicInteger(1);

    /** Thread group. */
    private final ThreadGroup group;

    /** Thread name prefix. */
    private static final String NAME_PREFIX = "fusion-asyn-dispatcher-";

    /** Constructor. */
    public DispatcherThreadFactory() {
      // The factory is built along with the singleton, so the group is that of the thread that
      // first initializes AsyncDispatcher.
      this.group = Thread.currentThread().getThreadGroup();
    }

    @Override
    public Thread newThread(Runnable runnable) {
      // The counter starts at 1, so threads are named with the prefix and 1, 2, 3 and onward.
      Thread thread = new Thread(this.group, runnable, NAME_PREFIX + this.threadNumber.getAndIncrement());
      if (thread.isDaemon()) {
        thread.setDaemon(false);
      }
      if (thread.getPriority() != Thread.NORM_PRIORITY) {
        thread.setPriority(Thread.NORM_PRIORITY);
      }
      return thread;
    }
  }
}
