/*
 * Finds compiled classes and built-in metadata streams through one ClassLoader. Both class lookups
 * reduce the request to a Java class name for resolveClass, which loads the class reflectively and
 * wraps it as a Kotlin class result. Built-ins requests are read from a ResourceLoader created
 * with the finder.
 */
package unnamed;

import java.io.InputStream;
import kotlin.jvm.internal.Intrinsics;

public final class ClassLoaderSource implements BinaryClassFinder {
    private final ClassLoader classLoader;
    private final ResourceLoader streamCache;

    public ClassLoaderSource(ClassLoader classLoader) {
        Intrinsics.checkNotNullParameter(classLoader, "classLoader");
        this.classLoader = classLoader;
        this.streamCache = new ResourceLoader();
    }

    /**
     * Returns null both when the loader cannot load the name and when the factory builds no Kotlin
     * class from it, so callers cannot tell the two cases apart.
     */
    private final LookupResult resolveClass(String name) {
        Class<?> cls = ReflectClassUtils.tryLoadClass(this.classLoader, name);
        if (cls == null) {
            return null;
        }
        RuntimeKotlinClass kotlinClass = RuntimeKotlinClass.Factory.create(cls);
        if (kotlinClass == null) {
            return null;
        }
        return new LookupResult.KotlinClassResult(kotlinClass, null, 2, null);
    }

    @Override
    public BinaryClassFinder.LookupResult findClass(JavaClassModel javaClass) {
        String name;
        Intrinsics.checkNotNullParameter(javaClass, "javaClass");
        QualifiedName fqName = javaClass.getFqName();
        if (fqName == null) {
            name = null;
        } else {
            name = fqName.asString();
        }
        // A javaClass without a fully qualified name yields null and no load is attempted.
        if (name == null) {
            return null;
        }
        return resolveClass(name);
    }

    @Override
    public InputStream findBuiltInsData(QualifiedName packageFqName) {
        Intrinsics.checkNotNullParameter(packageFqName, "packageFqName");
        // Only packages under the built-ins package are served; any other package gets null
        // without touching the resource loader.
        if (!packageFqName.startsWith(BuiltInNames.BUILT_INS_PACKAGE)) {
            return null;
        }
        return this.streamCache.loadResource(BuiltInsProtocol.INSTANCE.getBuiltInsFilePath(packageFqName));
    }

    @Override
    public BinaryClassFinder.LookupResult findClassByFile(ClassIdentifier classId) {
        Intrinsics.checkNotNullParameter(classId, "classId");
        return resolveClass(ClassNamesKt.toJavaName(classId));
    }
}
