/*
 * Fixes both schedulers when the object is built. Subscription work goes to the background
 * scheduler and results are observed on the main scheduler, and every call returns the same
 * instances.
 */
package unnamed;

class DefaultSchedulerProvider implements SchedulerProvider {
    private final RxScheduler subscribeScheduler = RxSchedulers.background();
    private final RxScheduler observeScheduler = MainSchedulers.main();

    DefaultSchedulerProvider() {
    }

    @Override
    public RxScheduler getObserveScheduler() {
        return this.observeScheduler;
    }

    @Override
    public RxScheduler getSubscribeScheduler() {
        return this.subscribeScheduler;
    }
}
