/*
 * Holds a user's tip jar settings as final fields set only through Builder, and turns them into
 * bytes and back with SERIALIZER. The builder starts every handle and address at an empty string
 * and passes each set value through Preconditions2.orEmptyString, and the serializer reads by
 * calling those same setters. values() lists all eighteen fields in one fixed order, and equals
 * and hashCode both work over that array, so the two agree. Adding a field means touching the
 * constructor, values(), the builder and both serializer methods at the same position.
 */
package unnamed;

import java.io.IOException;

/**
 * A user's tip jar: the handle or address given for each payment service (empty when none is given), and
 * whether the tip jar is on. (unnamed/TipJarSettings.kt is another class under this name, a marker that
 * object graphs extend.)
 */
public class TipJarSettings {
    /**
     * Pairs with Builder: createBuilder supplies the builder that readFields fills.
     */
    public static final Serializer<TipJarSettings, Builder> SERIALIZER = new TipJarSettingsSerializer();
    public final String handleBandcamp;
    public final String bitcoinAddress;
    public final String handleCashApp;
    public final String handleChipper;
    public final String ethereumAddress;
    public final String handleFlutterwave;
    public final String handleGoFundMe;
    public final String handlePaga;
    public final String handlePatreon;
    public final String handlePayPal;
    public final String handlePaytm;
    public final String handlePicPay;
    public final String handleRazorpay;
    public final String handleStrike;
    public final String handleVenmo;
    public final String handleWealthsimple;
    public final String handleKakaoPay;
    /**
     * Defaults to false in the builder, so settings built without setIsEnabled have the tip jar
     * off.
     */
    public final boolean isEnabled;

    /**
     * Private, so instances come only from Builder.createInstance.
     */
    private TipJarSettings(Builder builder) {
        handleBandcamp = builder.handleBandcamp;
        bitcoinAddress = builder.bitcoinAddress;
        handleCashApp = builder.handleCashApp;
        handleChipper = builder.handleChipper;
        ethereumAddress = builder.ethereumAddress;
        handleFlutterwave = builder.handleFlutterwave;
        handleGoFundMe = builder.handleGoFundMe;
        handlePaga = builder.handlePaga;
        handlePatreon = builder.handlePatreon;
        handlePayPal = builder.handlePayPal;
        handlePaytm = builder.handlePaytm;
        handlePicPay = builder.handlePicPay;
        handleRazorpay = builder.handleRazorpay;
        handleStrike = builder.handleStrike;
        handleVenmo = builder.handleVenmo;
        handleWealthsimple = builder.handleWealthsimple;
        handleKakaoPay = builder.handleKakaoPay;
        isEnabled = builder.isEnabled;
    }

    /**
     * Fixed order: the seventeen strings as declared, then isEnabled boxed to Boolean; equals and
     * hashCode depend on this array alone, so a new field left out of it would be ignored by both.
     */
    private Object[] values() {
        return new Object[]{handleBandcamp, bitcoinAddress, handleCashApp, handleChipper, ethereumAddress, handleFlutterwave, handleGoFundMe, handlePaga, handlePatreon, handlePayPal, handlePaytm, handlePicPay, handleRazorpay, handleStrike, handleVenmo, handleWealthsimple, handleKakaoPay, isEnabled};
    }

    @Override
    public boolean equals(Object o) {
        // Arrays.equals compares element by element with equals, so two distinct objects with the
        // same text in every slot and the same flag are equal; for example, two settings with only
        // handlePayPal set to the same text and isEnabled true.
        return this == o || o instanceof TipJarSettings && java.util.Arrays.equals(values(), ((TipJarSettings) o).values());
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over the same array keeps the hash consistent with equals.
        return java.util.Arrays.hashCode(values());
    }

    public static final class Builder extends ObjectBuilder<TipJarSettings> {
        /**
         * Each string starts as an empty string rather than null, so a builder with nothing set
         * still yields non-null fields.
         */
        String handleBandcamp = "";
        String bitcoinAddress = "";
        String handleCashApp = "";
        String handleChipper = "";
        String ethereumAddress = "";
        String handleFlutterwave = "";
        String handleGoFundMe = "";
        String handlePaga = "";
        String handlePatreon = "";
        String handlePayPal = "";
        String handlePaytm = "";
        String handlePicPay = "";
        String handleRazorpay = "";
        String handleStrike = "";
        String handleVenmo = "";
        String handleWealthsimple = "";
        String handleKakaoPay = "";
        boolean isEnabled;

        @Override
        protected TipJarSettings createInstance() {
            return new TipJarSettings(this);
        }

        public Builder setHandleBandcamp(String handleBandcamp) {
            // Preconditions2.orEmptyString is applied in every string setter, and the serializer's
            // reads go through these setters too.
            this.handleBandcamp = Preconditions2.orEmptyString(handleBandcamp);
            return this;
        }

        public Builder setBitcoinAddress(String bitcoinAddress) {
            this.bitcoinAddress = Preconditions2.orEmptyString(bitcoinAddress);
            return this;
        }

        public Builder setHandleCashApp(String handleCashApp) {
            this.handleCashApp = Preconditions2.orEmptyString(handleCashApp);
            return this;
        }

