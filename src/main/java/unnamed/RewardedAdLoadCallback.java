/*
 * Handles the result of one rewarded-ad load. On success or failure it notifies the caller's
 * listener and the loader's event listener, then records the outcome exactly once: through the
 * optional LoadReporter when the reporting flag is on, otherwise through the loader's
 * ReportCollector. Both paths run while holding the loader's monitor, so they do not interleave
 * with other code synchronized on that loader.
 */
package unnamed;

public final class RewardedAdLoadCallback implements LoadCallback {
    public final RewardedAdLoader loader;
    public final AdLoadListener listener;
    public final LoadReporter reporter;
    public final ReportBuilder requestBuilder;
    public final AdSlotProvider slotProvider;

    public RewardedAdLoadCallback(
            RewardedAdLoader loader,
            AdLoadListener listener,
            LoadReporter reporter,
            ReportBuilder requestBuilder,
            AdSlotProvider slotProvider) {
        this.loader = loader;
        this.listener = listener;
        this.reporter = reporter;
        this.requestBuilder = requestBuilder;
        this.slotProvider = slotProvider;
    }

    @Override
    public final void onSuccess(Object result) {
        AdResult adResult = (RewardedAdResult) result;
        synchronized (this.loader) {
            ListenerHolder holder = adResult.serving.listenerHolder;
            RewardedAdLoader currentLoader = this.loader;
            ((AdapterListener) holder.listener).eventForwarder = currentLoader.eventListener;
            this.listener.onResult(adResult);
            RewardedAdLoader dispatchLoader = this.loader;
            // A ForwarderRunnable with code 3 is queued on the loader's executor and runs later,
            // while onAdLoaded is called at once.
            dispatchLoader.executor.execute(new ForwarderRunnable(3, dispatchLoader.eventListener));
            this.loader.eventListener.onAdLoaded();
            if (((Boolean) AdFeatureFlags.reportingEnabled.getValue()).booleanValue()) {
                LoadReporter activeReporter = this.reporter;
                if (activeReporter != null) {
                    activeReporter.setResponseId(adResult.responseInfo.responseId);
                    activeReporter.setAdapterName(adResult.adapterInfo.adapterName);
                    ReportBuilder builder = this.requestBuilder;
                    builder.setSucceeded(true);
                    activeReporter.attach(builder);
                    activeReporter.send();
                    // Returning here keeps the collector path below from also recording this
                    // result.
                    return;
                }
            }
            ReportCollector collector = this.loader.reportCollector;
            ReportBuilder builder = this.requestBuilder;
            builder.setResponseId(adResult.responseInfo.responseId);
            builder.setAdapterName(adResult.adapterInfo.adapterName);
            builder.setSucceeded(true);
            collector.submit(builder.build());
        }
    }

    @Override
    public final void onFailure(Throwable th) {
        // The pending task is only peeked, not removed. Its error mapper is used when a task
        // exists, and the mapping happens before the lock is taken.
        AdLoadTask task = (AdLoadTask) this.loader.pendingTask.peek();
        LoadError error = task == null ? LoadErrors.fromThrowable(th, null) : ((AdLoadTaskImpl) task).errorMapper().map(th);
        synchronized (this.loader) {
            // With a task, its own listener hears the failure and a FailureRunnable is queued.
            // Without one, the loader's event listener hears it and the slot's failure counter
            // goes up by one.
            if (task != null) {
                task.listener().onAdFailedToLoad(error);
                RewardedAdLoader currentLoader = this.loader;
                currentLoader.executor.execute(new FailureRunnable(this, 1, error));
            } else {
                RewardedAdLoader currentLoader = this.loader;
                currentLoader.eventListener.onAdFailedToLoad(error);
                currentLoader.slotFor(this.slotProvider).getRequest().getStats().failures.increment();
            }
            AdLog.logFailure("RewardedAdLoader.onFailure", error.code, th);
            // The caller's listener gets onError in both cases, before the outcome is reported.
            this.listener.onError();
            if (((Boolean) AdFeatureFlags.reportingEnabled.getValue()).booleanValue()) {
                LoadReporter activeReporter = this.reporter;
                if (activeReporter != null) {
                    activeReporter.setError(error);
                    ReportBuilder builder = this.requestBuilder;
                    builder.setThrowable(th);
                    builder.setSucceeded(false);
                    activeReporter.attach(builder);
                    activeReporter.send();
                    return;
                }
            }
            ReportCollector collector = this.loader.reportCollector;
            ReportBuilder builder = this.requestBuilder;
            builder.setError(error);
            builder.setThrowable(th);
            builder.setSucceeded(false);
            collector.submit(builder.build());
        }
    }
}
