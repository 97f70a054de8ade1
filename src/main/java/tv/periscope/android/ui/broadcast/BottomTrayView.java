/*
 * Contract between the tray presenter and its widget. Methods returning Observable report user
 * input: clicks, text changes, tooltip events and tray visibility. The remaining methods set
 * visibility, text, drawables and layout. Visibility arguments take View constants such as
 * VISIBLE, INVISIBLE and GONE. EMPTY is a do-nothing implementation that the presenter holds until
 * a real view is attached.
 */
package tv.periscope.android.ui.broadcast;

import android.graphics.drawable.Drawable;

import io.reactivex.Observable;

import unnamed.TextViewTextChangeEvent;
import unnamed.ConstantFunction;
import unnamed.ImageUrlLoader;
import unnamed.TooltipEvent;

public interface BottomTrayView {

    /**
     * Every stream is Observable.empty(), so subscribing completes at once and binds no action,
     * and every setter is empty. Getters return null, 0 or an empty string. As a result,
     * updateTrayVisibility picks CLOSE, send clicks count as blank, and the presenter's
     * getWatchersView yields null.
     */
    BottomTrayView EMPTY = new BottomTrayView() {
        @Override
        public void setClickListener(ClickListener listener) {

        }

        @Override
        public void setBottomOffset(int offsetY) {

        }

        @Override
        public WatchersView getWatchersView() {
            return null;
        }

        @Override
        public Observable<ConstantFunction> shareShortcutClicks() {
            return Observable.empty();
        }

        @Override
        public Observable<ConstantFunction> dismissClicks() {
            return Observable.empty();
        }

        @Override
        public void setOverflowButtonVisibility(int visibility) {

        }

        @Override
        public void setShortcutVisibility(int visibility) {

        }

        @Override
        public void setStatusText(int textResId) {

        }

        @Override
        public void setPlaceholder(String text) {

        }

        @Override
        public void setChatButtonVisibility(int visibility) {

        }

        @Override
        public void setSkipButtonVisibility(int visibility) {

        }

        @Override
        public Observable<ConstantFunction> sendClicks() {
            return Observable.empty();
        }

        @Override
        public int getDraftLength() {
            return 0;
        }

        @Override
        public void setElapsedTime(CharSequence text) {

        }

        @Override
        public Observable<ConstantFunction> superHeartShortcutClicks() {
            return Observable.empty();
        }

        @Override
        public Observable<ConstantFunction> overflowClicks() {
            return Observable.empty();
        }

        @Override
        public Observable<TextViewTextChangeEvent> textChanges() {
            return Observable.empty();
        }

        @Override
        public void setWatchersVisibility(int visibility) {

        }

        @Override
        public void dismiss() {

        }

        @Override
        public Observable<ConstantFunction> inviteGuestClicks() {
            return Observable.empty();
        }

        @Override
        public void setStatusDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {

        }

        @Override
        public void setSendBarVisibility(int visibility) {

        }

        @Override
        public void collapse() {

        }

        @Override
        public void showStatusDialog(int titleResId, int messageResId) {

        }

        @Override
        public void setInputText(CharSequence text) {

        }

        @Override
        public void setCloseButtonVisibility(int visibility) {

        }

        @Override
        public Observable<TooltipEvent> tooltipEvents() {
            return Observable.empty();
        }

        @Override
        public void setCharacterLimit(int limit) {

        }

        @Override
        public void setIconDrawable(Drawable drawable) {

        }

        @Override
        public void showNotification() {

        }

        @Override
        public void clearNotifications() {

        }

        @Override
        public void setStatusDrawablePadding(int padding) {

        }

        @Override
        public void setStatusIcon(Drawable drawable) {

        }

        @Override
        public void hideLiveBadge() {

        }

        @Override
        public void setBadgeVisibility(int visibility) {

        }

        @Override
        public void showInputField() {

        }

        @Override
        public void collapseBottomTray() {

        }

        @Override
        public void setMessageBoxVisibility(int visibility) {

        }

        @Override
        public void showTray() {

        }

        @Override
        public void setImageUrlLoader(ImageUrlLoader imageUrlLoader) {

        }

        @Override
        public void updateLayout() {

        }

        @Override
        public void resetInputField() {

        }

        @Override
        public Observable<ConstantFunction> skipToLiveClicks() {
            return Observable.empty();
        }

        @Override
        public void setInviteVisibility(int visibility) {

        }

        @Override
        public void setHint(CharSequence hint) {

        }

        @Override
        public Observable<ConstantFunction> statusClicks() {
            return Observable.empty();
        }

        @Override
        public void setEmojiButtonVisibility(int visibility) {

        }

        @Override
        public void resetLayout() {

        }

        @Override
        public void clearPending() {

        }

        @Override
        public Observable<Boolean> trayVisibilityChanges() {
            return Observable.empty();
        }

        @Override
        public void showPreview() {

        }

        @Override
        public void hideSuperHeart() {

        }

        @Override
        public void setCountBadgeVisibility(int visibility) {

        }

        @Override
        public void hideAnimated() {

        }

        @Override
        public void setInputVisibility(int visibility) {

        }

        @Override
        public void setSendButtonVisibility(int visibility) {

        }

        @Override
        public void appendInputText(CharSequence text) {

        }

        @Override
        public String getInputText() {
            return "";
        }

        @Override
        public Observable<ConstantFunction> callInClicks() {
            return Observable.empty();
        }

        @Override
        public void openInput() {

        }
    };

