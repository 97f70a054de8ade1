/*
 * Turns a list motion animation on or off to follow the reduce-motion accessibility setting. start
 * and stop do nothing when already in that state, as they check whether activeAnimation is set,
 * and each attaches or detaches the animation, its settings subscription and the presenter's
 * enabled state together. Preference changes switch between them, lifecycle and settings events
 * cancel a running animation, and a shutdown event tears everything down.
 */
package unnamed;

import io.reactivex.disposables.CompositeDisposable;

public class ReduceMotionController
{
    private final EnabledState presenter;
    /**
     * Lives from construction until shutdown and holds the preference-change subscription.
     */
    private final CompositeDisposable lifecycleSubscriptions;
    private final ListViewController host;
    /**
     * Holds only the settings subscription made by start; stop clears it so a later start can
     * subscribe again.
     */
    private final CompositeDisposable motionSubscriptions;
    private final Factory<MotionAnimation> animationFactory;
    private final ApplicationManager settings;
    private MotionAnimation activeAnimation;
    
    public ReduceMotionController(final ListViewController host, final EnabledState presenter, final ApplicationManager settings, final ViewLifecycle2 viewLifecycle2, final Preferences preferences, final Factory<MotionAnimation> animationFactory) {
        this.lifecycleSubscriptions = new CompositeDisposable();
        this.motionSubscriptions = new CompositeDisposable();
        this.host = host;
        this.presenter = presenter;
        this.settings = settings;
        this.animationFactory = animationFactory;
        final CompositeDisposable viewDisposables = new CompositeDisposable();
        // The view subscriptions go into a local composite that onShutdown disposes, which also
        // ends the shutdown subscription itself.
        viewDisposables.addAll(viewLifecycle2.shutdownEvents().subscribe(event -> this.onShutdown(viewDisposables, event)), viewLifecycle2.lifecycleEvents().subscribe(event -> this.onLifecycleEvent(event)));
        this.lifecycleSubscriptions.add(preferences.changes().subscribe(event -> this.onMotionSettingChanged(event)));
        if (!AccessibilityUtils2.isReduceMotionEnabled()) {
            this.start();
        }
    }
    
    private void start() {
        if (this.activeAnimation == null) {
            this.activeAnimation = this.animationFactory.create();
            this.motionSubscriptions.add(this.settings.observe().changes().subscribe(event -> this.onSettingsChanged(event)));
            this.host.addListener(this.activeAnimation);
            this.presenter.enable();
        }
    }
    
    private void stop() {
        if (this.activeAnimation != null) {
            this.presenter.disable();
            this.host.removeListener(this.activeAnimation);
            // Clearing before nulling stops onSettingsChanged from running once there is no active
            // animation.
            this.motionSubscriptions.clear();
            this.activeAnimation.cancel();
            this.activeAnimation = null;
        }
    }
    
    private void onSettingsChanged(final NoValue noValue) throws Exception {
        this.activeAnimation.cancel();
    }
    
    private void onShutdown(final CompositeDisposable disposable, final NoValue noValue) throws Exception {
        this.stop();
        this.lifecycleSubscriptions.clear();
        disposable.dispose();
    }
    
    private void onLifecycleEvent(final NoValue noValue) throws Exception {
        if (this.activeAnimation != null) {
            this.activeAnimation.cancel();
        }
    }
    
    private void onMotionSettingChanged(final Preferences.ChangeEvent event) throws Exception {
        // Only the "reduce_motion" key matters; any other preference change is ignored.
        if ("reduce_motion".equals(event.getKey())) {
            if (AccessibilityUtils2.isReduceMotionEnabled()) {
                this.stop();
            }
            else {
                this.start();
            }
        }
    }
}
