package unnamed

/**
 * What routes a detail screen (`DetailGraph.getRouter`); declares no members, as no caller calls one.
 */
interface DetailRouter
