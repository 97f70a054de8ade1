/*
 * A footer action bar that inflates its own layout, sends clicks on its six buttons to a single
 * optional listener, and updates which buttons are enabled, selected and visible from the current
 * draft. Each click handler does nothing until setComposerFooterListener has been called.
 * updateForDraft sets enabled and selected states from the draft's item collection and then dims
 * disabled buttons through updateButtonAlphas. The divider is recomputed whenever the character
 * count or the add-tweet button changes visibility. A character-limit flag is saved to and
 * restored from a Bundle so the limit is logged only once.
 */
package com.twitter.composer.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.twitter.subsystem.composer.ComposerCountProgressBarView;
import com.twitter.ui.widget.TintableImageView;
import com.twitter.ui.widget.ToggleImageButton;

import java.util.Locale;

import unnamed.AnimatedGifSupport;
import unnamed.CharacterCountIds;
import unnamed.ComposeItem;
import unnamed.ComposeItemState;
import unnamed.ComposerExperiments;
import unnamed.ComposerIds;
import unnamed.ComposerLayouts;
import unnamed.ComposerStrings;
import unnamed.FileType;
import unnamed.ItemCollection;
import unnamed.ResourceProvider;
import unnamed.ScribeHelper;
import unnamed.TabAttrIds;

public class ComposerFooterActionBar extends ConstraintLayout {

    public interface ComposerFooterListener {
        void onGifClick();
        void onMediaClick();
        void onAddTweetClick();
        void onPollClick();
        void onLocationClick();
        void onCollabClick();
    }

    /**
     * Read once in the constructor. When true, poll, gif and media can only be enabled on the
     * first tweet of the thread.
     */
    private final boolean hasNewMediaLimit;

    private ImageButton mediaButton;
    private ImageButton gifButton;
    private ImageButton pollButton;
    private ToggleImageButton locationButton;
    private ImageButton collabButton;
    private TintableImageView addTweetButton;
    private View toolbarDivider;
    private ComposerCountProgressBarView characterCountView;

    /**
     * Becomes true the first time text goes over the limit while a scribe helper is set. It is
     * saved under "has_reached_character_limit" so that a restored view does not log the event
     * again.
     */
    private boolean hasReachedCharacterLimit;
    private ScribeHelper scribeHelper;
    private Drawable defaultMediaIcon;
    private Drawable selectedMediaIcon;
    private ComposerFooterListener listener;


