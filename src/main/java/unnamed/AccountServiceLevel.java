package unnamed;

import java.io.IOException;

/**
 * A service level of an advertiser's account, by the name that it is given.
 */
public class AccountServiceLevel {
    public static final Serializer<AccountServiceLevel, Builder> SERIALIZER = new AccountServiceLevelSerializer();
    public static final Serializer2<java.util.List<AccountServiceLevel>> LIST_SERIALIZER =
            CollectionSerializers.listSerializer(SERIALIZER);
    public final String name;

    private AccountServiceLevel(Builder builder) {
        this.name = builder.name;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof AccountServiceLevel && ObjectUtils.equal(name, ((AccountServiceLevel) o).name);
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hashCode(name);
    }

    @Override
    public String toString() {
        return "AccountServiceLevel{name=" + name + "}";
    }

    public static final class Builder extends ObjectBuilder<AccountServiceLevel> {
        String name;

        @Override
        public boolean isValidBase() {
            return super.isValidBase() && !StringUtilsKt.isNullOrEmpty(name);
        }

        @Override
        protected AccountServiceLevel createInstance() {
            return new AccountServiceLevel(this);
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }
    }

    private static class AccountServiceLevelSerializer extends Serializer<AccountServiceLevel, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }

        @Override
        protected void readFields(Input input, Builder builder, int version) throws IOException {
            builder.setName(input.readString());
        }

        @Override
        protected void writeFields(Output output, AccountServiceLevel value) throws IOException {
            output.writeString(value.name);
        }
    }
}
