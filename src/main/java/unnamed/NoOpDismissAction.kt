/*
 * Empty action that HumanizationNudgePopupData returns as its click event.
 */
package unnamed

internal val NO_OP_DISMISS_ACTION = {}
