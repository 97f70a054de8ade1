/*
 * Holds the automatic translation settings that a Builder collects. build() passes the builder to
 * the package-private constructor, which copies both values, so later setter calls on that builder
 * leave an already built config unchanged.
 */
package unnamed;

import java.util.List;

/**
 * Whether posts are translated automatically, and the languages left out of it (null where none are given).
 */
public class AutoTranslateConfig {
    public final boolean enabled;
    public final List<String> disabledLanguages;

    AutoTranslateConfig(Builder builder) {
        this.enabled = builder.enabled;
        this.disabledLanguages = builder.disabledLanguages;
    }

    public static class Builder {
        /**
         * Fields left unset keep Java defaults: enabled is false and disabledLanguages is null.
         */
        private boolean enabled;
        private List<String> disabledLanguages;

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setDisabledLanguages(List<String> disabledLanguages) {
            this.disabledLanguages = disabledLanguages;
            return this;
        }

        public AutoTranslateConfig build() {
            return new AutoTranslateConfig(this);
        }
    }
}
