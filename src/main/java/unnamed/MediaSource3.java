package unnamed;

import java.io.IOException;

/**
 * Where a piece of media came from: a named source (the gallery, the camera, a composer, ...) and,
 * for media found on a service, the page it came from and the service that provides it.
 */
public final class MediaSource3 {

    public static final MediaSource3 NONE = new MediaSource3("none");
    public static final MediaSource3 DEFAULT = new MediaSource3("default");
    public static final MediaSource3 LOCAL = new MediaSource3("local");
    public static final MediaSource3 GALLERY = new MediaSource3("gallery");
    public static final MediaSource3 PICKER = new MediaSource3("picker");
    public static final MediaSource3 EXTERNAL = new MediaSource3("external");
    public static final MediaSource3 CUSTOM = new MediaSource3("custom");
    public static final MediaSource3 REMOTE = new MediaSource3("remote");
    public static final MediaSource3 REMOTE_GIF_PROMPT = new MediaSource3("remote_gif_prompt");
    public static final MediaSource3 PROFILE_PHOTO_PROMPT = new MediaSource3("profile_photo_prompt");
    public static final MediaSource3 IN_APP_CAPTURE = new MediaSource3("in_app_capture");
    public static final MediaSource3 IN_APP_RECORDING = new MediaSource3("in_app_recording");
    public static final MediaSource3 DM_COMPOSER = new MediaSource3("dm_composer");

    private static final MediaSource3[] NAMED = {NONE, DEFAULT, LOCAL, GALLERY, PICKER, EXTERNAL, CUSTOM, REMOTE,
            REMOTE_GIF_PROMPT, PROFILE_PHOTO_PROMPT, IN_APP_CAPTURE, IN_APP_RECORDING, DM_COMPOSER};

    /** Writes the name, the page's url and the provider's name (the last two may be null). */
    public static final Serializer2<MediaSource3> SERIALIZER = new ObjectSerializer2<MediaSource3>() {
        @Override
        protected void write(Output output, MediaSource3 source) throws IOException {
            output.writeNotNullString(source.name);
            output.writeNullableString(source.url);
            output.writeNullableString(source.provider != null ? source.provider.providerName : null);
        }

        @Override
        protected MediaSource3 read(Input input, int version) throws IOException {
            String name = input.readNotNullString();
            String url = input.readNullableString();
            String providerName = input.readNullableString();
            return url == null && providerName == null ? fromName(name)
                    : new MediaSource3(name, url, providerName != null ? new MediaProvider(providerName) : null);
        }
    };

    public static final Serializer2<MediaSource3> serializer = SERIALIZER;

    private final String name;
    private final String url;
    private final MediaProvider provider;

    private MediaSource3(String name) {
        this(name, null, null);
    }

    public MediaSource3(String name, String url, MediaProvider provider) {
        this.name = name;
        this.url = url;
        this.provider = provider;
    }

    /** The named source of that name, or {@link #DEFAULT} for a name that none has. */
    public static MediaSource3 fromName(String name) {
        for (MediaSource3 source : NAMED) {
            if (source.name.equals(name)) {
                return source;
            }
        }
        return DEFAULT;
    }

    /** The source that a stored file name records (the source's name). */
    public static MediaSource3 fromFilename(String filename) {
        return fromName(filename);
    }

    public String getSource() {
        return name;
    }

    public String getFilename() {
        return name;
    }

    /** The page of the service that the media was found on; null for media from the device. */
    public String getUrl() {
        return url;
    }

    public MediaProvider getProvider() {
        return provider;
    }

    /** Whether the media came from a service rather than the device. */
    public boolean isRemote() {
        return url != null || this == REMOTE || this == REMOTE_GIF_PROMPT;
    }

    /** Media found on a service is attached alone. */
    public boolean requiresSingleAttachment() {
        return isRemote();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediaSource3)) {
            return false;
        }
        MediaSource3 other = (MediaSource3) o;
        return name.equals(other.name) && ObjectUtils.areEqual(url, other.url)
                && ObjectUtils.areEqual(provider != null ? provider.providerName : null,
                other.provider != null ? other.provider.providerName : null);
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(name, url);
    }

    @Override
    public String toString() {
        return name;
    }
}
