/*
 * Wraps a list of AudioSpacePlatformResult values as one read-only property.
 */
package unnamed

class ItemHolder(val items: List<AudioSpacePlatformResult>)
