/*
 * Static accessors that delegate to SchedulerFactory.createIo and SchedulerFactory.createMain.
 */
package unnamed;

public final class SchedulerProvider {
  public static Scheduler getIoScheduler() {
    return SchedulerFactory.createIo();
  }

  public static Scheduler getMainScheduler() {
    return SchedulerFactory.createMain();
  }
}
