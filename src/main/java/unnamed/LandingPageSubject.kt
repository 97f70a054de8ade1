/*
 * BehaviorValue specialised to hold an ItemViewHost; adds no behaviour of its own.
 */
package unnamed

class LandingPageSubject : BehaviorValue<ItemViewHost>()
