package unnamed

/**
 * The map position of a business address. No caller reads a member of it yet.
 */
class BusinessGeo
