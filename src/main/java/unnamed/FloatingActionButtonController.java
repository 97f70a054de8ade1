/*
 * Controls a floating action button and its pop-up menu by sitting between a FabDelegate, which
 * draws the button, and a FabMenuPresenter, which owns the menu. The constructor subscribes to the
 * presenter's primary, center, left, right and dismissal streams and to user settings, and
 * disposes of them together when the component completes. Two fields, mode and protectedAccount,
 * are shared by every handler; updateState derives mode 1 or 2 from protectedAccount but leaves
 * modes 3 and 4 alone. A tap in mode 1 with the menu closed opens the menu instead of running the
 * caller's listener.
 */
package unnamed;

import android.view.View;

import com.twitter.ui.widget.FloatingActionButton;
import com.twitter.util.user.UserIdentifier;

public class FloatingActionButtonController implements FabDelegate {
    /**
     * Receives the visible mode, visibility and wrapped click listener; every mode change is
     * mirrored here.
     */
    private final FabDelegate delegate;
    /**
     * Menu presenter; whether its menu is shown decides how handleClick routes a tap and what
     * isEnabled reports.
     */
    private final FabMenuPresenter buttonModel;

    /**
     * The defaults are no-ops, so menu events that arrive before the setters are called do nothing
     * except refresh the state.
     */
    private ActionListener4 primaryAction = FloatingActionButtonController::doNothing;
    private View.OnClickListener leftClickListener = FloatingActionButtonController::ignoreLeftClick;
    private View.OnClickListener centerClickListener = FloatingActionButtonController::ignoreCenterClick;
    private View.OnClickListener rightClickListener = FloatingActionButtonController::ignoreRightClick;

    /**
     * True only for a protected account while the feature switch is off (see
     * computeProtectedAccount); it forces mode 1 up to 2.
     */
    private boolean protectedAccount;
    /**
     * Modes 1 and 2 are rewritten by updateState; 3 and 4 can only be entered through setMode or
     * applyMode, and they persist until one of those is called again.
     */
    private int mode = 1;

    /**
     * setProtectedAccount runs after the subscriptions, so if userSettingsObservable emits while
     * being subscribed, the constructor flag replaces that value. Hiding the container and
     * dismissing the menu come last, so they override whatever updateState just did.
     */
    protected FloatingActionButtonController(final View floatingButtonContainer,
            FabDelegate delegate, final View clickTarget,
            CompletableAction component, io.reactivex.Observable<UserSettings> userSettingsObservable,
            boolean isProtectedAccount, FabMenuPresenter presenter) {
        this.delegate = delegate;
        this.buttonModel = presenter;

        // Set up subscriptions to menu events
        // and unsubscribe on component destruction
        SubscriptionHandle subscription = new SubscriptionGroup(
                presenter.primaryActionClicks().subscribe(unused -> runPrimaryAction(unused)),
                presenter.centerClicks().subscribe(unused -> handleCenterClick(clickTarget, unused)),
                presenter.leftClicks().subscribe(unused -> handleLeftClick(clickTarget, unused)),
                presenter.rightClicks().subscribe(unused -> handleRightClick(clickTarget, unused)),
                presenter.dismissals().subscribe(unused -> onDismiss(unused)),
                userSettingsObservable.subscribe(userSettings -> onUserUpdated(userSettings))
        );

        // Set account protection status after menu options are subscribed to
        setProtectedAccount(isProtectedAccount);

        // Unsubscribe from all subscriptions when component is destroyed
        component.onCompleteRun(subscription::dispose);

        floatingButtonContainer.setVisibility(View.GONE);
        presenter.dismissMenu();
    }

    /**
     * Builds a FabViewDelegate with a FabIconProvider and a FabMenuPresenter from the given views
     * and resolver, then hands them to the main constructor.
     */
    public FloatingActionButtonController(FloatingActionButton floatingButton, final View clickTarget, ResourceProvider imageResolver,
            CompletableAction component, View rootView, UserIdentifier owner,
            io.reactivex.Observable<UserSettings> userSettingsObservable, boolean isProtectedAccount) {
        this(
                floatingButton,
                new FabViewDelegate(floatingButton, new FabIconProvider(imageResolver)),
                clickTarget,
                component,
                userSettingsObservable,
                isProtectedAccount,
                new FabMenuPresenter(clickTarget, imageResolver, rootView, owner)
        );
    }

    /**
     * Closing the menu resets the mode from the protection flag.
     */
    private void onDismiss(NoValue unused) throws Exception {
        updateState();
    }

