/*
 * Immutable value that holds a start time, an end time and an active flag, each stored exactly as
 * passed in.
 */
package unnamed;

public class RangeInfo {
   public final long endTime;
   public final long startTime;
   public final boolean isActive;

   public RangeInfo(long starttime, long endtime, boolean isactive) {
      this.startTime = starttime;
      this.endTime = endtime;
      this.isActive = isactive;
   }
}
