/*
 * Builds the pre-broadcast screen from an inflated layout and exposes its user actions as RxJava
 * observables. Each of these feeds one stream created once in the constructor: the title field,
 * invite button, close icon, secondary button, invite-friends row and audience selector. Keyboard
 * height changes arrive through the KeyboardHeightWatcher listener callbacks, which shift the
 * invite button up and use ButtonVisibilityHelper to check whether it is still covered. Callers
 * push state in through setters. setImageUrlLoader must come before setAvatar or
 * setInvitedFriendsText for images to load. setTitle both fills the title and switches on
 * title-change events, which stay off after construction.
 */
package tv.periscope.android.ui.broadcaster.prebroadcast;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.reactivex.subjects.PublishSubject;
import java.util.List;

import tv.periscope.android.api.Invitee;
import tv.periscope.android.ui.broadcast.view.BroadcastTipView;
import tv.periscope.android.view.PsButton;
import tv.periscope.android.view.PsImageView;

import unnamed.BroadcasterIds;
import unnamed.ConstantFunction;
import unnamed.ContextUtils;
import unnamed.DimenIds;
import unnamed.EnabledTextWatcher;
import unnamed.ErrorLogger;
import unnamed.ImageUrlLoader;
import unnamed.IntersectionAvatarsView;
import unnamed.KeyboardUtils;
import unnamed.PreBroadcastLayouts;
import unnamed.StringUtils2;
import unnamed.ViewEventsKt;

public class PreBroadcastView extends FrameLayout implements KeyboardUtils.KeyboardHeightWatcher.Listener {
    /**
     * Gate for the invite-friends row: while false the row is hidden and setIsHydraSelected has no
     * effect.
     */
    private boolean inviteFriendsEnabled;
    private final View audienceSelectionView;

    private ImageUrlLoader imageUrlLoader;

    private final IntersectionAvatarsView inviteeListHelper;
    private final TextView locationNameView;
    private final EditText titleEditText;
    /**
     * Emits on each edit that leaves the title non-empty. As a PublishSubject it replays nothing,
     * so subscribers only see edits made after they subscribe.
     */
    private final PublishSubject<ConstantFunction> titleSubject = PublishSubject.create();
    private final PsButton inviteButton;
    private final io.reactivex.Observable<ConstantFunction> inviteButtonClicks;
    private final io.reactivex.Observable<ConstantFunction> closeIconClicks;
    private final io.reactivex.Observable<ConstantFunction> secondaryClicks;
    private final io.reactivex.Observable<ConstantFunction> inviteFriendsClicks;
    private final io.reactivex.Observable<ConstantFunction> audienceClicks;
    private final PsImageView closeIconView;
    private final LinearLayout inviteFriendsLayout;
    private final ImageView avatarView;
    private final View dividerView;
    private final ButtonVisibilityHelper visibilityHelper;
    private KeyboardUtils.KeyboardHeightWatcher keyboardHelper;
    /**
     * Fires only while enabled. It starts disabled in the constructor and is switched on by
     * setTitle, and an edit that empties the field emits nothing.
     */
    private final EnabledTextWatcher titleWatcher = new EnabledTextWatcher() {
        @Override
        public void onAfterChanged(Editable s) {
            if (s.length() > 0) {
                titleSubject.onNext(ConstantFunction.INSTANCE);
            }
        }
    };
    private ViewGroup container;
    final BroadcastTipView tipView;

    /**
     * Reports whether a view's bottom edge lies below the window's visible display frame, which
     * shrinks when the soft keyboard covers part of the window. The array and rectangle are reused
     * across calls rather than allocated each time.
     */
    static class ButtonVisibilityHelper {

        final int[] location = new int[2];
        final Rect visibleFrame = new Rect();

        ButtonVisibilityHelper() {
        }

        /**
         * Compares the view's bottom in window coordinates with the visible frame's bottom.
         * Example: a button whose top is at y=1500 with height 100 ends at 1600, so with the
         * visible frame ending at 1400 the result is true. With no reachable Activity it logs and
         * returns false, so the caller treats the button as visible.
         */
        boolean isBelowVisibleFrame(View button) {
            Activity activity = ContextUtils.getActivity(button);
            if (activity == null) {
                ErrorLogger.log("ButtonVisibilityHelper", "Failed to get activity from button",
                        new Exception("Failed to get activity from button"));
                return false;
            }
            Window window = activity.getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(this.visibleFrame);
            button.getLocationInWindow(this.location);
            return this.location[1] + button.getHeight() > this.visibleFrame.bottom;
        }
    }

