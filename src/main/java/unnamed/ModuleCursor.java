package unnamed;

import java.util.Objects;

/**
 * Where a recommendation module's paging stands: the token of its next page, how many of its
 * users are shown, and how many one "show more" adds.
 */
public class ModuleCursor {
    public final String token;
    public final int totalCount;
    public final int pageSize;

    private ModuleCursor(Builder builder) {
        this.token = builder.token;
        this.totalCount = builder.totalCount;
        this.pageSize = builder.pageSize;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ModuleCursor)) {
            return false;
        }
        ModuleCursor other = (ModuleCursor) o;
        return totalCount == other.totalCount && pageSize == other.pageSize && Objects.equals(token, other.token);
    }

    @Override
    public int hashCode() {
        return Objects.hash(token, totalCount, pageSize);
    }

    public static final class Builder {
        private String token;
        private int totalCount;
        private int pageSize;

        /** A builder holding the given cursor's values. */
        public static Builder from(ModuleCursor cursor) {
            return new Builder().setToken(cursor.token).setTotalCount(cursor.totalCount).setPageSize(cursor.pageSize);
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setTotalCount(int totalCount) {
            this.totalCount = totalCount;
            return this;
        }

        public Builder setPageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public ModuleCursor build() {
            return new ModuleCursor(this);
        }
    }
}
