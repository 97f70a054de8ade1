/*
 * Converts the base latency into a score relative to the default display's refresh rate, which is
 * read once in the constructor and not updated afterwards.
 */
package unnamed;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

/**
 * Extension of LatencyMonitor that also takes the device
 * refresh rate into account
 */
public class DisplayLatencyMonitor extends LatencyMonitor
{
   private final float refreshRate;
   DisplayLatencyMonitor(final Context context, final MetricRecorder metric, final ObservedEvents observedEvents, final MonitorListener listener)
   {
      super(metric, observedEvents, listener);
      WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
      Display display = wm.getDefaultDisplay();
      refreshRate = display.getRefreshRate();
   }

   public static DisplayLatencyMonitor create(final String name, final MonitorListener listener, final Context context)
   {
      return new DisplayLatencyMonitor(context, MetricRecorder.create(name, MetricType.DEFAULT_CATEGORY, MetricsRegistry.getInstance(), true, 3), ObservedEvents.create(),  listener);
   }

   @Override
   public long computeLatency()
   {
      long latency = super.computeLatency();
      if (latency != -1) {
         // Example: latency 8 at a refresh rate of 60 gives 8 / 60 * 100 = 13.33, so 100 - 13.33
         // truncates to 86; the -1 sentinel from the superclass passes through unchanged.
         return (long)(100 - ((float)latency / refreshRate * 100));
      }
      return -1;
   }
}
