/*
 * Holds a settings subtask's text, switch state and setting key as a value object with final
 * fields. Builder collects the three fields and createInstance copies them in. Serializer writes
 * the fields and reads them back into a fresh Builder. equals and hashCode both cover exactly
 * these three fields, so inputs with equal values behave alike as keys.
 */
package unnamed;

import java.io.IOException;

/**
 * The input data of a settings subtask (OcfSettingsController.buildScribeContext): the text shown,
 * the switch's state and the key of the setting.
 */
public class SettingsInput implements TypeRegistry {
    public final String text;
    public final boolean flag;
    public final String settingKey;

    /**
     * The fields are copied once here, so later setter calls on the same builder don't reach this
     * instance.
     */
    private SettingsInput(Builder builder) {
        this.text = builder.text;
        this.flag = builder.flag;
        this.settingKey = builder.settingKey;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SettingsInput)) {
            return false;
        }
        SettingsInput that = (SettingsInput) other;
        // The boolean is compared first, so a differing switch state ends the check before either
        // string is compared.
        return flag == that.flag && ObjectUtils.equals(text, that.text) && ObjectUtils.equals(settingKey, that.settingKey);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal inputs give equal hashes;
        // the boolean is boxed into the array.
        return ObjectUtils.hash(new Object[]{text, flag, settingKey});
    }

    public static final class Builder extends ObjectBuilder<SettingsInput> {
        private String text;
        private boolean flag;
        private String settingKey;

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setFlag(boolean flag) {
            this.flag = flag;
            return this;
        }

        public Builder setSettingKey(String settingKey) {
            this.settingKey = settingKey;
            return this;
        }

        @Override
        protected SettingsInput createInstance() {
            return new SettingsInput(this);
        }
    }

    static final class Serializer extends unnamed.Serializer<SettingsInput, Builder> {
        @Override
        protected Builder createBuilder() {
            return new Builder();
        }

        /**
         * The version argument is not read; every version is read as the same three fields.
         */
        @Override
        protected void deserializeToBuilder(Input input, Builder builder, int version) throws IOException {
            // The read order follows serializeValue.
            builder.setText(input.readString()).setFlag(input.readBoolean()).setSettingKey(input.readString());
        }

        @Override
        protected void serializeValue(Output output, SettingsInput value) {
            // This order (text, flag, key) is the stored format, and data already written is only
            // read back correctly if deserializeToBuilder reads in the same order.
            output.writeString(value.text).writeBoolean(value.flag).writeString(value.settingKey);
        }
    }
}
