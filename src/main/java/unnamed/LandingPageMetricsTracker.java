/*
 * Times how long a landing page takes to reach three milestones, keeping one timer per milestone
 * in a map. startPageTiming registers fresh timer spans named after the page and starts them,
 * onLifecycleEvent stops the timer for one milestone, and clearMetrics finishes and drops them
 * all. The public methods are synchronized because they share the map and the registry. Starting a
 * page again finishes and replaces the earlier timers, so only the latest page is tracked.
 */
package unnamed;

import android.util.Log;

import com.twitter.util.user.UserIdentifier;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public class LandingPageMetricsTracker {
   /**
    * Read once at class load, so a later change of log level does not toggle the debug lines.
    */
   private static final boolean LOGGABLE = Log.isLoggable("LandingPage", 3);
   private final MetricsRegistry analytics;
   private final Map<LandingPageMetricsTracker.LandingPageMetric, MetricTimer> timers;

   LandingPageMetricsTracker(MetricsRegistry analytics) {
      this.analytics = analytics;
      this.timers = ItemBinderMatchers.<LandingPageMetricsTracker.LandingPageMetric, MetricTimer>mapBuilder().build();
   }

   private void startMetric(LandingPageMetricsTracker.LandingPageMetric metric, String prefix, UserIdentifier userIdentifier, String traceId) {
      // put returns the timer this milestone held before, which is finished here so a restarted
      // page leaves no stale timer registered.
      this.finishMetric(this.timers.put(metric, this.createMetric(prefix + ":" + metric, userIdentifier, traceId)));
   }

   private MetricSpan createMetric(String name, UserIdentifier userIdentifier, String traceId) {
      // Any span the registry already holds under this name is finished first; names look like
      // home:meaningful_content for page home.
      this.finishMetric((MetricSpan)ObjectUtils.cast(this.analytics.getMetric(name)));
      MetricSpan metric = new MetricSpan(name, MetricType.TIMER, name, this.analytics);
      metric.setCategory("LandingPage");
      metric.setUserIdentifier(userIdentifier);
      metric.setExtras("{\"trace-id\":\"" + traceId + "\"}");
      this.analytics.register(metric);
      return metric;
   }

   private void finishMetric(MetricTimer timer) {
      if(timer != null) {
         this.analytics.remove(timer);
         timer.release();
      }

   }

   private void startMetrics (String prefix) {
      UserIdentifier userIdentifier = UserIdentifier.getCurrent();
      // One trace id per page start, shared by all three metrics.
      String traceId = StringUtilsKt.randomHex(16);
      this.startMetric(LandingPageMetricsTracker.LandingPageMetric.FIRST_MEANINGFUL_CONTENT, prefix, userIdentifier, traceId);
      this.startMetric(LandingPageMetricsTracker.LandingPageMetric.CONTENT_LOADED, prefix, userIdentifier, traceId);
      this.startMetric(LandingPageMetricsTracker.LandingPageMetric.MEDIA_LOADED, prefix, userIdentifier, traceId);
   }

   public synchronized void clearMetrics() {
      if(LOGGABLE) {
         Logger7.debug("LandingPage", String.format(Locale.US, "%s clearing tracked metrics.", new Object[]{LandingPageMetricsTracker.class.getSimpleName()}));
      }

      Iterator<MetricTimer> iterator = this.timers.values().iterator();

      while(iterator.hasNext()) {
         MetricTimer timer = iterator.next();
         this.finishMetric(timer);
      }

      // finishMetric leaves the map untouched, so the map is cleared only after every timer is
      // finished.
      this.timers.clear();
   }

   public synchronized void onLifecycleEvent(LandingPageMetricsTracker.LandingPageMetric landingPageMetric) {
      if(LOGGABLE) {
         Logger7.debug("LandingPage", String.format(Locale.US, "%s lifecycle event %s", new Object[]{LandingPageMetricsTracker.class.getSimpleName(), landingPageMetric}));
      }

      MetricTimer timer = this.timers.get(landingPageMetric);
      // A milestone with no timer, as after clearMetrics or before any page started, is ignored.
      if(timer != null) {
         timer.stopTiming();
      }

   }

   public synchronized void startPageTiming(String pageDestination) {
      if(LOGGABLE) {
         Logger7.debug("LandingPage", String.format(Locale.US, "%s starting timing for page %s.", new Object[]{LandingPageMetricsTracker.class.getSimpleName(), pageDestination}));
      }

      this.startMetrics(pageDestination);
      // After startMetrics the map holds exactly the three milestones, and each is started here.
      Iterator<MetricTimer> iterator = this.timers.values().iterator();

      while(iterator.hasNext()) {
         MetricTimer timer = iterator.next();
         timer.startTiming();
      }

   }

   /**
    * toString supplies the suffix used in metric names, for example home plus CONTENT_LOADED gives
    * home:content_loaded.
    */
   public static enum LandingPageMetric {
      FIRST_MEANINGFUL_CONTENT {
         public String toString() {
            return "meaningful_content";
         }
      },
      CONTENT_LOADED {
         public String toString() {
            return "content_loaded";
         }
      },
      MEDIA_LOADED {
         public String toString() {
            return "media_loaded";
         }
      };
   }
}