    public PreBroadcastView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreBroadcastView(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        // Inflation has to come first, because every findViewById below reads views from this
        // layout. A missing id yields null and later a NullPointerException for the fields used
        // without a check.
        LayoutInflater.from(getContext()).inflate(PreBroadcastLayouts.pre_broadcast, this, true);
        Resources res = context.getResources();
        this.container = (ViewGroup)findViewById(BroadcasterIds.container);
        titleEditText = (EditText)findViewById(BroadcasterIds.title_edit_text);
        titleEditText.addTextChangedListener(this.titleWatcher);
        // Disabled so that no title events fire until setTitle has run; setTitle is what turns it
        // on.
        titleWatcher.setEnabled(false);

        tipView = (BroadcastTipView)findViewById(BroadcasterIds.broadcast_tip);
        // The tip view is the only lookup checked for null, so the layout may omit it.
        if (tipView != null) {
            tipView.setCloseBtnVisibility(VISIBLE);
        }
        // This view is the listener, and the threshold is passed to the watcher in pixels.
        keyboardHelper = new KeyboardUtils.KeyboardHeightWatcher(this, res.getDimensionPixelOffset(DimenIds.keyboard_threshold));
        inviteButton = (PsButton)findViewById(BroadcasterIds.invite_button);
        inviteButtonClicks = ViewEventsKt.clicks(inviteButton).map(ConstantFunction.asMapper());
        closeIconView = (PsImageView)findViewById(BroadcasterIds.close_icon);
        closeIconClicks = ViewEventsKt.clicks(closeIconView).map(ConstantFunction.asMapper());
        dividerView = findViewById(BroadcasterIds.divider);
        locationNameView = (TextView)findViewById(BroadcasterIds.location_name);
        inviteFriendsLayout = (LinearLayout)findViewById(BroadcasterIds.invite_friends);
        secondaryClicks = ViewEventsKt.clicks(
                findViewById(BroadcasterIds.secondary_button)).map(ConstantFunction.asMapper());
        inviteFriendsClicks = ViewEventsKt.clicks(inviteFriendsLayout).map(ConstantFunction.asMapper());
        avatarView = (ImageView)findViewById(BroadcasterIds.avatar);
        audienceSelectionView = findViewById(BroadcasterIds.audience_selection);
        audienceClicks = ViewEventsKt.clicks(audienceSelectionView).map(ConstantFunction.asMapper());
        // Given the same invite_friends layout whose clicks feed inviteFriendsClicks, so it draws
        // into the row those clicks come from.
        inviteeListHelper = new IntersectionAvatarsView(findViewById(BroadcasterIds.invite_friends));
        visibilityHelper = new ButtonVisibilityHelper();

    }

    /**
     * Runs from the callback posted in onKeyboardShown: it focuses the title and opens the
     * keyboard again through showKeyboard.
     */
    private void requestTitleFocus() {
        showKeyboard();
    }

