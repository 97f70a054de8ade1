package unnamed

/**
 * The response of a DM message search (`MessageSearchApi.search`); declares no members, as no caller reads one.
 */
interface MessageSearchResponse
