/*
 * Declares BusinessHoursSection as a Section subclass that adds no members.
 */
package unnamed

class BusinessHoursSection : Section()
