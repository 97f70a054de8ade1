/*
 * Installs dex files into a class loader by delegating to shared installers. A single file goes
 * through DexFileInstaller with a new DexElementsFactory, the string "path" and a DexPathHandler,
 * and its boolean result is passed back. A set of files goes through DexSetInstaller with a new
 * DexSetElementsFactory.
 */
package unnamed;

import java.io.File;
import java.util.Set;

final class ClassLoaderPatcher implements DexInstaller {

    @Override
    public final boolean installDex(ClassLoader classLoader, File dex, File optimizedDexDirectory, boolean isZipFile) {
        return installDexInternal(classLoader, dex, optimizedDexDirectory, isZipFile);
    }

    @Override
    public final void installDexes(ClassLoader classLoader, Set<File> sourceFiles) {
        installDexesInternal(classLoader, sourceFiles);
    }

    static void installDexesInternal(ClassLoader loader, Set<File> sourceFiles) {
        final DexSetElementsFactory factory = new DexSetElementsFactory();
        DexSetInstaller.install(loader, sourceFiles, factory);
    }

    /**
     * The factory and handler objects are created on each call rather than shared between calls.
     */
    static boolean installDexInternal(ClassLoader loader, File sourceFile, File optimizedDirectory, boolean isZipArchive) {
        return DexFileInstaller.install(
                loader,
                sourceFile,
                optimizedDirectory,
                isZipArchive,
                new DexElementsFactory(),
                "path",
                new DexPathHandler()
        );
    }
}
