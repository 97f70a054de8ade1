/*
 * Builds a version 2 request to a phone-number availability endpoint. Args carries the raw number
 * and the country code, and is assembled through its Builder. configureRequest turns those values
 * into the request path and query parameters. An empty country code is replaced by the client's
 * default before sending.
 */
package unnamed;

import java.util.Locale;

public class EmailAvailabilityRequest extends RequestBuilder<Args, AvailabilityResult> {
    private final RegionProvider client;

    public static class Args {
        public final String rawPhoneNumber;
        public final String countryCode;

        /**
         * Stores each builder field after passing it through Preconditions2.orEmptyString. The
         * builder's values are read once, so changing the builder afterwards leaves this instance
         * unchanged.
         */
        private Args(Builder builder) {
            this.rawPhoneNumber = Preconditions2.orEmptyString(Builder.getRawPhoneNumber(builder));
            this.countryCode = Preconditions2.orEmptyString(Builder.getCountryCode(builder));
        }

        public static final class Builder extends ObjectBuilder<Args> {
            private String countryCode;
            private String rawPhoneNumber;

            static String getCountryCode(Builder builder) {
                return builder.countryCode;
            }

            static String getRawPhoneNumber(Builder builder) {
                return builder.rawPhoneNumber;
            }

            @Override
            protected Args createInstance() {
                return new Args(this);
            }

            public Builder setCountryCode(String str) {
                this.countryCode = str;
                return this;
            }

            public Builder setRawPhoneNumber(String str) {
                this.rawPhoneNumber = str;
                return this;
            }
        }
    }

    public EmailAvailabilityRequest(RegionProvider client) {
        super(AvailabilityResult.class, "email_availability_check");
        this.client = client;
    }

    @Override
    public int getRequestVersion() {
        return 2;
    }

    @Override
    public void configureRequest(GraphQlEndpointConfig2.ParamsBuilder params, Args args) {
        params.setPath("/1.1/users/phone_number_available.json").addParam("raw_phone_number", args.rawPhoneNumber);
        // Uppercases with Locale.ENGLISH so the result does not depend on the device locale. An
        // argument of "us" is sent as "US", and an empty code sends the client's default,
        // uppercased.
        params.addParam("country_code", (StringUtilsKt.isNotEmpty(args.countryCode) ? args.countryCode : this.client.getDefaultCountryCode()).toUpperCase(Locale.ENGLISH));
    }
}
