package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * UNDEFINED stands for an absent value; only fromBoxed produces it, from null.
 */
public enum TriState {
    UNDEFINED, FALSE, TRUE;

    /**
     * Tries to find the corresponding {@link TriState}.
     *
     * @param boxed The boxed {@code boolean}, or {@code null}.
     * @return The matching {@link TriState}.
     */
    @NonNull
    public static TriState fromBoxed(@Nullable final Boolean boxed) {
        return boxed == null
                ? UNDEFINED
                : boxed
                        ? TRUE
                        : FALSE;
    }

    @NonNull
    public static TriState fromBool(boolean value) {
        return value ? TRUE : FALSE;
    }

    /**
     * UNDEFINED and FALSE both give false.
     */
    public static boolean isTrue(@NonNull TriState triState) {
        return triState == TRUE;
    }
}
