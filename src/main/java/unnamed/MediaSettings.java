/*
 * Describes media settings as an abstract value with a builder. newBuilder returns the
 * MediaSettingsValue.Builder implementation.
 */
package unnamed;

public abstract class MediaSettings {
  public abstract boolean isEnabled();

  public abstract int getWidth();

  public abstract int getHeight();

  public abstract long getDurationMs();

  public abstract SettingsSource getSource();

  /**
   * Each call returns a new, separate builder.
   */
  public static Builder newBuilder() {
    return new MediaSettingsValue.Builder();
  }

  /**
   * Every setter returns the builder so calls can be chained, and build produces the settings.
   */
  public abstract static class Builder {

    public abstract Builder setEnabled(boolean enabled);

    public abstract Builder setWidth(int width);

    public abstract Builder setHeight(int height);

    public abstract Builder setDurationMs(long durationMs);

    public abstract Builder setSource(SettingsSource source);

    public abstract MediaSettings build();
  }
}
