/*
 * Looks up the package part names for a fully qualified package name. The nested singleton answers
 * every query with an empty list.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public interface PackagePartsProvider {
    List<String> getPackageParts(String packageFqName);

    public final class EmptyPackagePartsProvider implements
            PackagePartsProvider {
        public static final EmptyPackagePartsProvider EMPTY = new EmptyPackagePartsProvider();

        private EmptyPackagePartsProvider() {
        }

        @Override
        public List<String> getPackageParts(String packageFqName) {
            // A null name throws here, as with any Kotlin non-null parameter, before the shared
            // immutable empty list is returned.
            Intrinsics.checkNotNullParameter(packageFqName, "packageFqName");
            return Collections.emptyList();
        }
    }
}
