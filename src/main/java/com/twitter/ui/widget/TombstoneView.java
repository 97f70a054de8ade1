/*
 * A FrameLayout that inflates a tombstone layout holding a label, an optional action text and a
 * progress bar, and draws optional vertical divider drawables above and below the content box.
 * Each binding entry point picks a label and an action text from its input and hands them to
 * setLabelText and setActionText, which also switch padding and backgrounds. onLayout computes the
 * divider bounds from horizontalInset, dividerWidth and the content box edges, and onDraw paints
 * them. The CTA listener field is read by link spans when a link is clicked, not when they are
 * built, so a listener set after binding still receives clicks.
 */
package com.twitter.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ActionIntIds;
import unnamed.ActionList;
import unnamed.AttrResolver;
import unnamed.AttributeMap;
import unnamed.ButtonEntity;
import unnamed.ChoiceValue;
import unnamed.ClickableLinkSpan;
import unnamed.ColorRes;
import unnamed.CtaPayload;
import unnamed.DimenIds;
import unnamed.Dimens;
import unnamed.DraftKind;
import unnamed.IconSpanFactory;
import unnamed.IconTextFormatter;
import unnamed.ImplicitTopicPromptData;
import unnamed.LayoutIds;
import unnamed.Link;
import unnamed.LinkClickListener;
import unnamed.ModerationFlags;
import unnamed.ObjectUtils;
import unnamed.ReplyConnection;
import unnamed.ReplyItem;
import unnamed.ResourceProvider;
import unnamed.StringIds;
import unnamed.StringUtilsKt;
import unnamed.StyleableIds;
import unnamed.TextLinkBuilder;
import unnamed.TextViewUtils;
import unnamed.ThemeAttrs;
import unnamed.TombstoneCtaClickListener;
import unnamed.Tweet;
import unnamed.TweetDraft;
import unnamed.UrlEntity;
import unnamed.ViewFlags;
import unnamed.ViewIds;
import unnamed.WidgetTagIds;

/**
 * A view which renders a "tombstone" label, with an optional action text
 * and optional dividers above and below the content.
 */
public class TombstoneView extends FrameLayout {
  /**
   * Its top and bottom edges set where the dividers end, and its background switches between the
   * active and inactive drawables in setActionText.
   */
  private final RelativeLayout contentContainer;
  private final TextView labelText;
  private final TextView actionText;
  private final ProgressBar progressBar;

  private final String bouncedLabel;
  private final String bouncedActionLabel;
  private final String retryLabel;

  /**
   * Both come from the same styleable attribute and are drawn only after onLayout has given them
   * bounds.
   */
  private final Drawable topDividerDrawable;
  private final Drawable bottomDividerDrawable;
  private final int dividerWidth;
  private final int dividerGap;
  private final boolean actionAlwaysVisible;
  private final int horizontalInset;
  private final int labelHorizontalPadding;

  /**
   * Both start false and change only through setDividers.
   */
  private boolean showTopDivider;
  private boolean showBottomDivider;

  private TombstoneCtaClickListener ctaClickListener = null;

  public TombstoneView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // ViewGroups skip onDraw unless this flag is cleared, so the dividers would never be painted
    // without it.
    setWillNotDraw(false);
    // Only children that are not GONE are measured, so a hidden action text does not affect this
    // view's size.
    setMeasureAllChildren(false);
    LayoutInflater.from(context).inflate(LayoutIds.tombstone_layout, this, true);

    // requireNonNull makes construction fail at once if the inflated layout lacks one of these
    // children.
    contentContainer = ObjectUtils.requireNonNull(findViewById(ViewIds.tombstone_content));
    labelText = ObjectUtils.requireNonNull(findViewById(ViewIds.tombstone_label));
    actionText = ObjectUtils.requireNonNull(findViewById(ViewIds.tombstone_action));
    progressBar = ObjectUtils.requireNonNull(findViewById(ViewIds.tombstone_progress));

    bouncedLabel = context.getString(StringIds.bouncedlabel);
    bouncedActionLabel = context.getString(StringIds.bouncedactionlabel);
    retryLabel = context.getString(StringIds.retrylabel);

