/*
 * Holds the account label read from the JSON key account_label and hands it, possibly null, to
 * UserAccountLabelSettingsResponse in toModel. The field is already of the model type and is
 * filled by a registered converter rather than a nested JSON holder.
 */
package com.twitter.model.json.accounttaxonomy

import com.bluelinelabs.logansquare.annotation.JsonField
import com.bluelinelabs.logansquare.annotation.JsonObject
import unnamed.AccountLabelSettings
import unnamed.NotificationUserModelBase
import unnamed.UserAccountLabelSettingsResponse

@JsonObject
class JsonUserAccountLabelSettings : NotificationUserModelBase<UserAccountLabelSettingsResponse>() {

    @JsonField(name = ["account_label"])
    var accountLabel: AccountLabelSettings? = null

    public override fun toModel(): UserAccountLabelSettingsResponse {
        return UserAccountLabelSettingsResponse(accountLabel)
    }
}
