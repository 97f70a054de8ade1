/*
 * Wraps a Bundle to store and read a serializable filter state under the key "filter_state", with
 * a builder that writes the state and builds the args object.
 */
package unnamed;

import android.os.Bundle;

public class FilterStateArgs extends BundleArgs {
    protected FilterStateArgs(Bundle args) {
        super(args);
    }

    public FilterState getFilterState() {
        FilterState filterState = (FilterState) this.args.getSerializable("filter_state");
        // A missing or null entry falls back to FilterState.TRUSTED.
        return filterState == null ? FilterState.TRUSTED : filterState;
    }

    public static final class Builder extends BundleArgs.Builder<FilterStateArgs, Builder> {
        public Builder() {
        }

        public Builder(Bundle args) {
            super(args);
        }

        @Override
        public FilterStateArgs build() {
            return new FilterStateArgs(this.args);
        }

        public Builder setFilterState(FilterState state) {
            this.args.putSerializable("filter_state", state);
            return this;
        }
    }
}
