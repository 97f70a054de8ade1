/*
 * Builds the ad-identifier query parameter asynchronously, or fails at once when a flag turns the
 * feature off. When enabled, fetchAdId checks Play Services availability, starts a background
 * fetch task that is handed the result future, and chains three stages onto that future. The first
 * stage turns the fetched value into the parameter on the injected executor. The second bounds the
 * chain by a timeout read from a flag, using the scheduler. The third replaces any Throwable with
 * the output of AdIdFallback. The providers, executors and scheduler are all supplied once through
 * the constructor.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class AdIdParamProvider implements QueryParamProvider {
   public final AdConfigProvider configProvider;
   public final Context context;
   public final ScheduledExecutorService scheduler;
   public final Executor executor;
   public final boolean adIdEnabled;
   public final boolean fallbackEnabled;

   @Override
   public final int getPriority() {
      return 40;
   }

   /**
    * The int argument is discarded, and the AdBackgroundExecutor is kept only through its Executor
    * type, for the transform and fallback stages.
    */
   public AdIdParamProvider(AdConfigProvider configProvider, Context context, ScheduledExecutorService scheduler, AdBackgroundExecutor executor, int ignored, boolean adIdEnabled, boolean fallbackEnabled) {
      this.configProvider = configProvider;
      this.context = context;
      this.scheduler = scheduler;
      this.executor = executor;
      this.adIdEnabled = adIdEnabled;
      this.fallbackEnabled = fallbackEnabled;
   }

   @Override
   public final ResultFuture fetchAdId() {
      BooleanFlag enabledFlag = AdFlags.AD_ID_QUERY_PARAM_ENABLED;
      FlagStore flagStore = FlagStore.INSTANCE;
      // The flag value is unboxed straight from the shared FlagStore map, so a missing entry ends
      // in a NullPointerException instead of the failed future below.
      if(!((Boolean)flagStore.values.get(enabledFlag)).booleanValue()) {
         Exception error = new Exception("Did not ad Ad ID into query param.");
         return new FailedResultFuture(error);
      } else {
         // The result is discarded; the call only makes a null configProvider throw before any
         // work starts.
         this.configProvider.getClass();
         AdIdResultFuture adIdFuture = new AdIdResultFuture();
         AdClient client = AdClientRegistry.INSTANCE.client;
         PlayServicesAvailability availability = PlayServicesAvailability.INSTANCE;
         Context context = this.context;
         // Only statuses 0 and 2 count as available: status 2 keeps available at 1, while status 1
         // or any other non-zero value sets it to 0 and no fetch is started.
         int status = availability.checkAvailability(context, 12451000);
         byte available = 1;
         if(status != 0) {
            if(status == 2) {
               available = 1;
            } else {
               available = 0;
            }
         }

         if(available != 0) {
            // The fetch runs on the shared AdExecutors.BACKGROUND executor rather than
            // this.executor. When no task is started here, the shown code gives adIdFuture nothing
            // to complete it, so the timeout and fallback stages decide the result.
            Executor background = AdExecutors.BACKGROUND;
            AdIdFetchTask fetchTask = new AdIdFetchTask(context, adIdFuture);
            background.execute(fetchTask);
         }

         FluentResultFuture fluentFuture = FluentResultFuture.from(adIdFuture);
         AdIdParamFunction paramFunction = new AdIdParamFunction(1, this);
         Executor executor = this.executor;
         // The conversion of the fetched value into a parameter runs on this provider's executor,
         // not on the background executor that did the fetch.
         TransformingFuture transformed = ResultFutures.transform(fluentFuture, paramFunction, executor);
         LongFlag timeoutFlag = AdFlags.AD_ID_TIMEOUT_MILLIS;
         // The timeout is read in milliseconds on every call, so a changed flag takes effect on
         // the next fetch.
         Long timeout = (Long)flagStore.values.get(timeoutFlag);
         TimeUnit unit = TimeUnit.MILLISECONDS;
         ScheduledExecutorService scheduler = this.scheduler;
         FluentResultFuture timed = (FluentResultFuture)ResultFutures.withTimeout(transformed, timeout, unit, scheduler);
         AdIdFallback fallback = new AdIdFallback(this);
         // Catching Throwable covers the timeout and any failure from the fetch or the transform,
         // so callers get the fallback result instead of an exception.
         return ResultFutures.catching(timed, Throwable.class, fallback, executor);
      }
   }
}
