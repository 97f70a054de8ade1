/*
 * Supplies the five-part EventName values for bookmark and bookmark-folder logging, grouped by
 * screen in nested objects. Each fixed name is built once, when its object is first used, and its
 * getter returns that same instance. addToFolder and triggerReaction instead build a new name on
 * every call from a ScribeAssociation. Empty strings fill the parts a name leaves unset, and the
 * last part names what happened, such as click, impression or error.
 */
package unnamed

/**
 * Provides [EventName] instances for Scribe logging related to the "bookmarks" feature.
 */
object BookmarkEventLogger {
  /**
   * Both error names set only the last part and leave the first four empty.
   */
  private val bookmarkErrorEvent = EventName.create("", "", "", "", "bookmark_error")
  private val unbookmarkErrorEvent = EventName.create("", "", "", "", "unbookmark_error")

  private val folderErrorEvent = EventName.create("bookmark_folders", "", "", "", "error")

  private val bookmarksClickEvent = EventName.create("bookmarks", "", "", "clear_all_menu_item", "click")

  /**
   * Only the location's page and component are read, and they fill the first and third parts.
   */
  fun addToFolder(location: ScribeAssociation): EventName {
    return EventName.create(
      location.page,
      "",
      location.component,
      "add_to_folder",
      "click"
    )
  }

  val bookmarksClick: EventName get() = bookmarksClickEvent

  val bookmarkError: EventName get() = bookmarkErrorEvent

  val unbookmarkError: EventName get() = unbookmarkErrorEvent

  /**
   * A null location leaves the first two parts empty. For example, a null location with component
   * "tweet" gives "", "", "tweet", "bookmarks", "trigger_reaction". Unlike addToFolder, the second
   * part comes from the location's element.
   */
  fun triggerReaction(location: ScribeAssociation?, component: String): EventName {
    return EventName.create(
      location?.page ?: "",
      location?.element ?: "",
      component,
      "bookmarks",
      "trigger_reaction"
    )
  }

  val folderError: EventName get() = folderErrorEvent

  /**
   * Logging related to folder screens.
   */
  object FolderScreenEvents {
    /**
     * All three folder-screen names share the bookmark_folders first part and differ in the fourth
     * part and the action.
     */
    private val folderImpressionEvent = EventName.create("bookmark_folders", "", "", "", "impression")
    private val folderItemClickEvent =
      EventName.create(
        "bookmark_folders",
        "",
        "",
        "bookmark_folder",
        "click"
      )
    private val folderBookmarksClickEvent =
      EventName.create(
        "bookmark_folders",
        "",
        "",
        "bookmarks",
        "click"
      )

    val folderBookmarksClick: EventName get() = folderBookmarksClickEvent

    val folderItemClick: EventName get() = folderItemClickEvent

    val folderImpression: EventName get() = folderImpressionEvent
  }

  /**
   * Logging for adding bookmarks to or removing from a folder.
   */
  object FolderMembershipEvents {
    /**
     * Add and remove differ only in the fourth part, and both carry bookmark_folder as the third
     * part.
     */
    private val addFolderEvent =
      EventName.create(
        "bookmark_folders",
        "",
        "bookmark_folder",
        "add",
        "click"
      )
    private val removeFolderEvent =
      EventName.create(
        "bookmark_folders",
        "",
        "bookmark_folder",
        "remove",
        "click"
      )

    val addFolder: EventName get() = addFolderEvent

    val removeFolder: EventName get() = removeFolderEvent
  }

  /**
   * Logging related to the empty folder screens.
   */
  object EmptyStateEvents {
    /**
     * The first part is the singular bookmark_folder, so this differs from FolderScreenEvents'
     * impression, which uses bookmark_folders.
     */
    private val folderImpressionEvent = EventName.create("bookmark_folder", "", "", "", "impression")
    private val foldersEmptyImpressionEvent =
      EventName.create(
        "bookmark_folders",
        "",
        "",
        "empty",
        "impression"
      )
    private val bookmarksEmptyEvent = EventName.create("bookmarks", "", "", "", "empty")

    val bookmarksEmpty: EventName get() = bookmarksEmptyEvent

    val foldersEmptyImpression: EventName get() = foldersEmptyImpressionEvent

    val folderImpression: EventName get() = folderImpressionEvent
  }

  object FolderCreateEvents {
    /**
     * All four names share the bookmark_folder_create first part, and done and cancel differ only
     * in the fourth part.
     */
    private val impressionEvent = EventName.create("bookmark_folder_create", "", "", "", "impression")
    private val doneEvent = EventName.create("bookmark_folder_create", "", "", "done", "click")
    private val cancelEvent = EventName.create("bookmark_folder_create", "", "", "cancel", "click")
    private val errorEvent = EventName.create("bookmark_folder_create", "", "", "", "error")

    val cancel: EventName get() = cancelEvent

    val done: EventName get() = doneEvent

    val error: EventName get() = errorEvent

    val impression: EventName get() = impressionEvent
  }

  object FolderEditEvents {
    private val impressionEvent = EventName.create("bookmark_folder_edit", "", "", "", "impression")
    /**
     * Unlike the other edit-screen names, this one starts with bookmark_folder rather than
     * bookmark_folder_edit.
     */
    private val editClickEvent =
      EventName.create(
        "bookmark_folder",
        "",
        "",
        "edit",
        "click"
      )
    /**
     * save, delete and cancel put their word last and leave the fourth part empty, whereas
     * deleteCancel puts delete fourth and cancel last.
     */
    private val saveEvent = EventName.create("bookmark_folder_edit", "", "", "", "save")
    private val deleteEvent = EventName.create("bookmark_folder_edit", "", "", "", "delete")
    private val cancelEvent = EventName.create("bookmark_folder_edit", "", "", "", "cancel")
    private val deleteCancelEvent =
      EventName.create(
        "bookmark_folder_edit",
        "",
        "",
        "delete",
        "cancel"
      )
    private val errorEvent = EventName.create("bookmark_folder_edit", "", "", "", "error")

    val cancel: EventName get() = cancelEvent

    val editClick: EventName get() = editClickEvent

    val delete: EventName get() = deleteEvent

    val deleteCancel: EventName get() = deleteCancelEvent

    val error: EventName get() = errorEvent

    val save: EventName get() = saveEvent
  }
}
