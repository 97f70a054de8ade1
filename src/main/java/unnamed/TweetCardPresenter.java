/*
 * Presenter that binds one timeline item to a tweet card view on each bind call. It wires click
 * and tap handlers, then runs a fixed sequence of section binders for actions, labels, caption,
 * title, avatar, subtitle or quote, header, highlight, action button, like buttons, unified card,
 * card link and embedded text. Most sections rely on feature flags for the current user as well as
 * on the item's display options. Two caches, the last bound card and the last embedded text, let
 * repeated binds skip redrawing, and both are cleared when the completion action fires.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.view.MotionEvent;
import android.view.View;

import com.twitter.util.user.UserIdentifier;

import java.util.List;

/**
 * Binds one item to a tweet card view. Bind may run repeatedly on the same presenter. The cached
 * text and card are cleared when the completion action fires or when their view is hidden.
 */
public class TweetCardPresenter extends BaseItemPresenter implements PositionAware {
  private final ItemConfigProvider itemFactory;
  private final NotificationRouter clickHandler;
  private final ImplicitTopicPromptData textFormatter;
  private final ActionBinder mediaHandler;
  private final TweetItemViewHolder view;
  private final LinkHandler linkHandler;
  private final ToggleButtonClickHandler clickListenerFactory;
  private final ClickArgsFactory clickArgsFactory;

  /**
   * The card last passed to the view, compared with equals so that an equal card is not rebound.
   * Null when no card is shown.
   */
  private UnifiedCard currentItem;

  /**
   * The embedded text last shown, so the same text is not embedded twice. Reset to null whenever
   * the embed is hidden.
   */
  private String currentText;

  private final ImageLoader<TimelineItem6> imageLoader;

  /**
   * Stays -1 until setSelectedIndex is called.
   */
  private int selectedIndex = -1;

  public TweetCardPresenter(ItemConfigProvider itemFactory,
                     NotificationRouter clickHandler,
                     ImplicitTopicPromptData textFormatter,
                     ActionBinder mediaHandler,
                     TweetItemViewHolder view,
                     LinkHandler linkHandler,
                     ToggleButtonClickHandler clickListenerFactory,
                     ClickArgsFactory clickArgsFactory,
                     ImageLoader<TimelineItem6> imageLoader) {
    // The base presenter receives the same root view that bindHighlight later inspects.
    super(view.getView2());
    this.itemFactory = itemFactory;
    this.clickHandler = clickHandler;
    this.textFormatter = textFormatter;
    this.mediaHandler = mediaHandler;
    this.view = view;
    this.linkHandler = linkHandler;
    this.clickListenerFactory = clickListenerFactory;
    this.clickArgsFactory = clickArgsFactory;
    this.imageLoader = imageLoader;
  }

  private void bindMediaCard(ItemViewModel item) {
    // Action buttons are removed when the item has no content, has no buttons, or the current user
    // is blocked by the flag. Only when all three checks pass is the button bound.
    if (!item.hasContent() || item.getContent().buttons.isEmpty() || NotificationFlags.isBlocked(UserIdentifier.getCurrent())) {
      view.unbindActions();
    } else {
      view.bindActionButton(item, mediaHandler);
    }
  }

  private void bindUrls(ItemViewModel item) {
    List badgeLabels = ListConverters.toList(item.labels);
    view.bindUserLabels(badgeLabels, item.data.labelStyle);
  }

  private void bindMedia(MediaPayload icon) {
    ImageStyle config = itemFactory.getConfig(icon.type);
    view.bindAvatar(config);
  }

  private void bindActions(ItemViewModel model) {
    ItemDisplayOptions displayOptions = model.data.displayOptions;
    // The four-part flag check is tried first: when all its parts hold, actions show no matter the
    // display options. Otherwise the display options decide, and null options mean no actions. The
    // result only toggles the divider.
    boolean shouldDisplayActions = NotificationFlags.isEnabledFor(UserIdentifier.getCurrent())
      && model.data.icon.type == 20
      && model.tweet != null
      && NotificationFlags.isActive(UserIdentifier.getCurrent())
      ? true
      : displayOptions != null && displayOptions.showActions;
    if (shouldDisplayActions) {
      view.showDivider();
    } else {
      view.hideDivider();
    }
  }

