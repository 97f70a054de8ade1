/*
 * Declares a scoped sheet host whose instance is fetched through ScopeProvider's getScoped lookup.
 */
package unnamed

interface GuestSheetHost : ObjectGraphScoped {

	fun getSheet(): TweetReplyRepository?

	companion object {
		fun getInstance(): GuestSheetHost = ScopeProvider.get().getScoped(GuestSheetHost::class.java)
	}
}