    TypedArray typedAttrs = context.obtainStyledAttributes(attrs, StyleableIds.TombstoneView, 0, 0);
    dividerWidth = typedAttrs.getDimensionPixelSize(StyleableIds.TombstoneView_dividerWidth, 0);
    // The default of 2 is used as a raw pixel count, not converted from dp.
    dividerGap = typedAttrs.getDimensionPixelSize(StyleableIds.TombstoneView_dividerGap, 2);
    topDividerDrawable = typedAttrs.getDrawable(StyleableIds.TombstoneView_dividerDrawable);
    bottomDividerDrawable = typedAttrs.getDrawable(StyleableIds.TombstoneView_dividerDrawable);
    actionAlwaysVisible = typedAttrs.getBoolean(StyleableIds.TombstoneView_actionAlwaysVisible, false);
    horizontalInset = typedAttrs.getDimensionPixelSize(
        StyleableIds.TombstoneView_horizontalInset,
        Dimens.dpToPx(-3));
    // The theme-derived padding is resolved first so it can serve as the fallback when the
    // attribute is not set.
    int defaultLabelHorizontalPadding = AttrResolver.resolveDimension(context,
        ThemeAttrs.defaultColorAttr,
        DimenIds.defaultPadding);
    labelHorizontalPadding = typedAttrs.getDimensionPixelOffset(
        StyleableIds.TombstoneView_labelHorizontalPadding,
        defaultLabelHorizontalPadding);

