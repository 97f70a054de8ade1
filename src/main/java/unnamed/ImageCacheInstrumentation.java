/*
 * Reports disk-cache read outcomes as client events, but only when a feature switch is on and the
 * stored sampling state selects this client. onStart, onResume, onHide and onTap report a hit,
 * onSwipe a failure and onDismiss a miss, while the other callbacks do nothing. Each report logs
 * the outcome event followed by a separate attempt event.
 */
package unnamed;

public class ImageCacheInstrumentation implements EventListener4 {
    /**
     * Both events sit behind the same check, so an attempt is logged only together with an
     * outcome.
     */
    private static void logCacheEvent(String element) {
        if (isInstrumentationEnabled()) {
            Analytics.log(new ClientEventLog("app", "image_cache", "disk_cache", "read", element));
            Analytics.log(new ClientEventLog("app", "image_cache", "disk_cache", "read", "attempt"));
        }
    }

    private static boolean isInstrumentationEnabled() {
        // Checked on every callback; the sampling lookup is skipped when the switch is off and
        // falls back to SamplingRate.NONE when nothing is stored.
        return FeatureSwitches.get().getBoolean("image_cache_instrumentation_enabled") && EventStateHelper.getStoredState("image_cache_instrumentation_sample_size", SamplingRate.NONE).isSampled();
    }

    @Override // unnamed.EventListener4
    public void onStart(CacheKey object) {
        logCacheEvent("hit");
    }

    @Override // unnamed.EventListener4
    public void onStop(CacheKey object) {
    }

    @Override // unnamed.EventListener4
    public void onPause(CacheKey object) {
    }

    @Override // unnamed.EventListener4
    public void onResume(CacheKey object) {
        logCacheEvent("hit");
    }

    @Override // unnamed.EventListener4
    public void onAdd(CacheRequest<?, ?> animation) {
    }

    @Override // unnamed.EventListener4
    public void onShow(CacheKey imageResource) {
    }

    @Override // unnamed.EventListener4
    public void onHide(CacheKey adGroup) {
        logCacheEvent("hit");
    }

    @Override // unnamed.EventListener4
    public void onRemove(CacheRequest<?, ?> animation) {
    }

    @Override // unnamed.EventListener4
    public void onTap(CacheKey imageResource) {
        logCacheEvent("hit");
    }

    @Override // unnamed.EventListener4
    public void onLongPress(CacheKey imageResource) {
    }

    @Override // unnamed.EventListener4
    public void onSwipe(CacheKey imageResource) {
        logCacheEvent("fail");
    }

    @Override // unnamed.EventListener4
    public void onFocus(CacheKey object) {
    }

    @Override // unnamed.EventListener4
    public void onBlur(CacheKey object) {
    }

    @Override // unnamed.EventListener4
    public void onDismiss(CacheKey object) {
        logCacheEvent("miss");
    }
}
