/*
 * Immutable card record assembled through its nested Builder. Callers set fields on a Builder, and
 * the private constructor copies them once, passing title, subtitle, summary, footer and tags
 * through NullSafety helpers while description, style, mode and target are copied as given.
 * Equality and hashing cover all eleven fields, so two cards built from the same inputs compare
 * equal.
 */
package unnamed;

import java.util.List;

public class CardDetails {
    public final String key;
    public final String label;
    public final String description;
    public final boolean enabled;
    public final List<String> tags;
    public final int count;
    public final ItemMetadata style;
    public final IconType2 mode;
    public final LabeledIcon target;
    public final String summary;
    public final String footer;

    /**
     * Reads the builder only through its static accessors. Fields taken as-is keep whatever the
     * builder held, including null when a setter was never called or was given null.
     */
    private CardDetails(Builder builder) {
        key = NullSafety.checkNotNull(Builder.getTitle(builder));
        label = NullSafety.orEmptyString(Builder.getSubtitle(builder));
        description = Builder.getDescriptionText(builder);
        summary = NullSafety.orEmptyString(Builder.getSummaryText(builder));
        footer = NullSafety.orEmptyString(Builder.getFooterText(builder));
        enabled = Builder.isEnabledValue(builder);
        tags = NullSafety.orEmptyList(Builder.getTags(builder));
        count = Builder.getCount(builder);
        style = Builder.getStyle(builder);
        mode = Builder.getMode(builder);
        target = Builder.getTarget(builder);
    }

    @Override
    public boolean equals(Object obj) {
        boolean flag = true;
        if (this == obj) {
            return true;
        }
        // Comparing getClass rather than using instanceof means an object of any other class never
        // equals a CardDetails.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        CardDetails cardDetails = (CardDetails) obj;
        // Compares all eleven fields with ObjectUtils.areEqual, boxing enabled and count so the
        // primitives go through the same helper.
        return ObjectUtils.areEqual(key, cardDetails.key) && ObjectUtils.areEqual(label, cardDetails.label) && ObjectUtils.areEqual(description, cardDetails.description) && ObjectUtils.areEqual(summary, cardDetails.summary) && ObjectUtils.areEqual(footer, cardDetails.footer) && ObjectUtils.areEqual(Boolean.valueOf(enabled), Boolean.valueOf(cardDetails.enabled)) && ObjectUtils.areEqual(tags, cardDetails.tags) && ObjectUtils.areEqual(Integer.valueOf(count), Integer.valueOf(cardDetails.count)) && ObjectUtils.areEqual(style, cardDetails.style) && ObjectUtils.areEqual(mode, cardDetails.mode) && ObjectUtils.areEqual(target, cardDetails.target) ? flag : false;
    }

    @Override
    public int hashCode() {
        // Hashes the same eleven fields that equals compares, so equal cards get equal hash codes;
        // the order differs from equals, but each field appears exactly once.
        return ObjectUtils.hash(new Object[]{key, label, description, footer, Boolean.valueOf(enabled), tags, Integer.valueOf(count), style, mode, target, summary});
    }

    /**
     * Mutable collector for CardDetails fields. Every setter returns this for chaining; enabled
     * defaults to false, and unset object fields stay null.
     */
    public static final class Builder extends ObjectBuilder<CardDetails> {
        private String title;
        private String subtitle;
        private String descriptionText;
        private String summaryText;
        private String footerText;
        private boolean isEnabled;
        private int countValue;
        private List<String> tagList;
        private ItemMetadata styleValue;
        private IconType2 modeValue;
        private LabeledIcon targetValue;

        /**
         * Hands this builder to the private CardDetails constructor, which reads the builder's
         * fields at that moment, so later setter calls do not affect an already built card.
         */
        @Override
        protected CardDetails createInstance() {
            return new CardDetails(this);
        }

        public CardDetails.Builder setCount(int i) {
            countValue = i;
            return this;
        }

        public CardDetails.Builder setSummary(String s) {
            summaryText = s;
            return this;
        }

        public CardDetails.Builder setTitle(String s) {
            title = s;
            return this;
        }

        public CardDetails.Builder setFooter(String s) {
            footerText = s;
            return this;
        }

        public CardDetails.Builder setEnabled(boolean flag) {
            isEnabled = flag;
            return this;
        }

        public CardDetails.Builder setMode(IconType2 state) {
            modeValue = state;
            return this;
        }

        public CardDetails.Builder setSubtitle(String s) {
            subtitle = s;
            return this;
        }

        public CardDetails.Builder setTarget(LabeledIcon labeledIcon) {
            targetValue = labeledIcon;
            return this;
        }

        public CardDetails.Builder setStyle(ItemMetadata itemMetadata) {
            styleValue = itemMetadata;
            return this;
        }

        /**
         * Adds to the base check the rule that the title must be non-empty.
         */
        @Override
        public boolean isValidBase() {
            return super.isValidBase() && StringUtils.isNotEmpty(title);
        }

        /**
         * The list is stored by reference; the built card receives whatever NullSafety.orEmptyList
         * returns for it.
         */
        public CardDetails.Builder setTags(List<String> list) {
            tagList = list;
            return this;
        }

        public CardDetails.Builder setDescription(String s) {
            descriptionText = s;
            return this;
        }

        /**
         * Explicit defaults: count starts at 0 and mode at IconType2.NONE rather than null.
         */
        public Builder() {
            countValue = 0;
            modeValue = IconType2.NONE;
        }

        /**
         * Package-level static accessors through which the CardDetails constructor reads the
         * builder's private fields; each returns the stored value unchanged.
         */
        static String getTitle(CardDetails.Builder builder) {
            return builder.title;
        }

        static String getSubtitle(CardDetails.Builder builder) {
            return builder.subtitle;
        }

        static int getCount(CardDetails.Builder builder) {
            return builder.countValue;
        }

        static boolean isEnabledValue(CardDetails.Builder builder) {
            return builder.isEnabled;
        }

        static ItemMetadata getStyle(CardDetails.Builder builder) {
            return builder.styleValue;
        }

        static IconType2 getMode(CardDetails.Builder builder) {
            return builder.modeValue;
        }

        static LabeledIcon getTarget(CardDetails.Builder builder) {
            return builder.targetValue;
        }

        static String getDescriptionText(CardDetails.Builder builder) {
            return builder.descriptionText;
        }

        static String getSummaryText(CardDetails.Builder builder) {
            return builder.summaryText;
        }

        static String getFooterText(CardDetails.Builder builder) {
            return builder.footerText;
        }

        /**
         * Returns a raw List, which the constructor passes to NullSafety.orEmptyList.
         */
        static List getTags(CardDetails.Builder builder) {
            return builder.tagList;
        }
    }
}