    // Recycling must come after every read from typedAttrs.
    typedAttrs.recycle();
  }

  public void setDividers(boolean top, boolean bottom) {
    // Skipping unchanged values avoids a needless layout pass; requestLayout is needed because
    // divider bounds are set only in onLayout, and invalidate repaints them.
    if (showTopDivider != top || showBottomDivider != bottom) {
      showTopDivider = top;
      showBottomDivider = bottom;
      requestLayout();
      invalidate();
    }
  }

  public void bind(ReplyItem replyItem, ImplicitTopicPromptData promptData,
      TombstoneCtaClickListener ctaClickListener) {
    ReplyConnection connection = replyItem.connection;
    TweetDraft draft = (connection.draft);
    String tweetId = connection.tweetId;
    // When replyItem.item is null, bouncedTweet is null and flags is 0, so neither the bounce case
    // nor the retry case can apply.
    Tweet bouncedTweet = (replyItem.item == null) ? null : replyItem.item.getTweet();
    int flags = replyItem.item != null
        ? replyItem.item.getDetails().flags
        : 0;

    // The tag and the small margins are applied before the early return, so even a skipped item
    // gets them.
    setTag(WidgetTagIds.tombstone_tag, replyItem);
    setTopBottomMargins(false);

    boolean isBounce =
        bouncedTweet != null &&
        bouncedTweet.isQuoteAllowed();

    boolean isFailedRetry = (ViewFlags.hasFlag(flags) && ModerationFlags.isActive());

    // On this early return the label and action text keep whatever an earlier bind set.
    if (draft == null || ReplyConnection.disconnectedReplyTypes.contains(tweetId)) {
      return;
    }

    // The bounce test comes first, so an empty draft that is both bounced and flagged for retry
    // shows the bounced label and action, not the retry label.
    if (isBounce && ObjectUtils.isEqual(draft, TweetDraft.EMPTY)) {
      setLabelText(bouncedLabel);
      setActionText(bouncedActionLabel);
    } else if (isFailedRetry && ObjectUtils.isEqual(draft, TweetDraft.EMPTY)) {
      setLabelText(retryLabel);
      setActionText(null);
    } else {
      ButtonEntity imageUrl = draft.primaryMedia;

      if (imageUrl != null && promptData != null) {
        CharSequence label = promptData.format(imageUrl);
        setLabelText(label);
      }
      else {
        // A null listener leaves any previously set listener in place.
        if (ctaClickListener != null) {
          setTombstoneCtaClickListener(ctaClickListener);
        }

        setLabelText(buildLabelText(draft));
      }

      // The action text appears only for a bounced tweet, preferring the video button text over
      // draft.label.
      if (bouncedTweet != null) {
        ButtonEntity video = draft.video;
        setActionText(video != null ? video.getText() : draft.label);
      } else {
        setActionText(null);
      }
    }
  }

  /**
   * Writes labelText directly instead of calling setLabelText, so the view's padding and
   * background are left as they are.
   */
  public void bindRichText(ChoiceValue richTextDraft, boolean playableActionRequired) {
    CharSequence text = richTextDraft.text;

    if (!richTextDraft.image.entities.isEmpty()) {
      // Each link click wraps the entity URL in a Link and passes it to the current
      // ctaClickListener; with no entities the raw text is shown without link handling.
      text = new TextLinkBuilder(getContext(), labelText)
          .setEnabled(true)
          .setSpanResolver(new LinkClickListener() {
            @Override
            public void onLinkClick(UrlEntity entity) {
              if (ctaClickListener != null) {
                ctaClickListener.onCtaClick(new Link.Builder()
                    .setUrl(entity.url)
                    .build());
              }
            }
          })
          .setLinkColor(AttrResolver.resolveColor(getContext(), ColorRes.linkColor))
          .build(new AttributeMap(richTextDraft.text, richTextDraft.image), ActionList.emptyList());

      TextViewUtils.enableLinks(labelText);
    }

    labelText.setText(text);
    // A null action text hides the action unless actionAlwaysVisible is set.
    setActionText(playableActionRequired ? getResources().getString(StringIds.actionlabel) : null);
  }

  /**
   * Uses the same label choice as bind's fallback branch, but never sets a listener and always
   * sets the action text from the video text or draft.label.
   */
  public void bindTombstone(TweetDraft draft, ImplicitTopicPromptData promptData) {
    ButtonEntity imageUrl = draft.primaryMedia;

    if (imageUrl != null && promptData != null) {
      CharSequence label = promptData.format(imageUrl);
      setLabelText(label);
    }
    else {
      setLabelText(buildLabelText(draft));
    }

    ButtonEntity video = draft.video;
    setActionText(video != null ? video.getText() : draft.label);
  }

  public void setLoading(boolean loading) {
    // INVISIBLE rather than GONE keeps the children's space, so the view does not resize while
    // loading; turning loading off makes the action text VISIBLE even if setActionText had made it
    // GONE.
    progressBar.setVisibility(loading ? VISIBLE : INVISIBLE);
    labelText.setVisibility(loading ? INVISIBLE : VISIBLE);
    actionText.setVisibility(loading ? INVISIBLE : VISIBLE);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Dividers are not drawn while the label is hidden, for example during loading.
    if (labelText.getVisibility() != VISIBLE) {
      return;
    }

    if (topDividerDrawable != null && showTopDivider) {
      topDividerDrawable.draw(canvas);
    }

    if (bottomDividerDrawable != null && showBottomDivider) {
      bottomDividerDrawable.draw(canvas);
    }
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);

    boolean isRtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
    // In RTL the content edge is measured from the right. For example, in LTR with paddingLeft 16,
    // horizontalInset 24 and dividerWidth 2, the center is 16 + 12 = 28 and the
    // divider spans x 27 to 29.
    int viewContentLeft = isRtl ?
        getWidth() - (getPaddingRight() + horizontalInset) :
        getPaddingLeft();

    if (showTopDivider || showBottomDivider) {
      int dividerCenter = viewContentLeft + (horizontalInset / 2);
      int dividerLeft = dividerCenter - (dividerWidth / 2);
      // With a content top of 20 and dividerGap 2, the top divider spans y 0 to 18.
      if (showTopDivider && topDividerDrawable != null) {
        topDividerDrawable.setBounds(dividerLeft, 0,
            dividerLeft + dividerWidth,
            contentContainer.getTop() - dividerGap);
      }
      if (showBottomDivider && bottomDividerDrawable != null) {
        // The bottom divider runs from dividerGap below the content box to the bottom edge of this
        // view.
        bottomDividerDrawable.setBounds(dividerLeft,
            contentContainer.getBottom() + dividerGap,
            dividerLeft + dividerWidth,
            getHeight());
      }
    }
  }

  public void setActionText(CharSequence actionTextValue) {
    // The action is visible when actionAlwaysVisible is true or the text is non-empty;
    // otherwise it is GONE, and the inactive background is used.
    boolean isActive = actionAlwaysVisible || !StringUtilsKt.nullOrEmpty(actionTextValue);
    // GONE removes the action from layout, so the content box shrinks to the label alone.
    actionText.setVisibility(isActive ? VISIBLE : GONE);
    actionText.setText(actionTextValue);

    // The same isActive decision picks the content box background, keeping it in step with the
    // action's visibility.
    contentContainer.setBackground(ResourceProvider.forView(this)
        .getDrawable(isActive
            ? ActionIntIds.activeBackground
            : ActionIntIds.inactiveBackground));
  }

  public void setLabelText(CharSequence labelTextValue) {
    // Clears this view's own background and sets equal left and right padding, keeping the
    // existing top and bottom padding.
    setBackground(null);
    setPadding(labelHorizontalPadding, getPaddingTop(), labelHorizontalPadding, getPaddingBottom());

    labelText.setText(labelTextValue);
    // Enables link handling so clickable spans in the label respond to taps.
    TextViewUtils.enableLinks(labelText);
  }

  private Spanned buildLabelText(TweetDraft draft) {
    final DraftKind kind = draft.kind;
    if (kind != null) {
      // The payload is captured when the label is built and handed to the listener on click.
      final CtaPayload payload = kind.payload;
      if (payload != null) {
        // The label is the title followed by kind.linkText wrapped in two "{{}}" markers; the
        // formatter receives the marker string and the single clickable span tinted with the link
        // color.
        return IconTextFormatter.format(
            new Object[] {
                new ClickableLinkSpan(
                    AttrResolver.resolveColor(getContext(), ColorRes.linkColor),
                    null, true, false) {
                  @Override
                  public void onClick(View widget) {
                    if (ctaClickListener != null) {
                      ctaClickListener.onCtaClick(payload);
                    }
                  }
                }
            },
            draft.title + " {{}}" + draft.kind.linkText + "{{}}",
            "{{}}");
      }
    }
    // Used when the draft has no kind or the kind has no payload, so the title is shown without a
    // link.
    return new SpannableString(draft.title);
  }

  public void setOnActionClickListener(View.OnClickListener listener) {
    // Only switches clickability on, never off; a null listener still leaves the action clickable.
    if (!actionText.isClickable()) {
      actionText.setClickable(true);
    }
    actionText.setOnClickListener(listener);
  }

  public void setTombstoneCtaClickListener(TombstoneCtaClickListener listener) {
    ctaClickListener = listener;
  }

  public void setTombstoneForBouncedFocalTweet(boolean isQuoteBounce) {
    // The quote flag only selects which string resource is shown; the icon and its link-color tint
    // are the same in both cases.
    int label = isQuoteBounce
        ? StringIds.bounced_focal_tweet_is_quote_label
        : StringIds.bounced_focal_tweet_label;
    int icon = StringIds.bounced_icon;
    Context context = getContext();
    Object[] spans = {
        IconSpanFactory.createIconSpan(context, icon, AttrResolver.resolveColor(context, ColorRes.linkColor))
    };
    TextViewUtils.enableLinks(labelText);
    // The label is set directly here, so unlike setLabelText the padding and background are left
    // unchanged.
    labelText.setText(IconTextFormatter.format(spans, context.getString(label), "{{}}"));
    setActionText(null);
  }

  public void setTopBottomMargins(boolean alternate) {
    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)
        ObjectUtils.requireNonNull(contentContainer.getLayoutParams());
    // Top and bottom margins always get the same value, large when alternate is true and small
    // otherwise.
    params.bottomMargin = params.topMargin =
        getResources().
            getDimensionPixelSize(alternate ? DimenIds.marginLarge : DimenIds.marginSmall);
    // The layout is requested on the container because its params were changed in place.
    contentContainer.requestLayout();
  }
}
