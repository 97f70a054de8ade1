/*
 * Holds one immutable snapshot of the contact form's input, made only through its Builder. The
 * Serializer writes the six fields in a fixed order and reads them back into a fresh Builder,
 * which then makes the instance. Equality and the hash both cover all six fields, so two inputs
 * match only when every field matches.
 */
package unnamed;

import java.io.IOException;

/**
 * The input data of a sign-up step's contact form (SignUpStepFormPresenter): the email or the
 * phone number entered, the phone number as typed, the country code, where it came from and when.
 */
public class ContactInput implements TypeRegistry {
    /**
     * One shared serializer that reads and writes every ContactInput.
     */
    public static final Serializer2<ContactInput> SERIALIZER = new Serializer();

    public final String countryCode;
    public final String email;
    public final String phone;
    public final String phoneRaw;
    public final String source;
    public final long timestamp;

    /**
     * Only Builder.createInstance calls this constructor. A field the builder never set stays
     * null, and the timestamp stays 0.
     */
    private ContactInput(Builder builder) {
        this.countryCode = builder.countryCode;
        this.email = builder.email;
        this.phone = builder.phone;
        this.phoneRaw = builder.phoneRaw;
        this.source = builder.source;
        this.timestamp = builder.timestamp;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ContactInput)) {
            return false;
        }
        ContactInput that = (ContactInput) other;
        // The timestamp is compared first as a primitive. The five strings follow, so any single
        // differing field makes the inputs unequal.
        return timestamp == that.timestamp && ObjectUtils.equals(countryCode, that.countryCode)
                && ObjectUtils.equals(email, that.email) && ObjectUtils.equals(phone, that.phone)
                && ObjectUtils.equals(phoneRaw, that.phoneRaw) && ObjectUtils.equals(source, that.source);
    }

    @Override
    public int hashCode() {
        // The same six fields as equals, so equal inputs hash alike; the long timestamp is boxed
        // into the array.
        return ObjectUtils.hash(new Object[]{countryCode, email, phone, phoneRaw, source, timestamp});
    }

    public static final class Builder extends ObjectBuilder<ContactInput> {
        private String countryCode;
        private String email;
        private String phone;
        private String phoneRaw;
        private String source;
        /**
         * Stays 0 when setTimestamp is never called.
         */
        private long timestamp;

        public Builder setCountryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        public Builder setEmail(String email) {
            this.email = email;
            return this;
        }

        public Builder setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        public Builder setPhoneRaw(String phoneRaw) {
            this.phoneRaw = phoneRaw;
            return this;
        }

        public Builder setSource(String source) {
            this.source = source;
            return this;
        }

        /**
         * Each setter returns this, so the deserializer can chain all six reads in one expression.
         */
        public Builder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        @Override
        protected ContactInput createInstance() {
            return new ContactInput(this);
        }
    }

    static final class Serializer extends unnamed.Serializer<ContactInput, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }

        /**
         * The version argument is not used. Nothing in the stream marks which field is which, so a
         * field added or moved here must be added or moved in serializeValue too.
         */
        @Override
        protected void deserializeToBuilder(Input input, Builder builder, int version) throws IOException {
            // The read order follows serializeValue.
            builder.setCountryCode(input.readString()).setEmail(input.readString()).setPhone(input.readString())
                    .setPhoneRaw(input.readString()).setSource(input.readString()).setTimestamp(input.readLong());
        }

        @Override
        protected void serializeValue(Output output, ContactInput value) {
            // This write order is the stream's layout: five strings, then one long.
            output.writeString(value.countryCode).writeString(value.email).writeString(value.phone)
                    .writeString(value.phoneRaw).writeString(value.source).writeLong(value.timestamp);
        }
    }
}