  private void bindTweetMedia(Tweet2 tweet, ItemData item) {
    // A filtered tweet gets a tombstone in place of media, but the subtitle below is still set in
    // both cases.
    if (TweetFilters.isFiltered(tweet)) {
      view.loadTombstone();
    } else {
      ItemDisplayOptions displayOptions = item.displayOptions;
      boolean showNaturalSizeThumbs =
        displayOptions != null
        && displayOptions.mediaDisplay != null
        && displayOptions.mediaDisplay.sizeMode == MediaSizeMode.NATURAL_SIZE;

      Behaviour displayMode;
      // DEFAULT is chosen only for exactly one media item together with natural-size display or
      // the restricted flag. For example, two items with natural size still give NONE.
      if ((showNaturalSizeThumbs || NotificationFlags.isRestricted(UserIdentifier.getCurrent()))
        && tweet.getEntities().getMedia().getItems().size() == 1) {
        displayMode = Behaviour.DEFAULT;
      } else {
        displayMode = Behaviour.NONE;
      }
      view.bindMedia(tweet, displayMode);
    }
    view.setSubtitle(TextBuilder.from(tweet)
      .setAllowLinks(true)
      .prepare()
      .build());
  }

  private void bindText(ItemViewModel item) {
    // Clears quote, subtitle, tombstone and autoplay left over from an earlier bind before a
    // branch below shows one of them again.
    view.dismissQuote();
    view.hideSubtitle();
    view.dismissTombstone();
    view.hideAutoPlayable();

    ItemDisplayOptions displayOptions = item.data.displayOptions;
    // Because && binds tighter than ||, this is true when the flag is supported, or when the
    // options carry a media display.
    boolean isCarouselFlagEnabled = NotificationFlags.isSupported(UserIdentifier.getCurrent())
      || displayOptions != null && displayOptions.mediaDisplay != null;
    // Branches are checked in order: media tweet, then TweetCard with the new UI, then TweetCard
    // with quotes enabled, then plain display text. With no tweet and no subtitle, the subtitle
    // stays hidden.
    if (item.tweet != null) {
      if (isCarouselFlagEnabled && !item.tweet.getEntities().getMedia().getItems().isEmpty()
        && item.data.icon.type == 20) {
        bindTweetMedia(item.tweet, item.data);
      } else if (StringUtilsKt.equal(item.data.component, "TweetCard")
        && NotificationFlags.isNewUiEnabled()) {
        loadQuote(item.tweet);
      } else if (StringUtilsKt.equal(item.data.component, "TweetCard")
        && item.data.displayOptions != null
        && item.data.displayOptions.quoteSettings != null
        && item.data.displayOptions.quoteSettings.enabled) {
        loadQuote(item.tweet);
      } else {
        String text = item.tweet.getDisplayText().getText();
        view.setSubtitle(text);
      }
    } else if (item.data.subtitle != null) {
      CharSequence text = textFormatter.format(item.data.subtitle);
      view.setSubtitle(text.toString());
    }
  }

  private void bindClickListener(ItemViewModel item) {
    if (item.action != null
      && item.action.payload instanceof TweetActionData) {
      // Guarded by the instanceof check above, so this cast does not fail.
      TweetActionData actionData = ObjectUtils.cast(item.action.payload);
      // The selected index is read now, at bind time, so a later setSelectedIndex only affects the
      // next bind.
      View.OnClickListener clickListener = clickListenerFactory.createClickListener(
        item, actionData, clickArgsFactory.convert(item, getSelectedIndex()));
      // The same listener is passed twice to showLink; the compact form receives none.
      linkHandler.setOnCardClickListener(view -> onCardClick(actionData, clickListener, view)
      );
    } else {
      linkHandler.hideLink();
    }
  }

  private void bindAltText(String text) {
    if (StringUtilsKt.isNullOrEmpty(text)) {
      view.hideHeader();
    } else {
      view.setHeader(text);
    }
  }

  private void bindCaption(ItemViewModel item) {
    if (item.socialContext != null && item.socialContext.label != null) {
      view.setFooter(item.socialContext.label);
    } else {
      view.hideFooter();
    }
  }

