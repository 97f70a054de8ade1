/*
 * Carries an EnterEvent as a ReferralsExport value.
 */
package unnamed

class EnterAction(val enter: EnterEvent) : ReferralsExport
