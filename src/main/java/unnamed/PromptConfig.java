package unnamed;

/**
 * How a prompt may go away: with a dismiss button in its corner, by itself, and after how many
 * impressions it stops showing (0 for no limit).
 */
public final class PromptConfig {
    public final boolean showCornerDismiss;
    public final int maxPromptImpressions;
    public final boolean autoDismiss;

    private PromptConfig(Builder builder) {
        showCornerDismiss = builder.showCornerDismiss;
        maxPromptImpressions = builder.maxPromptImpressions;
        autoDismiss = builder.autoDismiss;
    }

    public static final class Builder {
        private boolean showCornerDismiss;
        private int maxPromptImpressions;
        private boolean autoDismiss;

        public Builder _showCornerDismiss(boolean showCornerDismiss) {
            this.showCornerDismiss = showCornerDismiss;
            return this;
        }

        public Builder _maxPromptImpressions(int maxPromptImpressions) {
            this.maxPromptImpressions = maxPromptImpressions;
            return this;
        }

        public Builder _autoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public PromptConfig build() {
            return new PromptConfig(this);
        }
    }
}
