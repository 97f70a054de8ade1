/*
 * Keeps TimedMetric objects by key, passes metric events to its listeners and stores persistent
 * metrics in the metrics SharedPreferences file. Writing happens only while enabled and not muted.
 * Enabled follows app visibility: it turns off when the app becomes visible, and it turns back on,
 * flushing every persistent metric, when the app is hidden. Muting drops events, empties the map
 * and the preferences, and makes register stop storing metrics.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Comparator;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class MetricsRegistry implements MetricsStore, MetricListener {

   private final Context context;
   private final SharedPreferences preferences;
   private boolean enabled = true;
   private boolean muted = false;
   private final Set<MetricListener> listeners;
   private final Map<String, TimedMetric> metricsByKey = new ConcurrentHashMap<>();
   private final Comparator<TimedMetric> metricComparator = (a, b) -> compareMetrics(a, b);

   public MetricsRegistry(
         final Context context,
         ApplicationManager applicationManager,
         Set<MetricListener> additionalListeners,
         CompletableAction cb)
   {
      // A HashSet ignores a listener added twice and notifies listeners in no set order.
      this.listeners = new HashSet<>();
      this.context = context;
      this.preferences = context.getSharedPreferences("metrics", Context.MODE_PRIVATE);
      // The visibility subscription's dispose is handed to cb.onCompleteRun; each change then
      // flips enabled through onVisibilityChanged.
      cb.onCompleteRun(applicationManager.getLifecycle().observeVisibilityChanges().subscribe(visible -> this.onVisibilityChanged(visible))::dispose);
      for (MetricListener listener : additionalListeners) {
         this.addListener(listener);
      }
   }

   private void setEnabled(boolean enabled)
   {
      this.enabled = enabled;
      if (enabled) {
         this.flushEnabled();
      }
   }

   public static MetricsRegistry getInstance(){
      return MetricsObjectSubgraph.get().getMetricsRegistry();
   }

   private static int compareMetrics(TimedMetric a, TimedMetric b) {
      return a.sortOrder < b.sortOrder? -1 : 1;
   }

   private void onVisibilityChanged(Boolean visible) throws Exception {
      // Example: going to the background calls setEnabled(true), which flushes every stored
      // persistent metric; coming back pauses further writes.
      if (visible) {
         setEnabled(false);
      } else {
         setEnabled(true);
      }
   }

   @Override
   public void report(TimedMetric metric)
   {
      onMetric(metric);
   }

   @Override
   public void unregister(TimedMetric metric)
   {
      // Removal and clearing of stored prefs happen even while muted or disabled, unlike persist.
      metricsByKey.remove(metric.key);
      if (metric.persistent) {
         SharedPreferences.Editor editor = preferences.edit();
         metric.removeFrom(editor);
         editor.apply();
      }
   }

   @Override
   public SharedPreferences getPreferences()
   {
      return this.preferences;
   }

   @Override
   public void persist(TimedMetric metric)
   {
      if (metric.persistent && this.enabled && !this.muted) {
         SharedPreferences.Editor editor = this.preferences.edit();
         metric.writeTo(editor);
         // apply() commits to memory at once and writes to disk asynchronously.
         editor.apply();
      }
   }

   @Override
   public void onMetric(MetricType type)
   {
      if (this.muted) {
         return;
      }
      for (MetricListener listener : this.listeners) {
         listener.onMetric(type);
      }
      // Reset runs after all listeners return, so they must read the metric's values during
      // onMetric.
      if (type instanceof TimedMetric) {
         ((TimedMetric) type).reset();
      }

   }

   public void addListener(MetricListener listener)
   {
      this.listeners.add(listener);
   }

   public void clearMetrics()
   {
      this.metricsByKey.clear();
   }

   void clearPreferences() {
      this.preferences.edit().clear().apply();
   }

   public synchronized void setMuted(final boolean muted)
   {
      this.muted = muted;
      // Unmuting restores nothing; metrics offered to register while muted were never stored and
      // must register again.
      if (muted) {
         this.clearMetrics();
         this.clearPreferences();
      }
   }

   public Context getContext(){
      return context;
   }

   public TimedMetric getMetric(String name)
   {
      return metricsByKey.get(name);
   }

   public void flushEnabled() {
      if (!this.enabled || muted) {
         return;
      }
      for (String key : metricsByKey.keySet()) {
         TimedMetric metric = metricsByKey.get(key);
         // Weakly consistent iteration may see a key whose entry was removed since, hence the null
         // check.
         if (metric != null && metric.persistent) {
            persist(metric);
         }
      }
   }

   public TimedMetric register(TimedMetric proposed)
   {
      if (muted) {
         return proposed;
      }

      // The first metric for a key wins; registering a second metric with key k returns the first
      // one, and the second is not stored.
      TimedMetric existing = metricsByKey.putIfAbsent(proposed.key, proposed);
      if (existing != null) {
         return existing;
      } else {
         return proposed;
      }
   }

}
