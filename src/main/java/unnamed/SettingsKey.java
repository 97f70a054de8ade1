/*
 * Immutable value holding a label, a description, attributes, two flags and a SearchSettings2
 * mode. Its equality and hash code both cover all six fields, so equal keys behave the same in
 * hash-based collections.
 */
package unnamed;

public final class SettingsKey {
    public final Attributes attributes;
    public final boolean enabled;
    public final String label;
    public final SearchSettings2 mode;
    public final String description;
    public final boolean visible;

    public SettingsKey(String label, String description, Attributes attributes, boolean enabled, boolean visible, SearchSettings2 mode) {
        this.label = label;
        this.description = description;
        this.attributes = attributes;
        this.enabled = enabled;
        this.visible = visible;
        this.mode = mode;
    }

    /**
     * Compares the label, description and attributes through ObjectUtils.equal, and the flags by
     * value; mode is compared with ==, so it matches only the same instance, and a null argument
     * yields false.
     */
    public boolean isEqualTo(SettingsKey settingsKey) {
        return this == settingsKey || (settingsKey != null && ObjectUtils.equal(this.label, settingsKey.label) && ObjectUtils.equal(this.description, settingsKey.description) && ObjectUtils.equal(this.attributes, settingsKey.attributes) && this.enabled == settingsKey.enabled && this.visible == settingsKey.visible && this.mode == settingsKey.mode);
    }

    @Override
    public boolean equals(Object obj) {
        // Rejects null and every non-SettingsKey object before calling isEqualTo.
        return this == obj || ((obj instanceof SettingsKey) && isEqualTo((SettingsKey) obj));
    }

    @Override
    public int hashCode() {
        // Hashes exactly the six fields that isEqualTo compares, so equal keys always produce
        // equal hashes.
        return ObjectUtils.hash(this.label, this.description, this.attributes, Boolean.valueOf(this.enabled), Boolean.valueOf(this.visible), this.mode);
    }
}
