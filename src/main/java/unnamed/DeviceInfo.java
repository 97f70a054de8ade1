/*
 * Collects device facts (image previews, year class, root state, TLS provider and cipher lists,
 * Android Go) through a builder and serialises them to a flat JSON object with Jackson. The
 * builder starts from defaults, and createInstance copies its values into the immutable DeviceInfo
 * through static accessors. setSslInfo turns an SslInfo into comma-joined strings before building.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonGenerator;

import java.io.IOException;
import java.io.StringWriter;
import java.security.Provider;

import javax.net.ssl.SSLSocketFactory;

public class DeviceInfo {
    private final boolean androidGo;
    private final boolean imagePreviewsEnabled;
    private final boolean rooted;
    private final String sslProviderInfo;
    private final String defaultCiphers;
    private final String supportedCiphers;
    private final int yearClass;

    /**
     * Reads every field through the builder's static getters, so all values are fixed at
     * construction.
     */
    private DeviceInfo(DeviceInfoBuilder builder) {
        this.imagePreviewsEnabled = DeviceInfoBuilder.getImagePreviewsEnabled(builder);
        this.yearClass = DeviceInfoBuilder.getYearClass(builder);
        this.rooted = DeviceInfoBuilder.getRooted(builder);
        this.supportedCiphers = DeviceInfoBuilder.getSupportedCiphers(builder);
        this.defaultCiphers = DeviceInfoBuilder.getDefaultCiphers(builder);
        this.sslProviderInfo = DeviceInfoBuilder.getSslProviderInfo(builder);
        this.androidGo = DeviceInfoBuilder.getAndroidGo(builder);
    }

    /**
     * Writes the seven fields as one JSON object in a fixed key order. With builder defaults the
     * output has year_class -1, the three string fields empty, and every boolean false.
     */
    public String toJson() {
        StringWriter writer = new StringWriter();
        JsonGenerator jsonGenerator = null;
        try {
            jsonGenerator = new JsonFactory().createGenerator(writer);
            jsonGenerator.writeStartObject();
            jsonGenerator.writeBooleanField("image_previews_enabled", this.imagePreviewsEnabled);
            jsonGenerator.writeNumberField("year_class", this.yearClass);
            jsonGenerator.writeBooleanField("is_rooted", this.rooted);
            jsonGenerator.writeStringField("ssl_provider_info", this.sslProviderInfo);
            jsonGenerator.writeStringField("tls_default_ciphers", this.defaultCiphers);
            jsonGenerator.writeStringField("tls_supported_ciphers", this.supportedCiphers);
            jsonGenerator.writeBooleanField("is_android_go_device", this.androidGo);
            jsonGenerator.writeEndObject();
            // flush pushes buffered output into the StringWriter before its contents are read
            // below.
            jsonGenerator.flush();
        } catch (IOException e) {
        } finally {
            FileUtils2.closeQuietly(jsonGenerator);
        }
        // If an IOException occurred, the text written up to that point is returned instead of a
        // complete object.
        return writer.toString();
    }

    public static final class DeviceInfoBuilder extends Builder<DeviceInfo> {
        private boolean androidGo;
        /**
         * Cipher and provider fields default to empty strings, so toJson writes a string rather
         * than null when setSslInfo is never called.
         */
        private String defaultCiphers = "";
        private boolean imagePreviewsEnabled;
        private boolean rooted;
        private String sslProviderInfo = "";
        private String supportedCiphers = "";
        /**
         * -1 is the year class written when setYearClass is never called.
         */
        private int yearClass = -1;

        /**
         * Static getters read the builder's fields for the DeviceInfo constructor.
         */
        static String getDefaultCiphers(DeviceInfoBuilder builder) {
            return builder.defaultCiphers;
        }

        static boolean getImagePreviewsEnabled(DeviceInfoBuilder builder) {
            return builder.imagePreviewsEnabled;
        }

        static boolean getAndroidGo(DeviceInfoBuilder builder) {
            return builder.androidGo;
        }

        static boolean getRooted(DeviceInfoBuilder builder) {
            return builder.rooted;
        }

        static String getSslProviderInfo(DeviceInfoBuilder builder) {
            return builder.sslProviderInfo;
        }

        static String getSupportedCiphers(DeviceInfoBuilder builder) {
            return builder.supportedCiphers;
        }

        static int getYearClass(DeviceInfoBuilder builder) {
            return builder.yearClass;
        }

        @Override
        public DeviceInfo createInstance() {
            return new DeviceInfo(this);
        }

        public DeviceInfoBuilder setImagePreviewsEnabled(boolean enabled) {
            this.imagePreviewsEnabled = enabled;
            return this;
        }

        public DeviceInfoBuilder setYearClass(int yearClass) {
            this.yearClass = yearClass;
            return this;
        }

        public DeviceInfoBuilder setRooted(boolean rooted) {
            this.rooted = rooted;
            return this;
        }

        public DeviceInfoBuilder setSslInfo(SslInfo sslInfo) {
            SSLSocketFactory factory = sslInfo.getSocketFactory();
            Provider androidProvider = sslInfo.getProvider();
            // Provider info joins four parts with commas, in this order: the provider's name, its
            // info, its version as text, and the SslInfo's provider details.
            this.sslProviderInfo = StringUtilsKt.joinArray(",", new String[]{androidProvider.getName(), androidProvider.getInfo(), String.valueOf(androidProvider.getVersion()), sslInfo.getProviderDetails()});
            // Without a socket factory, both cipher fields hold the literal text null rather than
            // staying empty.
            if (factory == null) {
                this.defaultCiphers = "null";
                this.supportedCiphers = "null";
            } else {
                // Each cipher list is the factory's suite names joined by commas.
                this.supportedCiphers = StringUtilsKt.joinArray(",", factory.getSupportedCipherSuites());
                this.defaultCiphers = StringUtilsKt.joinArray(",", factory.getDefaultCipherSuites());
            }
            return this;
        }

        public DeviceInfoBuilder setAndroidGo(boolean androidGo) {
            this.androidGo = androidGo;
            return this;
        }
    }
}
