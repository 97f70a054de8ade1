package unnamed;

import com.facebook.soloader.SoLoader;

public class NativeLibraryLoader2 implements LibraryLoaderDelegate {

    @Override
    public boolean loadLibrary(String shortName, int flags) {
        // Only the lowest incoming bit is translated; all other bits are ignored.
        int cppFlags = 0;
        // bit 1 of the incoming flags maps to SoLoader flag 16
        if ((flags & 1) != 0) {
            cppFlags |= 16;
        }
        return SoLoader.loadLibrary(shortName, cppFlags);
    }
}
