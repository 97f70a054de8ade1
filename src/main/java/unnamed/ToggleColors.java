/*
 * Supplies a selectable control's color in three states: disabled, inactive or active, chosen from
 * the enabled and active flags. Instances compare and hash by those three colors.
 */
package unnamed;

public final class ToggleColors implements SelectableColors {
    public final long activeColor;
    public final long disabledColor;
    public final long inactiveColor;

    public ToggleColors(long activeColor, long inactiveColor, long disabledColor) {
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
        this.disabledColor = disabledColor;
    }

    @Override
    @NeverNull
    public final ValueState resolveColor(boolean enabled, boolean active, @MaybeNull UiComposer composer) {
        composer.startGroup(1243421834);
        ComposeRuntime.Defaults defaults = ComposeRuntime.DEFAULTS;
        long color;
        // Disabled takes precedence: when enabled is false, disabledColor is used whatever active
        // is.
        if (!enabled) {
            color = this.disabledColor;
        } else if (!active) {
            color = this.inactiveColor;
        } else {
            color = this.activeColor;
        }
        ValueState state;
        // Enabled colors animate with ColorAnimations under a timed spec, while a disabled color
        // is returned at once as a remembered state. Each branch opens its own keyed group, and
        // every startGroup is matched by an endGroup.
        if (enabled) {
            composer.startGroup(-1052799107);
            state = ColorAnimations.animateColor(color, AnimationSpecs.timed(100, 0, null, 6), null, composer, 48, 12);
            composer.endGroup();
        } else {
            composer.startGroup(-1052799002);
            state = StateHelpers.rememberState(new ColorValue(color), composer);
            composer.endGroup();
        }
        composer.endGroup();
        return state;
    }

    @Override
    public final boolean equals(@MaybeNull Object object) {
        if (this == object) {
            return true;
        }
        if (object != null) {
            Class<?> type = object.getClass();
            // Only an object of exactly this class matches, and its three colors are compared with
            // ColorValue.sameColor.
            if (ToggleColors.class == type) {
                ToggleColors other = (ToggleColors) object;
                if (!ColorValue.sameColor(this.activeColor, other.activeColor)) {
                    return false;
                }
                if (!ColorValue.sameColor(this.inactiveColor, other.inactiveColor)) {
                    return false;
                }
                if (!ColorValue.sameColor(this.disabledColor, other.disabledColor)) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        ColorValue.Companion companion = ColorValue.Companion;
        // The hash is built in order: active first, then inactive mixed in with factor 31, then
        // disabled added.
        final int hash = Long.hashCode(this.activeColor) * 31;
        int combined = HashCodes.mix(this.inactiveColor, hash, 31);
        return Long.hashCode(this.disabledColor) + combined;
    }
}