    private void updateInviteFriendsVisibility() {
        if (!inviteFriendsEnabled) {
            inviteFriendsLayout.setVisibility(View.GONE);
        } else {
            inviteFriendsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows or hides the row only while invites are enabled. When they are disabled, the row keeps
     * the GONE state set by updateInviteFriendsVisibility.
     */
    private void setInviteFriendsButtonVisibility(boolean b) {
        if (!inviteFriendsEnabled) {
            return;
        }
        LinearLayout linearLayout = inviteFriendsLayout;
        if (b) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }
    }

    public void showKeyboard() {
        titleEditText.requestFocus();
        KeyboardUtils.showKeyboard(titleEditText);
    }


    @Override
    public void onKeyboardHidden(int i) {
        // Puts the invite button back at its laid-out position once the keyboard is gone.
        inviteButton.setTranslationY(0);
    }

    @Override
    public void onKeyboardShown(int i) {
        // Lifts the invite button by the reported keyboard height in pixels: a height of 800 moves
        // it 800 px up, before the covered check below.
        inviteButton.setTranslationY(-i);
        // If the keyboard still covers the button, hide it and request focus again on the next frame.
        if (visibilityHelper.isBelowVisibleFrame(inviteButton)) {
            KeyboardUtils.hideKeyboard(titleEditText);
            post(() -> requestTitleFocus());
        }
    }

    /**
     * Returns whatever the field holds, possibly an empty string, without trimming.
     */
    public String getTitle() {
        return titleEditText.getText().toString();
    }

    public io.reactivex.Observable<ConstantFunction> observeTitleChanges() {
        return titleSubject;
    }

    public io.reactivex.Observable<ConstantFunction> observeInviteButtonClicks() {
        return inviteButtonClicks;
    }

    public io.reactivex.Observable<ConstantFunction> observeCloseIconClicks() {
        return closeIconClicks;
    }

    public io.reactivex.Observable<ConstantFunction> observeSecondaryClicks() {
        return secondaryClicks;
    }

    public io.reactivex.Observable<ConstantFunction> observeInviteFriendsClicks() {
        return inviteFriendsClicks;
    }

    public io.reactivex.Observable<ConstantFunction> observeAudienceClicks() {
        return audienceClicks;
    }

    public void setAudienceSelectionVisibility(int visibility) {
        audienceSelectionView.setVisibility(visibility);
    }

    public void setAvatar(String avatarUrl) {
        // Returns without showing the avatar when no loader has been set or the URL is empty, so
        // setImageUrlLoader must be called first.
        if (imageUrlLoader == null || !StringUtils2.isNotEmpty(avatarUrl)) {
            return;
        }
        avatarView.setVisibility(View.VISIBLE);
        imageUrlLoader.loadImage(getContext(), avatarUrl, avatarView);
    }

    /**
     * Anchors the close container to one parent edge and places the audience selector beside it,
     * with a negative margin pushing the icon outward by close_icon_margin. The integer rules are
     * RelativeLayout constants: 11 and 9 align to the parent's right and left edges, and 0 and 1
     * place the audience view left of or right of the close container. The icon is made visible
     * after either branch.
     */
    public void setCloseIconPosition(PreBroadcastState.CloseIconSide side) {
        RelativeLayout.LayoutParams closeIconLayout = (RelativeLayout.LayoutParams)this.findViewById(BroadcasterIds.close_container).getLayoutParams();
        RelativeLayout.LayoutParams audienceLayout = (RelativeLayout.LayoutParams)audienceSelectionView.getLayoutParams();
        RelativeLayout.LayoutParams iconLayout = (RelativeLayout.LayoutParams)closeIconView.getLayoutParams();

        switch (side) {
            case Right:
                iconLayout.rightMargin = -(int)getResources().getDimension(DimenIds.close_icon_margin);
                closeIconLayout.addRule(11);
                audienceLayout.addRule(0, BroadcasterIds.close_container);
                break;
            case Left:
                iconLayout.leftMargin = -(int)getResources().getDimension(DimenIds.close_icon_margin);
                closeIconLayout.addRule(9);
                audienceLayout.addRule(1, BroadcasterIds.close_container);
                break;
        }
        closeIconView.setVisibility(VISIBLE);
    }

    /**
     * Stores the flag and applies it at once. Enabling shows the row even if setIsHydraSelected
     * last asked to hide it.
     */
    public void setHydraInvitesSystemStatus(boolean enabled) {
        this.inviteFriendsEnabled = enabled;
        updateInviteFriendsVisibility();
    }

    public void setImageUrlLoader(ImageUrlLoader imageUrlLoader) {
        this.imageUrlLoader = imageUrlLoader;
    }

    public void setInvitedFriendsText(List<Invitee> friends) {
        if (friends != null) {
            // Hands over the current loader, which is null if setImageUrlLoader has not run yet. A
            // null list leaves the row unchanged.
            inviteeListHelper.setImageLoader(imageUrlLoader);
            inviteeListHelper.bindUsers(friends);
        }
    }

    public void setIsHydraSelected(boolean selected) {
        setInviteFriendsButtonVisibility(selected);
    }

    public void setLocationName(String locationName) {
        locationNameView.setText(locationName);
    }

    public void setMaxTitleChars(int max) {
        // Replaces any existing input filters with a single cap of max characters.
        titleEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});
    }

    public void setTitle(String text) {
        // Writes the text with the watcher off, so a title set in code emits nothing on
        // observeTitleChanges. It then enables the watcher for later user edits.
        titleWatcher.setEnabled(false);
        titleEditText.setText("");
        titleEditText.append(text);
        titleWatcher.setEnabled(true);
    }
}
