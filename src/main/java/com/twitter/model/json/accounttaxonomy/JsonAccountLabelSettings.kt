/*
 * Holds the optional managed label read from the JSON key managed_label, and toModel wraps it,
 * null included, into an AccountLabelSettings.
 */
package com.twitter.model.json.accounttaxonomy

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import unnamed.AccountLabelSettings
import unnamed.ManagedLabelSettings
import unnamed.NotificationUserModelBase

@JsonObject
class JsonAccountLabelSettings : NotificationUserModelBase<AccountLabelSettings>() {

    @JsonField(name = ["managed_label"])
    var managedLabel: ManagedLabelSettings? = null

    public override fun toModel(): AccountLabelSettings {
        return AccountLabelSettings(managedLabel)
    }
}
