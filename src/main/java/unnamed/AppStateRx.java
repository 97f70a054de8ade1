/*
 * Static helpers over an ApplicationLifecycle that expose its background and foreground events,
 * its current state, and a stream that reduces lifecycle events to foreground flags.
 */
package unnamed;

public final class AppStateRx {
   public static io.reactivex.Observable backgroundCompletable(ApplicationLifecycle observable) {
      return observable.observeEvent(LifecycleEvent.ON_ENTER_BACKGROUND);
   }

   public static io.reactivex.Observable foregroundCompletable(ApplicationLifecycle observable) {
      return observable.observeEvent(LifecycleEvent.ON_ENTER_FOREGROUND);
   }

   public static LifecycleState currentState(ApplicationLifecycle observable) {
      return observable.getState();
   }

   /**
    * Drops every event other than entering the foreground or background, then maps the rest to a
    * Boolean: ON_ENTER_FOREGROUND emits true and ON_ENTER_BACKGROUND emits false.
    */
   public static io.reactivex.Observable foregroundStates(ApplicationLifecycle observable) {
      return observable.observeEvents().filter(e
          -> isForegroundOrBackground(e)).map(e
              -> isForeground(e));
   }

   public static boolean isForegroundOrBackground(LifecycleEvent lifeCycleEvent) throws Exception {
      return lifeCycleEvent == LifecycleEvent.ON_ENTER_FOREGROUND 
         || lifeCycleEvent == LifecycleEvent.ON_ENTER_BACKGROUND;
   }

   public static Boolean isForeground(LifecycleEvent lifeCycleEvent) throws Exception {
      return lifeCycleEvent == LifecycleEvent.ON_ENTER_FOREGROUND;
   }
}
