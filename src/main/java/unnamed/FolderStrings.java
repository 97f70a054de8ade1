package unnamed;

/**
 * Resource ids that its callers name, as R holds them.
 */
public final class FolderStrings {

    public static final int addRemoveFromFolder = R.string.addRemoveFromFolder;
    public static final int addToFolder = R.string.addToFolder;
    public static final int createFolder = R.string.createFolder;

    private FolderStrings() {
    }
}
