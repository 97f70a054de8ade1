/*
 * Typed wrapper over an Intent that stores a settings-value map and a root group item as
 * serialized byte-array extras. The builder serializes each value into its extra and the getters
 * deserialize on every call. Each pair must therefore agree on both the extra key and the
 * serializer.
 */
package unnamed;

import android.content.Intent;

import com.twitter.app.common.base.IntentArgs;

import java.util.Map;

public class SettingsValuesIntent extends IntentArgs {
    protected SettingsValuesIntent(Intent intent) {
        super(intent);
    }

    public static SettingsValuesIntentBuilder builder() {
        return new SettingsValuesIntentBuilder();
    }

    public static SettingsValuesIntent fromIntent(Intent intent) {
        return new SettingsValuesIntent(intent);
    }

    public Map<String, SettingValue> getSettingsValues() {
        // Deserializes a fresh map on every call with the same map serializer the builder uses;
        // changes to the returned map are not written back to the intent.
        return ByteSerializer.deserialize(this.mIntent.getByteArrayExtra("getCurrentSettingsValues"), CollectionSerializers.mapSerializer(DisplayTypeSerializer.KEY_SERIALIZER, SettingValue.VALUE_SERIALIZER));
    }

    public ItemListPayload getRootGroupItem() {
        return ByteSerializer.deserialize(this.mIntent.getByteArrayExtra("getRootGroupItem"), ItemListPayload.SERIALIZER);
    }

    public static final class SettingsValuesIntentBuilder extends IntentArgs.Builder<SettingsValuesIntent, SettingsValuesIntentBuilder> {

        @Override
        protected SettingsValuesIntent createArgs() {
            return new SettingsValuesIntent(this.intent);
        }

        public SettingsValuesIntentBuilder setRootGroupItem(ItemListPayload rootGroupItem) {
            // The extra key is the same string as the name of the getter that reads it.
            this.intent.putExtra("getRootGroupItem", ByteSerializer.serialize(rootGroupItem, ItemListPayload.SERIALIZER));
            return this;
        }

        public SettingsValuesIntentBuilder setSettingsValues(Map<String, SettingValue> map) {
            this.intent.putExtra("getCurrentSettingsValues", ByteSerializer.serialize(map, CollectionSerializers.mapSerializer(DisplayTypeSerializer.KEY_SERIALIZER, SettingValue.VALUE_SERIALIZER)));
            return this;
        }
    }
}
