/*
 * Records a boolean state by whether a named file exists in a MarkerFileStore; the file is fetched
 * from the store on every call, so create, check and delete each act on whatever the store returns
 * at that moment.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

/**
 * Represents a file used to mark some boolean state
 */
class FileMarker {

    private final String name;
    private final MarkerFileStore fileStore;

    public FileMarker(String name, MarkerFileStore fileStore) {
        this.name = name;
        this.fileStore = fileStore;
    }

    private File getFile() {
        return fileStore.getFile(name);
    }

    public boolean createMarker() {
        try {
            // createNewFile returns false when the file already exists, so a repeated create
            // reports false without error; an IOException is logged and also yields false.
            return getFile().createNewFile();
        } catch (IOException e) {
            AppLogger.getInstance().error("Error creating marker: " + name, e);
        }
        return false;
    }

    public boolean exists2() {
        return getFile().exists();
    }

    public boolean delete3() {
        return getFile().delete();
    }

}
