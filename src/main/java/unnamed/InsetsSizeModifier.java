/*
 * Mirrors one window-inset type as observable state. updateInsets copies the current Insets and
 * visibility from a WindowInsetsCompat, and the edge getters read the stored values back. The
 * density and layout direction arguments are only null-checked, so left and right are returned as
 * stored whatever the direction. equals and hashCode both rest on index alone.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the insets of one WindowInsetsCompat type, and whether they are visible, as state.
 *
 * @param index The type of the insets from WindowInsetsCompat that will be handled by this class
 * @param name The name of the insets that is supposed to be handled by this class.
 */
public final class InsetsSizeModifier implements WindowInsets {
    public final int index;
    @NonNull
    public final MutableState insets;
    @NonNull
    public final MutableState visible;
    @NonNull
    public final String name;

    public InsetsSizeModifier(final int index, @NonNull final String name) {
        this.index = index;
        this.name = name;
        // Starts at Insets.NONE and visible, and stays so until the first updateInsets call that
        // matches.
        this.insets = ComposeStates.mutableStateOf(Insets.NONE);
        this.visible = ComposeStates.mutableStateOf(true);
    }

    @Override
    public final int getTop(@NonNull final Density density) {
        Intrinsics.checkNotNullParameter((Object)density, "density");
        return this.getInsets().top;
    }

    @Override
    public final int getRight(@NonNull final Density density, @NonNull final LayoutDirection layoutDirection) {
        Intrinsics.checkNotNullParameter((Object)density, "density");
        Intrinsics.checkNotNullParameter((Object)layoutDirection, "layoutDirection");
        return this.getInsets().right;
    }

    @Override
    public final int getBottom(@NonNull final Density density) {
        Intrinsics.checkNotNullParameter((Object)density, "density");
        return this.getInsets().bottom;
    }

    @Override
    public final int getLeft(@NonNull final Density density, @NonNull final LayoutDirection layoutDirection) {
        Intrinsics.checkNotNullParameter((Object)density, "density");
        Intrinsics.checkNotNullParameter((Object)layoutDirection, "layoutDirection");
        return this.getInsets().left;
    }

    @NonNull
    public final Insets getInsets() {
        return (Insets)this.insets.getValue();
    }

    @Override
    public final boolean equals(@Nullable final Object o) {
        boolean b = true;
        if (this == o) {
            return true;
        }
        if (!(o instanceof InsetsSizeModifier)) {
            return false;
        }
        Label_0040: {
            // Neither name nor the stored insets take part, so two objects for the same type are
            // equal even when their values differ.
            if (this.index == ((InsetsSizeModifier)o).index) {
                break Label_0040;
            }
            b = false;
        }
        return b;
    }

    public final void updateInsets(@NonNull final WindowInsetsCompat windowInsetsCompat, final int n) {
        Intrinsics.checkNotNullParameter((Object)windowInsetsCompat, "windowInsetsCompat");
        // n of 0 always updates; otherwise n must share a bit with index. With index 2, n 6
        // (binary 110) updates and n 5 (binary 101) does not.
        if (n == 0 || (n & this.index) != 0x0) {
            final int index = this.index;
            final Insets value = windowInsetsCompat.getInsets(index);
            // A null Insets throws here, before either state changes.
            Intrinsics.checkNotNullParameter(value, "<set-?>");
            this.insets.setValue(value);
            // Visibility is read through the windowInsets field for the same index.
            this.visible.setValue(windowInsetsCompat.windowInsets.isVisible(index));
        }
    }

    @Override
    public final int hashCode() {
        return this.index;
    }

    @NonNull
    @Override
    public final String toString() {
        // Prints name(left, top, right, bottom), for example status(0, 24, 0, 0); each getInsets
        // call reads the state again.
        final StringBuilder sb = new StringBuilder();
        sb.append(this.name);
        sb.append('(');
        sb.append(this.getInsets().left);
        sb.append(", ");
        sb.append(this.getInsets().top);
        sb.append(", ");
        sb.append(this.getInsets().right);
        sb.append(", ");
        sb.append(this.getInsets().bottom);
        sb.append(')');
        return sb.toString();
    }
}
