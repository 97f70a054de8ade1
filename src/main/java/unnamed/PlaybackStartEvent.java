/*
 * Analytics event named playback_start that carries one timestamp, with equality and hashing based
 * only on that timestamp.
 */
package unnamed;

public class PlaybackStartEvent extends BaseAnalyticsEvent implements EventTag, ScribeEvent {
   public final long timestamp;

   public PlaybackStartEvent(long timestamp) {
      super("playback_start");
      this.timestamp = timestamp;
   }

   /**
    * Same-class events are equal exactly when their timestamps match; the event name held by the
    * base class is not compared.
    */
   public boolean equals(Object obj) {
      boolean equal = true;
      if(this == obj) {
         return true;
      } else if(obj != null && this.getClass() == obj.getClass()) {
         PlaybackStartEvent event = (PlaybackStartEvent)obj;
         boolean result;
         if(this.timestamp == event.timestamp) {
            result = equal;
         } else {
            result = false;
         }

         return result;
      } else {
         return false;
      }
   }

   public int hashCode() {
      return ObjectUtils.hashLong(this.timestamp);
   }
}
