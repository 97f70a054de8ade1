/*
 * Supplies a default page config whose page is set to search.
 */
package unnamed

interface SearchPageProvider {
    fun createSearchPage(): PageConfig = PageConfig.Builder().setPage("search").build()
}
