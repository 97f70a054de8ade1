/*
 * Binding registers this service on the community screen binder and returns that binder; starting
 * requires a notification extra, which moves the service into the foreground.
 */
package com.twitter.voice.service

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.os.IBinder
import unnamed.CommunityProvider

/**
 * A foreground service to host the audio player
 */
class TwitterVoiceService : Service()
{
	companion object
	{
		private const val notificationId = 84725
	}

	override fun onBind(intent: Intent?): IBinder
	{
		return CommunityProvider.instance.communityScreen.apply { setService(this@TwitterVoiceService) }
	}

	override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int
	{
		// A missing intent or extra throws, so callers must pass the notification;
		// START_NOT_STICKY keeps the system from recreating the service after it is killed.
		val notification = intent?.getParcelableExtra<Notification>("notification") ?: throw IllegalArgumentException("Notification should not be null in intent")
		startForeground(notificationId, notification)
		return Service.START_NOT_STICKY
	}
}
