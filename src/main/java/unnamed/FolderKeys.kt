/*
 * Builds a folder key by prefixing the id with "folder"; a null id gives "foldernull".
 */
package unnamed

object FolderKeys {
    fun toFolderKey(folderId: String?): String {
        return "folder$folderId"
    }
}
