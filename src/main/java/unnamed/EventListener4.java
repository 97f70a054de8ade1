/*
 * Callback contract for an item's lifecycle and gestures. Only onAdd and onRemove receive the
 * ItemBinding itself; every other method receives the affected CacheKey.
 */
package unnamed;

/**
 * Callback for item events.
 */
public interface EventListener4 {
    public void onStart(CacheKey target);
    public void onStop(CacheKey target);
    public void onPause(CacheKey target);
    public void onResume(CacheKey target);
    public void onAdd(ItemBinding<?, ?> impl);
    public void onShow(CacheKey target);
    public void onHide(CacheKey target);
    public void onRemove(ItemBinding<?, ?> impl);
    public void onTap(CacheKey target);
    public void onLongPress(CacheKey target);
    public void onSwipe(CacheKey target);
    public void onFocus(CacheKey target);
    public void onBlur(CacheKey target);
    public void onDismiss(CacheKey target);
}
