/*
 * A protobuf-lite style message holding a config submessage, an int bit field and a byte payload,
 * backed by one shared default instance that is built and registered when the class loads.
 * parseFrom decodes bytes against that default, newBuilder derives a builder from it, and the
 * static helpers write fields of a given instance directly.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgpy;

public final class ChannelSettings extends LiteMessage implements LiteMessageOrBuilder {
    /**
     * Created in the static block; parseFrom, newBuilder, getDefaultInstance and dynamicMethod all
     * hand out or use this one object.
     */
    private static final ChannelSettings DEFAULT_INSTANCE;
    private ChannelSettingsConfig config;
    private int bitField;
    private ProtoBytes payload;

    public ChannelSettings() {
        // A new message starts with ProtoBytes.EMPTY rather than null, so getPayload has a value
        // before any setPayload call; config stays null until it is set.
        ProtoBytes emptyPayload = ProtoBytes.EMPTY;
        this.payload = emptyPayload;
    }

    public static ChannelSettings parseFrom(ProtoBytes bytes, ExtensionLookup extensions) throws zzgpy {
        return (ChannelSettings) LiteMessage.parseFrom(DEFAULT_INSTANCE, bytes, extensions);
    }

    static {
        ChannelSettings channelSettings = new ChannelSettings();
        DEFAULT_INSTANCE = channelSettings;
        LiteMessage.registerDefaultInstance(ChannelSettings.class, channelSettings);
    }

    public static void clearBitField(ChannelSettings channelSettings) {
        channelSettings.bitField = 0;
    }

    public static void setPayload(ChannelSettings channelSettings, LiteralProtoBytes payload) {
        channelSettings.payload = payload;
    }

    public static void setConfig(ChannelSettings channelSettings, ChannelSettingsConfig channelSettingsConfig) {
        // getClass() dereferences the argument, so a null config throws NullPointerException
        // before the field is touched.
        channelSettingsConfig.getClass();
        channelSettings.config = channelSettingsConfig;
    }

    public static ChannelSettingsBuilder newBuilder() {
        return (ChannelSettingsBuilder) DEFAULT_INSTANCE.newBuilderInstance();
    }

    public static ChannelSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final ChannelSettingsConfig getConfig() {
        ChannelSettingsConfig channelSettingsConfig = this.config;
        // An unset config reads as ChannelSettingsConfig's default instance.
        if (channelSettingsConfig == null) {
            channelSettingsConfig = ChannelSettingsConfig.getDefaultInstance();
        }
        return channelSettingsConfig;
    }

    public final ProtoBytes getPayload() {
        ProtoBytes currentPayload = this.payload;
        return currentPayload;
    }

    @Override
    public final Object dynamicMethod(LiteMessage x, int y) {
        ChannelSettingsBuilder builder;
        // The selector is shifted down by one: y = 1 yields (byte) 1, 3 the schema info, 4 a fresh
        // message, 5 a fresh builder and 6 the shared default, while 2 or any other value yields
        // null.
        switch (y - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new ChannelSettings();
            case 4:
                builder = new ChannelSettingsBuilder(0);
                return builder;
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public final int getBitField() {
        return this.bitField;
    }
}
