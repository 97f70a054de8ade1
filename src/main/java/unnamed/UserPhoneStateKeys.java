/*
 * Holds one shared RecordDescriptor named UserPhoneState, built once when the class initializes,
 * with EmptyValue.INSTANCE in all three remaining arguments. Companion has no members.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class UserPhoneStateKeys {
    @NonNull
    public static final Companion Companion = new Companion();
    @NonNull
    public static final RecordDescriptor userPhoneState;

    static {
        EmptyValue empty = EmptyValue.INSTANCE;
        userPhoneState = new RecordDescriptor("UserPhoneState", empty, empty, empty);
    }

    public static final class Companion {}
}
