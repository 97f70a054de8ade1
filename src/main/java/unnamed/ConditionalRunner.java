/*
 * Runs a provider's task either inline on the calling thread or on a background executor that uses
 * the injected scheduler.
 */
package unnamed;

import javax.inject.Provider;

public class ConditionalRunner {
   private final Scheduler scheduler;

   ConditionalRunner(Scheduler scheduler) {
      this.scheduler = scheduler;
   }

   public void run(Provider task, boolean isBackground) {
      if (isBackground) {
         BackgroundExecutor.execute(this.scheduler, task::get);
      } else {
         task.get();
      }
   }
}