    /**
     * Each emitted settings value re-evaluates protection and therefore the mode.
     */
    private void onUserUpdated(UserSettings userSettings) throws Exception {
        setProtectedAccount(userSettings.isProtected);
    }

    /**
     * Example: in mode 1 with the menu closed, the first tap switches only the delegate to mode 2
     * and opens the menu, and the listener is not called. A tap in any other mode, or while the
     * menu is open, runs the listener and then updateState.
     */
    private void handleClick(View.OnClickListener onClickListener, View v) {
        if (mode == 1 && !buttonModel.isMenuShown()) {
            // Show fab context menu instead
            delegate.setMode(2);
            buttonModel.showMenu();
        } else {
            onClickListener.onClick(v);
            updateState();
        }
    }

    /**
     * Resets the mode from the protected-account flag, unless mode 3 or 4 is active.
     */
    private void updateState() {
        // Modes 3 and 4 are left as they are
        if (mode == 3 || mode == 4) {
            return;
        }
        // Protected accounts use mode 2
        if (protectedAccount) {
            mode = 2;
            delegate.setMode(2);
        } else {
            mode = 1;
            delegate.setMode(1);
            // Only the unprotected branch closes the menu, so in mode 2 an open menu stays open.
            buttonModel.dismissMenu();
        }
    }

    private void setProtectedAccount(boolean isProtectedAccount) {
        protectedAccount = computeProtectedAccount(isProtectedAccount);
        updateState();
    }

    /**
     * Example: a protected account with the switch off gives true. With the switch on the result
     * is false, so the button is treated as unprotected.
     */
    private boolean computeProtectedAccount(boolean isProtectedAccount) {
        FeatureSwitches featureSwitches = FeatureSwitches.get();
        return isProtectedAccount && !featureSwitches.isEnabled("android_audio_protected_account_creation_enabled");
    }

    private static void doNothing() {
        // NO-OP
    }

    private static void ignoreLeftClick(View v) {
        // NO-OP
    }

    private static void ignoreCenterClick(View v) {
        // NO-OP
    }

    private static void ignoreRightClick(View v) {
        // NO-OP
    }

    /**
     * Unlike the side clicks, the primary action does not call updateState afterwards.
     */
    private void runPrimaryAction(NoValue unused) throws Exception {
        primaryAction.onAction();
    }

    /**
     * The center, left and right handlers all run the current listener and then call updateState.
     */
    private void handleCenterClick(View v, NoValue unused) throws Exception {
        centerClickListener.onClick(v);
        updateState();
    }

    private void handleLeftClick(View v, NoValue unused) throws Exception {
        leftClickListener.onClick(v);
        updateState();
    }

    private void handleRightClick(View v, NoValue unused) throws Exception {
        rightClickListener.onClick(v);
        updateState();
    }

    /**
     * The listener setters take effect for the next event, because each handler reads the field
     * when it fires.
     */
    public void setCenterClickListener(View.OnClickListener centerClickListener) {
        this.centerClickListener = centerClickListener;
    }

    public void setLeftClickListener(View.OnClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
    }

    public void setPrimaryAction(ActionListener4 primaryAction) {
        this.primaryAction = primaryAction;
    }

    public void setRightClickListener(View.OnClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
    }

    /**
     * Hides the button and closes the menu without changing mode.
     */
    @Override
    public void hide() {
        delegate.hide();
        buttonModel.dismissMenu();
    }

    @Override
    public void applyMode(int mode) {
        if (protectedAccount && mode == 1) {
            mode = 2;
        }
        this.mode = mode;
        delegate.applyMode(mode);
        buttonModel.dismissMenu();
    }

    /**
     * Gives the same reset as a menu dismissal.
     */
    @Override
    public void refresh() {
        updateState();
    }

    /**
     * Wraps the listener, so taps on the button go through handleClick's menu-first logic rather
     * than straight to the caller.
     */
    @Override
    public void setClickListener(View.OnClickListener clickListener) {
        View.OnClickListener wrapped = v -> handleClick(clickListener, v);
        delegate.setClickListener(wrapped);
    }

    /**
     * Applies the same promotion from 1 to 2 as applyMode, but calls delegate.setMode instead of
     * delegate.applyMode.
     */
    @Override
    public void setMode(int mode) {
        if (protectedAccount && mode == 1) {
            mode = 2;
        }
        this.mode = mode;
        delegate.setMode(mode);
        buttonModel.dismissMenu();
    }

    /**
     * Reports whether the menu is shown, not whether the button itself is enabled.
     */
    @Override
    public boolean isEnabled() {
        return buttonModel.isMenuShown();
    }

    @Override
    public void show() {
        delegate.show();
    }
}
