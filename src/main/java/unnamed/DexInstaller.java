package unnamed;

import java.io.File;
import java.util.Set;

/**
 * Installs dex files into a class loader.
 */
public interface DexInstaller {

    /**
     * Installs every file in the set into the given class loader.
     */
    void installDexes(ClassLoader loader, Set<File> files);

    /**
     * Installs a single dex file into the given class loader.
     */
    boolean installDex(ClassLoader parent, File extractedDex, File optimizedDex,
                       boolean waitForVerification);
}
