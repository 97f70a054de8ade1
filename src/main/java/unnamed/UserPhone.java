/*
 * Holds a user's phone number as one string, and takes equality, hash and text form all from that
 * string. SERIALIZER reads and writes only that string, going through a Builder that makes the
 * instance.
 */
package unnamed;

import java.io.IOException;

/**
 * The phone number of a user's account.
 */
public class UserPhone {
    public static final Serializer<UserPhone, Builder> SERIALIZER = new UserPhoneSerializer();
    public final String number;

    private UserPhone(Builder builder) {
        this.number = builder.number;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof UserPhone && ObjectUtils.equal(number, ((UserPhone) o).number);
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hashCode(number);
    }

    @Override
    public String toString() {
        // Example: a number "123" prints as UserPhone{number=123}, and a null number prints as
        // UserPhone{number=null}.
        return "UserPhone{number=" + number + "}";
    }

    public static final class Builder extends ObjectBuilder<UserPhone> {
        String number;

        @Override
        public boolean isValidBase() {
            // A number that is null or "" fails this test, on top of whatever the base class
            // requires.
            return super.isValidBase() && !StringUtilsKt.isNullOrEmpty(number);
        }

        @Override
        protected UserPhone createInstance() {
            return new UserPhone(this);
        }

        public Builder setNumber(String number) {
            this.number = number;
            return this;
        }
    }

    private static class UserPhoneSerializer extends Serializer<UserPhone, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }

        @Override
        protected void readFields(Input input, Builder builder, int version) throws IOException {
            // Reads back the one string that writeFields writes.
            builder.setNumber(input.readString());
        }

        @Override
        protected void writeFields(Output output, UserPhone value) throws IOException {
            output.writeString(value.number);
        }
    }
}
