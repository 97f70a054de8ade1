package unnamed;

/**
 * The marker that {@link LocalTestingConfigImpl}'s constructor takes beside its values, so that only
 * its builder calls that constructor; it carries nothing.
 */
final class ConfigToken {
    private ConfigToken() {
    }
}
