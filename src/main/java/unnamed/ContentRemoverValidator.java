/*
 * Checks only that contentRemover is non-null, throwing through Kotlin's Intrinsics otherwise.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ContentRemoverValidator {

    public static void validateContentRemover(TransferCallback callback, DeleteListener contentRemover) {
        Intrinsics.checkNotNullParameter(contentRemover, "contentRemover");
    }
}