  private void bindCardUrl(ItemViewModel item) {
    String text = TextExtractor.extract(item.textSource);
    // Null text or a disabled flag hides the embed and drops the cache, so the next non-null text
    // is shown again.
    if (text == null || !NotificationFlags.isCardEnabled()) {
      view.hideEmbed();
      this.currentText = null;
      return;
    }

    // Identical text is already on screen, so showEmbeddedTweet is skipped.
    if (isSameText(text)) {
      return;
    } else {
      this.currentText = text;
    }

    view.showEmbeddedTweet(text);
  }

  private void bindPlaceName(ItemViewModel item) {
    BaseEntityMap title = item.data.title;
    SpannableStringBuilder location = textFormatter.format(title);
    // A direction mark is prepended to the formatted title before it is set.
    view.setTitle(TextDirectionUtils.prependDirectionMark(location));
  }

  private void bindLikeButtons(ItemViewModel item) {
    if (item.data.likeButtons != null && NotificationFlags.isLikeButtonsEnabled(UserIdentifier.getCurrent())) {
      view.bindLikeButtons(item, imageLoader);
    } else {
      view.unbindLikeButtons();
    }
  }

  private void loadQuote(Tweet2 tweet) {
    view.loadQuote(tweet);
  }

  private void bindHighlight(ItemViewModel item) {
    View view = this.view.getView2();
    // Only views that implement HighlightableView get the highlight; other views ignore it.
    if (view instanceof HighlightableView) {
      ((HighlightableView) ObjectUtils.cast(view)).setHighlighted(item.highlighted);
    }
  }

  private boolean isSameText(String text) {
    return text.equals(this.currentText);
  }

  private boolean isSameItem(UnifiedCard card) {
    return card.equals(this.currentItem);
  }

  private void onMediaClick(ItemViewModel item, View v) {
    clickHandler.onItemClick(item);
  }

  /**
   * Releases view resources and clears both caches, so the next bind redraws the card and the
   * embed even when they are unchanged.
   */
  private void onMediaLoaded() throws Exception {
    view.releaseResources();
    currentText = null;
    currentItem = null;
  }

  private void onCardClick(TweetActionData actionData, View.OnClickListener clickListener, View v) throws Exception {
    if (actionData.compact) {
      linkHandler.showCompactLink(actionData.label, actionData.compactStyle);
    } else {
      linkHandler.showLink(actionData.label, actionData.title, actionData.subtitle, actionData.style, clickListener, clickListener);
    }
  }

  private void bindItem(final UnifiedCard card) {
    if (card != null) {
      // An equal card returns early, leaving the existing media binding in place.
      if (isSameItem(card)) {
        return;
      }
      this.currentItem = card;
      UnifiedCardBindData data = new UnifiedCardBindData.Builder()
        .setUnifiedCard(card)
        .setDisplayMode(Behaviour.NONE)
        .setPromotedContent(new CardPromotedContent(card))
        .build();
      view.bindMediaItem(data);
    } else {
      // Hiding the media also clears the cache, so a later non-null card is always bound.
      view.hideMedia();
      this.currentItem = null;
    }
  }

  public void bind(final ItemViewModel item, final CompletableAction completableAction) {
    // The listeners are replaced on each bind, so they always capture the current item.
    view.setClickListener(view -> onMediaClick(item, view));

    view.setInterceptTouchListener(new TouchListener(false, false) {
      @Override
      public void onTap(View view, MotionEvent event) {
        clickHandler.logNavigation(item);
      }
    });

    view.setViewTag(item);

    // Later steps depend on this order: bindText resets the subtitle and quote that it then sets
    // again, and bindItem and bindCardUrl consult the caches that the completion hook clears.
    bindActions(item);
    bindUrls(item);
    bindCaption(item);
    bindPlaceName(item);
    bindMedia(item.data.icon);
    bindText(item);
    bindAltText(item.data.header);
    bindHighlight(item);
    bindMediaCard(item);
    bindLikeButtons(item);

    ItemData data = item.data;
    bindItem(data.unifiedCard);

    bindClickListener(item);
    bindCardUrl(item);

    // Registers the cleanup on the given action each time bind runs.
    completableAction.doOnComplete(() -> onMediaLoaded());
  }

  public int getSelectedIndex() {
    return selectedIndex;
  }

  /**
   * Updates the index used for click arguments built by later binds.
   */
  @Override
  public void setSelectedIndex(int index) {
    selectedIndex = index;
  }
}
