/*
 * Bundles a website URL, optional thumbnail, app store data, source component and optional card
 * and scribe data into one serializable argument.
 */
package com.twitter.revenue.api

import com.twitter.model.core.entity.unifiedcard.EventConstants
import kotlinx.serialization.Serializable
import unnamed.AppStoreData
import unnamed.AppStoreDataSerializer
import unnamed.CardData
import unnamed.CardDataSerializer
import unnamed.DmInboxContract
import unnamed.ScribeAssociation
import unnamed.ScribeAssociationSerializer

/**
 * AppStoreData, CardData and ScribeAssociation go through custom serializers; the two nullable
 * ones may be null, and Component must itself be serializable.
 */
@Serializable
data class PlayableContentArgs(
    val websiteUrl: String,
    val thumbnailUrl: String?,
    @Serializable(with = AppStoreDataSerializer::class)
    val appStoreData: AppStoreData,
    val sourceComponent: EventConstants.Component,
    @Serializable(with = CardDataSerializer::class)
    val browserDataSource: CardData?,
    @Serializable(with = ScribeAssociationSerializer::class)
    val scribeAssociation: ScribeAssociation?
) : DmInboxContract