    /**
     * Receives a click listener that the presenter has already wrapped with a null check.
     */
    void setClickListener(ClickListener listener);

    void setBottomOffset(int offsetY);

    /**
     * May return null, as EMPTY does.
     */
    WatchersView getWatchersView();

    Observable<ConstantFunction> shareShortcutClicks();

    Observable<ConstantFunction> dismissClicks();

    void setOverflowButtonVisibility(int visibility);

    void setShortcutVisibility(int visibility);

    void setStatusText(int textResId);

    void setPlaceholder(String text);

    void setChatButtonVisibility(int visibility);

    void setSkipButtonVisibility(int visibility);

    Observable<ConstantFunction> sendClicks();

    /**
     * Read by updateTrayVisibility: a positive length, with sending enabled, selects the send
     * button over the close button.
     */
    int getDraftLength();

    void setElapsedTime(CharSequence text);

    Observable<ConstantFunction> superHeartShortcutClicks();

    Observable<ConstantFunction> overflowClicks();

    /**
     * The presenter compares each event's count against 4 to decide whether to re-enable sending.
     */
    Observable<TextViewTextChangeEvent> textChanges();

    void setWatchersVisibility(int visibility);

    void dismiss();

    /**
     * May return null; the presenter then binds no invite action.
     */
    Observable<ConstantFunction> inviteGuestClicks();

    /**
     * Compound drawables in left, top, right, bottom order. The presenter passes all nulls to
     * clear them before styling a state.
     */
    void setStatusDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom);

    void setSendBarVisibility(int visibility);

    void collapse();

    /**
     * Takes string resource ids. For the limited state the presenter passes 0 as the title.
     */
    void showStatusDialog(int titleResId, int messageResId);

    void setInputText(CharSequence text);

    void setCloseButtonVisibility(int visibility);

    Observable<TooltipEvent> tooltipEvents();

    void setCharacterLimit(int limit);

    void setIconDrawable(Drawable drawable);

    void showNotification();

    void clearNotifications();

    void setStatusDrawablePadding(int padding);

    void setStatusIcon(Drawable drawable);

    void hideLiveBadge();

    void setBadgeVisibility(int visibility);

    void showInputField();

    void collapseBottomTray();

    void setMessageBoxVisibility(int visibility);

    void showTray();

    void setImageUrlLoader(ImageUrlLoader imageUrlLoader);

    void updateLayout();

    void resetInputField();

    Observable<ConstantFunction> skipToLiveClicks();

    void setInviteVisibility(int visibility);

    void setHint(CharSequence hint);

    /**
     * Clicks on the status area. What they trigger depends on the presenter's state at click time.
     */
    Observable<ConstantFunction> statusClicks();

    void setEmojiButtonVisibility(int visibility);

    void resetLayout();

    void clearPending();

    /**
     * True puts the presenter's tray into CLOSE or SEND; false hides it with animation.
     */
    Observable<Boolean> trayVisibilityChanges();

    void showPreview();

    void hideSuperHeart();

    void setCountBadgeVisibility(int visibility);

    void hideAnimated();

    void setInputVisibility(int visibility);

    void setSendButtonVisibility(int visibility);

    /**
     * Adds to the existing text. setDraftText calls setInputText("") first so that the draft
     * replaces the old text.
     */
    void appendInputText(CharSequence text);

    /**
     * Returns the raw text; the presenter trims it before the blank check and before sending.
     */
    String getInputText();

    Observable<ConstantFunction> callInClicks();

    void openInput();
}
