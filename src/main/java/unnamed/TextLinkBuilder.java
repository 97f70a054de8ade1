/*
 * Builds styled spannable text from an entity-annotated string. Setters store options, and each
 * build reads the fields as they stand at call time. buildWithReference bolds span entities and,
 * when enabled, runs the formatter. When the inline-button feature is on and buttons exist, it
 * shifts offsets for the buttons and renders them. It can then append a clickable suffix and a
 * separately formatted reference button. build is the same call without a reference.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class TextLinkBuilder {
    /**
     * Invoked when the suffix span is clicked; if it is unset when that click happens, onClick
     * throws NullPointerException.
     */
    private ClickCallback callback;
    private final Context context;
    /**
     * Set to true in the constructor. When false, formatting and button offset shifts are skipped,
     * but bolding, button rendering and the suffix still run.
     */
    private boolean enabled;
    private boolean hasHighlight;
    private boolean inheritStyle;
    private boolean bold;
    private Tweet2 imageLoader;
    private int linkColor;
    private boolean linkified;
    private int lineLimit;
    private String prefix;
    private LinkClickListener spanResolver;
    /**
     * The suffix is appended only when this flag is set and the suffix is non-empty.
     */
    private boolean showSuffix;
    private boolean skipEmpty;
    private int startIndex;
    private View anchorView;
    private ViewTreeEventBinder styleProvider;
    private CharSequence suffix;
    private int suffixColor;

    public interface ClickCallback {
        void onClick2();
    }

    /**
     * Records where a button starts and how much its text changes length when displayed.
     */
    public static class SpanRange {
        public final int length;
        public final int start;

        public SpanRange(ButtonEntity buttonEntity) {
            this.start = buttonEntity.startIndex;
            // Display length minus source length, e.g. source "abc" shown as "Button" gives 3; the
            // value is negative when the display text is shorter.
            this.length = buttonEntity.displayText.length() - buttonEntity.sourceText.length();
        }
    }

    public TextLinkBuilder(Context context2, View anchorView2) {
        this.context = context2;
        this.enabled = true;
        this.anchorView = anchorView2;
    }

    /**
     * Wraps the builder's current string and the entities as a map, then applies the spans through
     * applySpanRanges.
     */
    public static void applyLinkSpans(Iterable<? extends SpanEntity> iterable, SpannableStringBuilder spannableStringBuilder, Context context2) {
        applySpanRanges(new BaseEntityMap<>(spannableStringBuilder.toString(), MapUtils.toEntityMap(iterable)), spannableStringBuilder, context2);
    }

    public static void applySpanRanges(BaseEntityMap<SortedEntry> baseEntityMap, SpannableStringBuilder spannableStringBuilder, Context context2) {
        int length = spannableStringBuilder.length();
        Iterator<SortedEntry> it = baseEntityMap.getEntities().keySet().iterator();
        while (it.hasNext()) {
            SortedEntry next = it.next();
            // Only entities lying fully within 0..length get a span; out-of-range ones are
            // skipped, since setSpan would throw for them.
            if (baseEntityMap.getStart(next) >= 0 && baseEntityMap.getEnd(next) <= length) {
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge is not
                // covered by the span.
                spannableStringBuilder.setSpan(new FontStyleSpan(context2, 1), baseEntityMap.getStart(next), baseEntityMap.getEnd(next), 33);
            }
        }
    }

    /**
     * Pushes every stored formatting option, plus the anchor view's view state, into the
     * formatter; both callers discard the returned text.
     */
    private SpannableStringBuilder buildBaseText(EntityMapBuilder entityMapBuilder) {
        return EntityTextFormatter.from(entityMapBuilder).setStartIndex(this.startIndex).setLinkColor(this.linkColor).setSpanResolver(this.spanResolver).setLinkified(this.linkified).setInheritStyle(this.inheritStyle).setSkipEmpty(this.skipEmpty).setBold(this.bold).setHasHighlight(this.hasHighlight).setLineLimit(this.lineLimit).setStyleProvider(this.styleProvider, ViewExtensionsKt.getViewState(this.anchorView)).build();
    }

    /**
     * Adds prefix and suffix with one clickable span over both. With 40 chars of text, prefix " "
     * and suffix "more", the span covers 40 to 45.
     */
    private void appendSuffix(EntityMapBuilder entityMapBuilder) {
        if (!StringUtilsKt.isNullOrEmpty(this.suffix)) {
            SpannableStringBuilder text = entityMapBuilder.getText();
            // The length is captured before appending, so the span starts exactly where the prefix
            // begins.
            int length = text.length();
            text.append(this.prefix);
            text.append(this.suffix);
            text.setSpan(new ClickableLinkSpan(this.linkColor, Integer.valueOf(this.suffixColor), true, false) {
                @Override
                public void onClick(View widget) {
                    TextLinkBuilder.this.callback.onClick2();
                }
            }, length, text.length(), 33);
        }
    }

    public SpannableStringBuilder build(AttributeMap attributeMap, Iterable<? extends SpanEntity> iterable) {
        return buildWithReference(attributeMap, iterable, null);
    }

    public SpannableStringBuilder buildWithReference(AttributeMap attributeMap, Iterable<? extends SpanEntity> iterable, ButtonEntity buttonEntity) {
        boolean z;
        // Work happens on a builder copy, while button metadata is read from the original map.
        EntityMapBuilder builder = attributeMap.toBuilder();
        EntityMetadata metadata = attributeMap.getEntityMetadata();
        // Bolding is applied before formatting, so it acts on the unformatted text.
        applyLinkSpans(iterable, builder.getText(), this.context);
        // Inline buttons are handled only when the feature is enabled and this text actually has
        // buttons.
        if (InlineButtonsFeature.isEnabled() && builder.getEntities().hasButtons()) {
            z = true;
        } else {
            z = false;
        }
        if (this.enabled) {
            buildBaseText(builder);
            // i accumulates the length change of all earlier buttons.
            int i = 0;
            if (z) {
                CollectionUtils2 ranges = CollectionUtils2.create();
                Iterator<ButtonEntity> it = metadata.getButtons().iterator();
                while (it.hasNext()) {
                    ranges.add(new SpanRange(it.next()));
                }
                // Each button's text length change shifts the offsets of the ones after it
                for (SpanRange spanRange : (List<SpanRange>) ranges.build()) {
                    // With buttons at 5 (+3) and 20 (+2), offsets shift at 5 by 3, then at 23 by
                    // 2, with i ending at 5.
                    builder.adjustOffsets(spanRange.start + i, spanRange.length);
                    i += spanRange.length;
                }
            }
        }
        if (z) {
            // Rendering runs even when enabled is false, and in that case the offsets were not
            // shifted.
            InlineButtonsRenderer.render(this.context, builder, this.anchorView, this.imageLoader);
        }
        if (this.showSuffix) {
            appendSuffix(builder);
        }
        if (buttonEntity != null) {
            SpannableStringBuilder text = builder.getText();
            // The reference is its own map whose whole display text is one button range from 0 to
            // its length.
            EntityMapBuilder referenceBuilder = new AttributeMap(buttonEntity.displayText, new EntityMetadata.Builder().addButton(buttonEntity).build(), Collections.singletonMap(buttonEntity, new Range2(0, buttonEntity.displayText.length()))).toBuilder();
            if (this.enabled) {
                buildBaseText(referenceBuilder);
            }
            // A space separates the parts only when the main text is non-empty. The reference is
            // appended into the main builder's text, which is what gets returned.
            return text.append(text.length() > 0 ? " " : "").append(referenceBuilder.getText());
        }
        return builder.getText();
    }

    public TextLinkBuilder setShowSuffix(boolean z) {
        this.showSuffix = z;
        return this;
    }

    /**
     * Passed to the formatter together with the anchor view's current view state.
     */
    public TextLinkBuilder setStyleProvider(ViewTreeEventBinder viewTreeEventBinder) {
        this.styleProvider = viewTreeEventBinder;
        return this;
    }

    public TextLinkBuilder setCallback(ClickCallback clickCallback) {
        this.callback = clickCallback;
        return this;
    }

    public TextLinkBuilder setSuffixColor(int i) {
        this.suffixColor = i;
        return this;
    }

    public TextLinkBuilder setSuffix(CharSequence charSequence) {
        this.suffix = charSequence;
        return this;
    }

    /**
     * The default is 0 until set, and the formatter receives the value unchanged.
     */
    public TextLinkBuilder setLineLimit(int i) {
        this.lineLimit = i;
        return this;
    }

    public TextLinkBuilder setSpanResolver(LinkClickListener linkClickListener) {
        this.spanResolver = linkClickListener;
        return this;
    }

    public TextLinkBuilder setStartIndex(int i) {
        this.startIndex = i;
        return this;
    }

    public TextLinkBuilder setLinkColor(int i) {
        this.linkColor = i;
        return this;
    }

    public TextLinkBuilder setEnabled(boolean z) {
        this.enabled = z;
        return this;
    }

    public TextLinkBuilder setSkipEmpty(boolean z) {
        this.skipEmpty = z;
        return this;
    }

    public TextLinkBuilder setInheritStyle(boolean z) {
        this.inheritStyle = z;
        return this;
    }

    public TextLinkBuilder setHasHighlight(boolean z) {
        this.hasHighlight = z;
        return this;
    }

    public TextLinkBuilder setBold(boolean z) {
        this.bold = z;
        return this;
    }

    public TextLinkBuilder setPrefix(String str) {
        this.prefix = str;
        return this;
    }

    public TextLinkBuilder setImageLoader(Tweet2 tweet6) {
        this.imageLoader = tweet6;
        return this;
    }
}
