package unnamed

/** An event of a paged list's page loading, as the paging event sources pass it on. */
abstract class ListPageEvent
