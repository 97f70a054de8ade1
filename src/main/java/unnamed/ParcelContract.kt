package unnamed

/**
 * The contract of a parcel holder (`ParcelHolder`); declares no members, as no caller calls one.
 */
interface ParcelContract
