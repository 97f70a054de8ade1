/*
 * Describes a named record type by its key field names, the types it implements and its embedded
 * field names.
 */
package unnamed;

import java.util.List;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class RecordDescriptor extends NamedDescriptor {

    @NonNull
    public final List<String> keyFields;

    @NonNull
    public final List<TypeReference> interfaces;

    @NonNull
    public final List<String> embeddedFields;

    /**
     * The three list parameters are typed as EmptyItemList but stored in plain List fields.
     */
    public RecordDescriptor(
            @NonNull String name,
            @NonNull EmptyItemList keyFields,
            @NonNull EmptyItemList interfaces,
            @NonNull EmptyItemList embeddedFields) {
        super(name);
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(keyFields, "keyFields");
        // The error message names this parameter "implements", not "interfaces".
        Intrinsics.checkNotNullParameter(interfaces, "implements");
        Intrinsics.checkNotNullParameter(embeddedFields, "embeddedFields");
        this.keyFields = keyFields;
        this.interfaces = interfaces;
        this.embeddedFields = embeddedFields;
    }
}
