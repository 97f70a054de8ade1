/*
 * Serializable navigation result that pairs a PushSettings value, encoded with
 * PushSettingsSerializer, with whether it was created, edited or deleted.
 */
package com.twitter.navigation.safety

import kotlinx.serialization.Serializable
import unnamed.NavigationResult
import unnamed.PushSettings
import unnamed.PushSettingsSerializer

@Serializable
data class MutedKeywordResult(
  @Serializable(with = PushSettingsSerializer::class)
  val mutedKeyword: PushSettings,
  val actionType: ActionType,
) : NavigationResult {
  enum class ActionType {
    CREATE,
    EDIT,
    DELETE
  }
}
