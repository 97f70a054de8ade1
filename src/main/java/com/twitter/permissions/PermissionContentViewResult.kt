/*
 * Serializable permission result listing granted and denied permission names, both empty sets by
 * default.
 */
package com.twitter.permissions

import kotlinx.serialization.Serializable
import unnamed.PermissionResult

@Serializable
data class PermissionContentViewResult(
    val grantedPermissions: Set<String> = setOf(),
    val deniedPermissions: Set<String> = setOf()
) : PermissionResult