        public Builder setHandleChipper(String handleChipper) {
            this.handleChipper = Preconditions2.orEmptyString(handleChipper);
            return this;
        }

        public Builder setEthereumAddress(String ethereumAddress) {
            this.ethereumAddress = Preconditions2.orEmptyString(ethereumAddress);
            return this;
        }

        public Builder setHandleFlutterwave(String handleFlutterwave) {
            this.handleFlutterwave = Preconditions2.orEmptyString(handleFlutterwave);
            return this;
        }

        public Builder setHandleGoFundMe(String handleGoFundMe) {
            this.handleGoFundMe = Preconditions2.orEmptyString(handleGoFundMe);
            return this;
        }

        public Builder setHandlePaga(String handlePaga) {
            this.handlePaga = Preconditions2.orEmptyString(handlePaga);
            return this;
        }

        public Builder setHandlePatreon(String handlePatreon) {
            this.handlePatreon = Preconditions2.orEmptyString(handlePatreon);
            return this;
        }

        public Builder setHandlePayPal(String handlePayPal) {
            this.handlePayPal = Preconditions2.orEmptyString(handlePayPal);
            return this;
        }

        public Builder setHandlePaytm(String handlePaytm) {
            this.handlePaytm = Preconditions2.orEmptyString(handlePaytm);
            return this;
        }

        public Builder setHandlePicPay(String handlePicPay) {
            this.handlePicPay = Preconditions2.orEmptyString(handlePicPay);
            return this;
        }

        public Builder setHandleRazorpay(String handleRazorpay) {
            this.handleRazorpay = Preconditions2.orEmptyString(handleRazorpay);
            return this;
        }

        public Builder setHandleStrike(String handleStrike) {
            this.handleStrike = Preconditions2.orEmptyString(handleStrike);
            return this;
        }

        public Builder setHandleVenmo(String handleVenmo) {
            this.handleVenmo = Preconditions2.orEmptyString(handleVenmo);
            return this;
        }

        public Builder setHandleWealthsimple(String handleWealthsimple) {
            this.handleWealthsimple = Preconditions2.orEmptyString(handleWealthsimple);
            return this;
        }

        public Builder setHandleKakaoPay(String handleKakaoPay) {
            this.handleKakaoPay = Preconditions2.orEmptyString(handleKakaoPay);
            return this;
        }

        /**
         * The one setter without orEmptyString, since a boolean cannot be null.
         */
        public Builder setIsEnabled(boolean isEnabled) {
            this.isEnabled = isEnabled;
            return this;
        }
    }

    /** Each handle in the order of the fields, then isEnabled. */
    private static class TipJarSettingsSerializer extends Serializer<TipJarSettings, Builder> {
        @Override
        protected Builder createBuilder() {
            // A fresh builder with the empty defaults, which readFields then fills.
            return new Builder();
        }

        /**
         * The version argument is not consulted, so every stored form is read with this one layout
         * of seventeen strings and a boolean.
         */
        @Override
        protected void readFields(Input input, Builder builder, int version) throws IOException {
            // Reads must follow writeFields exactly: each field is read at the position it was
            // written, so inserting or reordering one shifts every later value into the wrong
            // field; swapping the Bandcamp and bitcoin reads, for example, would put each one's
            // text into the other.
            builder.setHandleBandcamp(input.readString());
            builder.setBitcoinAddress(input.readString());
            builder.setHandleCashApp(input.readString());
            builder.setHandleChipper(input.readString());
            builder.setEthereumAddress(input.readString());
            builder.setHandleFlutterwave(input.readString());
            builder.setHandleGoFundMe(input.readString());
            builder.setHandlePaga(input.readString());
            builder.setHandlePatreon(input.readString());
            builder.setHandlePayPal(input.readString());
            builder.setHandlePaytm(input.readString());
            builder.setHandlePicPay(input.readString());
            builder.setHandleRazorpay(input.readString());
            builder.setHandleStrike(input.readString());
            builder.setHandleVenmo(input.readString());
            builder.setHandleWealthsimple(input.readString());
            builder.setHandleKakaoPay(input.readString());
            // The flag comes last, after all seventeen strings, as writeFields puts it.
            builder.setIsEnabled(input.readBoolean());
        }

        @Override
        protected void writeFields(Output output, TipJarSettings settings) throws IOException {
            // Written in declaration order, the same order that values() and readFields use.
            output.writeString(settings.handleBandcamp);
            output.writeString(settings.bitcoinAddress);
            output.writeString(settings.handleCashApp);
            output.writeString(settings.handleChipper);
            output.writeString(settings.ethereumAddress);
            output.writeString(settings.handleFlutterwave);
            output.writeString(settings.handleGoFundMe);
            output.writeString(settings.handlePaga);
            output.writeString(settings.handlePatreon);
            output.writeString(settings.handlePayPal);
            output.writeString(settings.handlePaytm);
            output.writeString(settings.handlePicPay);
            output.writeString(settings.handleRazorpay);
            output.writeString(settings.handleStrike);
            output.writeString(settings.handleVenmo);
            output.writeString(settings.handleWealthsimple);
            output.writeString(settings.handleKakaoPay);
            // Closes the record with the flag; a field added after it must also be read after
            // isEnabled.
            output.writeBoolean(settings.isEnabled);
        }
    }
}
