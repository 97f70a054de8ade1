/*
 * Folder actions, each carrying a title value taken from FolderStrings.
 */
package unnamed

enum class FolderAction2(val title: Int) {
    ADD_TO_FOLDER(title = FolderStrings.addToFolder),
    ADD_REMOVE_FROM_FOLDER(title = FolderStrings.addRemoveFromFolder),
    CREATE_FOLDER(title = FolderStrings.createFolder);

    /**
     * Matches on title values, not on the entry itself, so any entry whose title equals one of the
     * two add titles counts as an add.
     */
    val isFolderAdd
        get() = title == ADD_TO_FOLDER.title || title == ADD_REMOVE_FROM_FOLDER.title
}
