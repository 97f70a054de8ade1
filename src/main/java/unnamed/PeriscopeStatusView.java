/*
 * Drives a broadcast status overlay. The constructor finds the child views once and reads the live
 * label and icon padding from resources. The BroadcastStatusView calls then fill in the host name
 * and avatar, the description, subtitle, status line, pill, and a badge with the live or scheduled
 * time. The overlay root is shown or hidden at once, or faded out after a delay. hide and a
 * finished fade notify the single stored listener, which also receives avatar clicks.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import java.util.concurrent.TimeUnit;

import tv.periscope.android.view.PsImageView;
import tv.periscope.android.view.PsPillTextView;
import tv.periscope.android.view.PsTextView;

public class PeriscopeStatusView implements BroadcastStatusView {
    private final PsTextView labelView;
    private final PsPillTextView pillView;
    private final PsTextView titleView;
    private final PsTextView subtitleView;
    private final PsTextView statusText;
    private final View badgeView;
    private final PsTextView badgeText;
    private final View badgeGroup;
    private final PsTextView timeText;
    private final PsImageView avatarView;
    private final View rootView;
    private final View footerView;
    private final Resources resources;
    /**
     * Pixel gap between a status icon and its text. showPlaceholder always applies it;
     * showLiveText and showScheduledText apply it only for non-empty text.
     */
    private final int iconPadding;
    /**
     * May be null; setHostInfo then skips loading the avatar image but still sets the name.
     */
    private final ImageUrlLoader avatarLoader;
    private final String liveTextWithDuration;
    private final String liveText;
    /**
     * Set through setListener2 and may be null; every call site checks it before notifying.
     */
    private BroadcastStatusView.Listener listener;

    public PeriscopeStatusView(View view, ImageUrlLoader imageUrlLoader) {
        // Views are found under the given view; a cast fails with ClassCastException if an id maps
        // to another view type.
        rootView = view.findViewById(ViewIds3.status_overlay);
        pillView = (PsPillTextView) view.findViewById(ViewIds3.status_pill);
        subtitleView = (PsTextView) view.findViewById(ViewIds3.broadcast_description);
        titleView = (PsTextView) view.findViewById(ViewIds3.broadcast_subtitle);
        badgeView = view.findViewById(ViewIds3.status_badge);
        badgeText = (PsTextView) view.findViewById(ViewIds3.status_badge_text);
        badgeGroup = view.findViewById(ViewIds3.elapsed_time_group);
        timeText = (PsTextView) view.findViewById(ViewIds3.elapsed_time_text);
        statusText = (PsTextView) view.findViewById(ViewIds3.status_text);
        avatarView = (PsImageView) view.findViewById(ViewIds3.host_avatar);
        labelView = (PsTextView) view.findViewById(ViewIds3.host_name);
        footerView = view.findViewById(ViewIds3.footer);

        avatarLoader = imageUrlLoader;

        // Only the avatar forwards clicks; onViewClicked ignores which view was clicked and just
        // notifies the listener.
        avatarView.setOnClickListener(v -> onViewClicked(v));
        resources = view.getResources();
        // getDimensionPixelOffset truncates the dimension to whole pixels.
        iconPadding = rootView.getResources().getDimensionPixelOffset(DimenIds.status_icon_padding);

        liveText = resources.getString(IntersectionsStrings.status_live);
        // The live label, a space and the suffix string are joined once; if they were "LIVE" and
        // "for", this gives "LIVE for".
        liveTextWithDuration = liveText + " " + resources.getString(IntersectionsStrings.status_live_suffix);
    }

    // Appends a smaller, colored badge text to the sequence when requested.
    private CharSequence decorateSequence(CharSequence charSequence, boolean applyBadge) {
        if (applyBadge) {
            String badgeString = resources.getString(IntersectionsStrings.description_badge);
            int badgeTextSize = resources.getDimensionPixelSize(DimenIds.description_badge_text_size);
            int badgeTextColor = resources.getColor(ColorRes2.description_badge_color);
            SpannableString text = new SpannableString(charSequence);
            SpannableString badged = new SpannableString(badgeString);
            // Both spans cover the whole badge string and leave the original text unstyled, so
            // only the badge is smaller and coloured.
            badged.setSpan(new AbsoluteSizeSpan(badgeTextSize), 0, badgeString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            badged.setSpan(new ForegroundColorSpan(badgeTextColor), 0, badgeString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            // The result is the text, one space and the badge; with applyBadge false the input
            // comes back unchanged.
            charSequence = TextUtils.concat(text, " ", badged);
        }

        return charSequence;
    }

    private void onViewClicked(View v) {
        if (listener != null) {
            listener.onAvatarClicked();
        }
    }

    /**
     * A zero duration picks the no-duration background and hides the time group; any other value,
     * negative included, shows the formatted time. The time text is set even when its group is
     * hidden.
     */
    private void showStatusBadge(String badgeText, long liveDurationMillis) {
        String timeText = TimeTextFormatter.format(resources, liveDurationMillis, true);

        badgeView.setBackgroundResource((liveDurationMillis == 0) ? DrawableIds4.badge_background_no_duration : DrawableIds4.badge_background_with_duration);
        this.badgeText.setText(badgeText);
        badgeView.setVisibility(View.VISIBLE);

        badgeGroup.setVisibility((liveDurationMillis == 0) ? View.GONE : View.VISIBLE);
        this.timeText.setText(timeText);
    }

    @Override
    public void clearMessage(String s) {

    }

    @Override
    public void hide() {
        // Cancels any running fade before forcing alpha 0 and GONE, then sends only onHidden, not
        // onFadeOutComplete.
        rootView.animate().cancel();
        rootView.setAlpha(0);
        rootView.setVisibility(View.GONE);

        if (listener != null) {
            listener.onHidden();
        }
    }

    @Override
    public void hidePill() {
        pillView.setVisibility(View.GONE);
    }

    @Override
    public boolean isShowing() {
        // Only VISIBLE counts, so an overlay mid-fade at low alpha still reports that it is
        // showing.
        return rootView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void setFooterVisible(boolean visible) {
        footerView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setHostInfo(String name, String imageUrl) {
        if (avatarLoader != null) {
            ImageBinder.bindImage(avatarView.getContext(), avatarLoader, avatarView, imageUrl, name, 0L);
        }
        labelView.setText(name);
    }

    @Override
    public void setListener2(BroadcastStatusView.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void setDescription(Broadcast broadcast) {
        // broadcast.isMod() decides whether the badge is appended. An empty description with isMod
        // true is still shown, holding just the space and the badge.
        CharSequence broadcastDescriptionText = BroadcastDescriptionFormatter.getDescription(resources, broadcast);
        broadcastDescriptionText = decorateSequence(broadcastDescriptionText, broadcast.isMod());

        subtitleView.setVisibility(TextUtils.isEmpty(broadcastDescriptionText) ? View.GONE : View.VISIBLE);
        subtitleView.setText(broadcastDescriptionText);
    }

    @Override
    public void setPillColor(int color) {
        pillView.setPillColor(color);
    }

    @Override
    public void setPillText(String status) {
        // Removes the icon and padding that setElapsedTime may have left, so a plain status pill
        // shows text only.
        pillView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        pillView.setCompoundDrawablePadding(0);
        pillView.setText(status);
    }

    @Override
    public void setStatusVisible(boolean visible) {
        statusText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSubtitle(String subtitle) {
        // The subtitle goes into titleView, the view found under broadcast_subtitle, which is
        // hidden for empty text.
        titleView.setVisibility(StringUtils2.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
        titleView.setText(subtitle);
    }

    @Override
    public void setElapsedTime(long elapsedTimeMillis) {
        int pillColor = resources.getColor(ColorRes2.elapsed_time_pill_color);
        // Milliseconds are truncated to whole seconds before formatting: 90500 ms becomes 90
        // seconds.
        String duration = DurationFormatter2.formatSeconds(TimeUnit.MILLISECONDS.toSeconds(elapsedTimeMillis));

        pillView.setPillColor(pillColor);
        pillView.setText(duration);
        // Places the elapsed time icon at the start edge; setPillText removes it again.
        pillView.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableIds4.ic_elapsed_time, 0, 0, 0);
        pillView.setCompoundDrawablePadding(resources.getDimensionPixelOffset(DimenIds.pill_icon_padding));
    }

    @Override
    public void show() {
        rootView.animate().cancel();
        rootView.setAlpha(1);
        rootView.setVisibility(View.VISIBLE);
    }

    @Override
    public void fadeOutAndHide() {
        // After a 3000 ms delay, alpha goes to 0 over 250 ms, so the overlay is gone about 3250 ms
        // after the call unless show or hide cancels the fade.
        rootView.animate()
                .alpha(0.0f)
                .setStartDelay(3000)
                .setDuration(250)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The alpha check hides the view and tells the listener only when the fade
                        // actually reached 0; an animation that ends at any other alpha leaves
                        // visibility unchanged.
                        if (rootView.getAlpha() == 0.0f) {
                            rootView.setVisibility(View.GONE);

                            if (listener != null) {
                                listener.onHidden();
                                listener.onFadeOutComplete();
                            }
                        }
                    }
                });
    }

    @Override
    public void showLiveDuration(long liveDurationMillis) {
        // Uses the live label read at construction as the badge text; a zero duration shows the
        // badge without a time.
        showStatusBadge(liveText, liveDurationMillis);
    }

    @Override
    public void showLiveText(String liveText) {
        statusText.setCompoundDrawablesWithIntrinsicBounds(DrawableIds4.ic_status_live, 0, 0, 0);
        // Padding is dropped for empty text so the icon is not followed by a blank gap.
        statusText.setCompoundDrawablePadding(StringUtils2.isNotEmpty(liveText) ? iconPadding : 0);
        statusText.setText(liveText);
    }

    @Override
    public void showPill() {
        pillView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPlaceholder() {
        statusText.setCompoundDrawablesWithIntrinsicBounds(DrawableIds4.ic_status_placeholder, 0, 0, 0);
        statusText.setCompoundDrawablePadding(iconPadding);
        statusText.setText(resources.getText(IntersectionsStrings.status_placeholder));
    }

    @Override
    public void showScheduledStart(long scheduledStartTime, long currentTimeMillis) {
        // Time left is scheduledStartTime minus currentTimeMillis: a start at 10000 with now at
        // 4000 gives 6000 ms, and a past start gives a negative value.
        String timeText = TimeTextFormatter.format(resources, scheduledStartTime - currentTimeMillis, true);
        String startText = DurationFormatter2.formatStartTime(resources, scheduledStartTime,
                resources.getString(IntersectionsStrings.scheduled_start_label));

        badgeView.setBackgroundResource(DrawableIds4.badge_background_scheduled);
        badgeText.setText(startText);
        badgeView.setVisibility(View.VISIBLE);

        // Unlike showStatusBadge, this always shows the time group.
        badgeGroup.setVisibility(View.VISIBLE);
        this.timeText.setText(timeText);
    }

    @Override
    public void showScheduledText(String scheduledText) {
        statusText.setCompoundDrawablesWithIntrinsicBounds(DrawableIds4.ic_status_scheduled, 0, 0, 0);
        statusText.setCompoundDrawablePadding(StringUtils2.isNotEmpty(scheduledText) ? iconPadding : 0);
        statusText.setText(scheduledText);
    }
}
