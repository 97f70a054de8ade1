package unnamed

/** An account's label settings: the managed label (its type and owner), when it has one. */
data class AccountLabelSettings(val managedLabel: ManagedLabelSettings?)