    public ComposerFooterActionBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComposerFooterActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        hasNewMediaLimit = ComposerExperiments.hasNewMediaLimit();
        initViews();
    }

    private void initViews() {
        // The layout is inflated with attachToRoot true, so its views become children of this
        // layout; the findViewById calls below depend on that.
        LayoutInflater.from(getContext()).inflate(ComposerLayouts.FOOTER_ACTION_BAR, this, true);
        mediaButton = findViewById(ComposerIds.MEDIA_BUTTON);
        gifButton = findViewById(ComposerIds.GIF_BUTTON);
        pollButton = findViewById(ComposerIds.POLL_BUTTON);
        collabButton = findViewById(ComposerIds.COLLAB_BUTTON);
        locationButton = findViewById(ComposerIds.LOCATION_BUTTON);
        addTweetButton = findViewById(ComposerIds.ADD_TWEET_BUTTON);
        toolbarDivider = findViewById(ComposerIds.DIVIDER);
        characterCountView = findViewById(CharacterCountIds.COUNT_VIEW);

        mediaButton.setOnClickListener(p -> onMediaClick(p));
        gifButton.setOnClickListener(p -> onGifClick(p));
        pollButton.setOnClickListener(p -> onPollClick(p));
        collabButton.setOnClickListener(p -> onCollabClick(p));
        locationButton.setOnClickListener(p -> onLocationClick(p));
        addTweetButton.setOnClickListener(p -> onAddTweetClick(p));

        // Index 0 holds the default media icon attribute and index 1 the selected one.
        // getResourceId falls back to 0 when an attribute is missing, and the TypedArray is
        // recycled once both drawables are read.
        TypedArray typedArray = getContext().obtainStyledAttributes(new int[] {
                TabAttrIds.DEFAULT_MEDIA_ICON_ATTR,
                TabAttrIds.SELECTED_MEDIA_ICON_ATTR });
        defaultMediaIcon = ResourceProvider.forView(this).getDrawable(typedArray.getResourceId(0, 0));
        selectedMediaIcon = ResourceProvider.forView(this).getDrawable(typedArray.getResourceId(1, 0));
        typedArray.recycle();
    }

    private void onMediaClick(View v) {
        if (listener != null) listener.onMediaClick();
    }

    private void onGifClick(View v) {
        if (listener != null) listener.onGifClick();
    }

    private void onPollClick(View v) {
        if (listener != null) listener.onPollClick();
    }

    private void onCollabClick(View v) {
        if (listener != null) listener.onCollabClick();
    }

    private void onLocationClick(View v) {
        if (listener != null) listener.onLocationClick();
    }

    private void onAddTweetClick(View v) {
        if (listener != null) listener.onAddTweetClick();
    }

    /**
     * The add-tweet button is not in this list, so its alpha is never changed here.
     */
    private void updateButtonAlphas() {
        setAlphaForEnabled(mediaButton);
        setAlphaForEnabled(locationButton);
        setAlphaForEnabled(pollButton);
        setAlphaForEnabled(gifButton);
        setAlphaForEnabled(collabButton);
    }

    private static void setAlphaForEnabled(View v) {
        // Disabled buttons are drawn at 30% opacity and enabled ones fully opaque.
        v.setAlpha(v.isEnabled() ? 1.f : .3f);
    }

    /**
     * The divider separates the character count from the add-tweet button, so it is shown only
     * when both are visible and is otherwise GONE.
     */
    private void updateDividerVisibility() {
        boolean characterCountVisible = characterCountView.getVisibility() == View.VISIBLE;
        boolean addTweetVisible = addTweetButton.getVisibility() == View.VISIBLE;
        toolbarDivider.setVisibility(characterCountVisible && addTweetVisible
                ? View.VISIBLE : View.GONE);
    }

    /**
     * The add-tweet button is left as it is, and the disabled buttons stay disabled until the next
     * updateForDraft call enables them again.
     */
    public void disableAllButtons() {
        mediaButton.setEnabled(false);
        locationButton.setEnabled(false);
        pollButton.setEnabled(false);
        collabButton.setEnabled(false);
        gifButton.setEnabled(false);
        updateButtonAlphas();
    }

    public boolean isGifEnabled() {
        return gifButton.isEnabled();
    }

    /**
     * Expects the Bundle produced by getSavedState; if the key is missing, Bundle.getBoolean
     * returns false.
     */
    public void restoreState(Bundle savedInstanceState) {
        hasReachedCharacterLimit = savedInstanceState.getBoolean("has_reached_character_limit");
    }

    public void updateForDraft(ComposeItem composeItem, ComposeItemState itemState) {
        final ItemCollection collection = composeItem.getCollection();
        final boolean isFirstTweet = itemState.isFirst(composeItem);
        // With the experiment on, the second tweet of a thread gets false here, which disables the
        // poll, gif and media buttons below.
        final boolean canAddTweet = hasNewMediaLimit ? isFirstTweet : true;

        // A poll can be attached when the collection is unavailable or already has an inner card;
        // the selected state shows whether an inner card exists.
        final boolean canAttachPoll = (collection.isUnavailable()
                || collection.hasInnerCard()) && canAddTweet;
        pollButton.setEnabled(canAttachPoll);
        pollButton.setSelected(collection.hasInnerCard());

        final boolean gifDisplayable = collection.isDisplayable(FileType.ANIMATED_GIF);
        // Gif needs the collection to be displayable in general and for animated GIFs
        // specifically.
        final boolean gifAttachable = collection.isDisplayable() && gifDisplayable;
        gifButton.setEnabled(gifAttachable && canAddTweet);

        // Media is attachable when GIF support is on and GIFs are displayable, or when images are
        // displayable.
        final boolean imageAttachable = (AnimatedGifSupport.isEnabled() &&
                gifDisplayable)
                || collection.isDisplayable(FileType.IMAGE);
        mediaButton.setEnabled(imageAttachable && canAddTweet);
        // The selected icon signals that items are already attached; an empty collection always
        // shows the default icon.
        if (!collection.getItems().isEmpty() && imageAttachable) {
            mediaButton.setImageDrawable(selectedMediaIcon);
        } else {
            mediaButton.setImageDrawable(defaultMediaIcon);
        }

        // Location is always enabled here, and it is shown toggled on only when the collection has
        // a non-null author.
        locationButton.setEnabled(true);
        final boolean locationToggledOn = collection.getAuthor() != null;
        locationButton.setToggledOn(locationToggledOn);

        // Only the collab button's selected state is set here; its enabled state is left as it
        // was.
        collabButton.setSelected(collection.hasCard());
        updateButtonAlphas();
    }

    public void updateAddTweetButton(boolean enabled, boolean hasPoll) {
        // Hidden only when disabled, outside the experiment and without a poll; an enabled button
        // stays visible.
        if (!enabled && !ComposerExperiments.isAddTweetExperiment() && !hasPoll) {
            addTweetButton.setVisibility(View.GONE);
        } else {
            addTweetButton.setVisibility(View.VISIBLE);
        }
        // The content description depends only on enabled, so a button that stays visible while
        // disabled still says it is unavailable.
        addTweetButton.setContentDescription(enabled
                ? getContext().getString(ComposerStrings.ADD_TWEET_DESCRIPTION)
                : getContext().getString(ComposerStrings.ADD_TWEET_UNAVAILABLE_DESCRIPTION));
        // The visibility may have changed above, so the divider is recomputed.
        updateDividerVisibility();
    }

    public void checkCharacterLimit(String text, Locale locale) {
        // A negative result means the text is over the limit; for example, -3 means three
        // characters too many.
        int remainingCharacters = characterCountView.getRemainingCharacters(text, locale);

        // Log only the first time the limit is exceeded, and only if a scribe helper is set
        if (remainingCharacters < 0 && !hasReachedCharacterLimit && scribeHelper != null) {
            hasReachedCharacterLimit = true;
            scribeHelper.logCharacterLimitReached();
        }
    }

    public TintableImageView getAddTweetButton() {
        return addTweetButton;
    }

    /**
     * The key must match the one read in restoreState.
     */
    public Bundle getSavedState() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("has_reached_character_limit", hasReachedCharacterLimit);
        return bundle;
    }

    /**
     * Changes only the enabled state; visibility and content description are set in
     * updateAddTweetButton.
     */
    public void setAddTweetEnabled(boolean enabled) {
        addTweetButton.setEnabled(enabled);
    }

    public void setCharacterCountVisibility(boolean visible) {
        characterCountView.setVisibility(visible ? View.VISIBLE : View.GONE);
        updateDividerVisibility();
    }

    public void setCollabButtonVisibility(boolean visible) {
        final int visibility = visible ? View.VISIBLE : View.GONE;
        collabButton.setVisibility(visibility);
    }

    public void setComposerFooterListener(ComposerFooterListener listener) {
        this.listener = listener;
    }

    public void setLocationButtonVisibility(boolean visible) {
        final int visibility = visible ? View.VISIBLE : View.GONE;
        locationButton.setVisibility(visibility);
    }

    /**
     * The same helper is passed to the count view so that both use it for logging.
     */
    public void setScribeHelper(ScribeHelper scribeHelper) {
        this.scribeHelper = scribeHelper;
        characterCountView.setScribeHelper(scribeHelper);
    }
}
