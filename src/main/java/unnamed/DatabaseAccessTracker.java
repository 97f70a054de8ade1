/*
 * Debug aid that records database accesses by key while the debug configuration is on. beginAccess
 * stores a record with the caller's stack in a concurrent map of active accesses. endAccess
 * removes that key and appends a new record to a ring buffer created with size 10. dump prints the
 * active records first, then the recent ones, each with time, thread, mode, key and stack. Every
 * entry point checks the flag again, so switching it off between begin and end leaves the active
 * entry in place.
 */
package unnamed;

import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DatabaseAccessTracker {

  private static final FifoBuffer<AccessRecord> recentAccesses = new RingBuffer<>(10);
  /**
   * Keyed by the caller's key, so a second beginAccess with the same key replaces the earlier
   * record.
   */
  private static final Map<Long, AccessRecord> activeAccesses = new ConcurrentHashMap<>(8);

  public static void beginAccess(long key, boolean write) {
    if(isEnabled()) {
      Thread current = Thread.currentThread();
      // The stack trace is captured at the moment of the call, and the AccessRecord constructor
      // takes the timestamp from SystemClock2.
      activeAccesses.put(key, new AccessRecord(current.getStackTrace(), current.toString(), write, key));
    }
  }

  public static void endAccess(long key, boolean write) {
    if(isEnabled()) {
      Thread current = Thread.currentThread();
      synchronized(recentAccesses) {
        // This is a new record, so its stack and timestamp describe the endAccess call, not the
        // matching begin.
        recentAccesses.add(new AccessRecord(current.getStackTrace(), current.toString(), write, key));
      }
      // Removal runs outside the lock because the map is a ConcurrentHashMap, which handles
      // concurrent updates itself.
      activeAccesses.remove(key);
    }
  }

  public static String dump() {
    StringBuilder builder = new StringBuilder();
    if(isEnabled()) {
      // ConcurrentHashMap iteration does not throw ConcurrentModificationException, so begin and
      // end calls may run while this loop is active.
      for(Map.Entry<Long, AccessRecord> dbAccesses : activeAccesses.entrySet()) {
        AccessRecord accessRecord = dbAccesses.getValue();
        builder.append(String.format(
                Locale.ENGLISH,
                "===== %s ===== \n",
                new Date(accessRecord.timestamp)));
        builder.append(String.format(
                Locale.ENGLISH,
                "%s requested %s access to DB (key = %s)\n",
                accessRecord.threadName,
                accessRecord.write ? "write" : "read",
                accessRecord.key));
        for(StackTraceElement stackTrace : accessRecord.stackTrace) {
          builder.append(String.format(
                  Locale.ENGLISH,
                  "  %s\n",
                  stackTrace));
        }
        builder.append("\n");
      }
      // The lock is held for the whole loop, so endAccess calls on other threads wait until the
      // dump is done.
      synchronized(recentAccesses) {
        for(AccessRecord accessRecord : recentAccesses) {
          builder.append(String.format(
                  Locale.ENGLISH,
                  "***** %s ***** \n",
                  new Date(accessRecord.timestamp)));
          builder.append(String.format(
                  Locale.ENGLISH,
                  "%s opened DB for %s (key = %s)\n",
                  accessRecord.threadName,
                  accessRecord.write ? "write" : "read",
                  accessRecord.key));
          for(StackTraceElement stackTrace : accessRecord.stackTrace) {
            builder.append(String.format(
                    Locale.ENGLISH,
                    "  %s\n",
                    stackTrace));
          }
          builder.append("\n");
        }
      }
    } else {
      // When debug is off, the output is only this one line, even if records were kept while it
      // was on.
      builder.append("No successful access entries found");
    }
    return builder.toString();
  }

  public static boolean isEnabled() { return ConfigProvider7.get().isDebugEnabled(); }

  private static class AccessRecord {
    public final StackTraceElement[] stackTrace;
    public final String threadName;
    public final boolean write;
    public final long timestamp;
    public final long key;

    AccessRecord(StackTraceElement[] stackTrace, String threadName, boolean write, long key) {
      this.stackTrace = stackTrace;
      this.threadName = threadName;
      this.write = write;
      // dump passes this value to new Date, which reads it as milliseconds since the epoch.
      this.timestamp = SystemClock2.getInstance().now();
      this.key = key;
    }
  }
}
