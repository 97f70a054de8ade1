package unnamed;

/**
 * A column of a schema table, as the table declares it beside its CREATE statement: its name, the
 * kind of value it holds, whether it may be null, and whether it is in use.
 */
public final class ColumnDefinition {
    private final String name;
    private final ColumnType type;
    private final boolean nullable;
    private final boolean enabled;

    private ColumnDefinition(Builder builder) {
        name = builder.name;
        type = builder.type;
        nullable = builder.nullable;
        enabled = builder.enabled;
    }

    public String getName() {
        return name;
    }

    public ColumnType getType() {
        return type;
    }

    public boolean isNullable() {
        return nullable;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public static final class Builder {
        private String name;
        private ColumnType type;
        private boolean nullable;
        private boolean enabled;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setType(ColumnType type) {
            this.type = type;
            return this;
        }

        public Builder setNullable(boolean nullable) {
            this.nullable = nullable;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public ColumnDefinition build() {
            return new ColumnDefinition(this);
        }
    }
}
