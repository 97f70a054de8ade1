/*
 * Chooses an HLS bitrate limit for a media item and sends it to a listener. The limit depends on
 * the user's video quality preference, whether the network is Wi-Fi, the network quality, and
 * whether the last bitrate event reported limiting. It recomputes the limit on media events,
 * bitrate events and video_quality preference changes. A teardown event removes it from the
 * dispatcher and unregisters the preference listener.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

class VideoQualityController(media: ParcelableItem2, private val bitrateLimitListener: BitrateLimitListener, private val dispatcher: FilterBuilder, private val hlsBitrateLimitSelector: CacheDurationCalculator, private val sharedPreferences: SharedPreferences, private val telephonyUtil: NetworkQuality) : BaseMediaController(media), SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Stays 1 only until the init block loads the stored preference.
     */
    private var videoQuality = 1
    /**
     * Holds the last limiting flag from a bitrate event, which is reused when media or preference
     * events recompute the limit.
     */
    private var isBitrateLimited: Boolean = false
    
    constructor(context: Context, media: ParcelableItem2, listener: BitrateLimitListener, dispatcher: FilterBuilder) : this(media, listener, dispatcher, CacheDurationCalculator(), PreferenceManager.getDefaultSharedPreferences(context), TelephonyUtilProvider.get())
    
    init {
        sharedPreferences.registerOnSharedPreferenceChangeListener(this)
        this.loadVideoQuality(sharedPreferences)
    }
    
    /**
     * Read on every recompute, so the limit reflects the network quality at that moment.
     */
    private val networkQuality: VideoQualityLevel
        get() = telephonyUtil.networkQualityInfo().quality
    
    private fun loadVideoQuality(sharedPreferences: SharedPreferences) {
        videoQuality = CodecSupport.instance().codecSelector.load(sharedPreferences)
    }
    
    private fun onMediaEvent(event: MediaEvent, snapshot: EventContext) {
        updateBitrateLimit(isBitrateLimited, isHighQualityAllowed())
    }
    
    private fun onBitrateEvent(event: BitrateEvent, snapshot: EventContext) {
        isBitrateLimited = event.bitrateInfo.isLimited()
        updateBitrateLimit(isBitrateLimited, isHighQualityAllowed())
    }
    
    /**
     * Stops both event delivery from the dispatcher and preference callbacks.
     */
    private fun onTeardownEvent(event: WrappedItem, snapshot: EventContext) {
        dispatcher.remove2(this)
        unregisterPreferenceListener()
    }
    
    private fun updateBitrateLimit(isLimiting: Boolean, highQualityAllowed: Boolean) {
        val bitrateLimit = hlsBitrateLimitSelector.durationFor(isLimiting, highQualityAllowed, networkQuality)
        bitrateLimitListener.onBitrateLimitChanged(bitrateLimit)
    }
    
    override fun registerEventHandlers() {
        registerHandler(BitrateEvent::class.java) { event, snapshot -> onBitrateEvent(event, snapshot) }
        registerHandler(WrappedItem::class.java) { event, snapshot -> onTeardownEvent(event, snapshot) }
        registerHandler(MediaEvent::class.java) { event, snapshot -> onMediaEvent(event, snapshot) }
    }
    
    fun unregisterPreferenceListener() = sharedPreferences.unregisterOnSharedPreferenceChangeListener(this)
    
    /**
     * On Wi-Fi high quality is allowed unless quality is 3 (never); elsewhere only when quality is 1
     * (wifi_and_mobile). For example, quality 2 (wifi_only) allows it on Wi-Fi but not on mobile.
     */
    fun isHighQualityAllowed(): Boolean = if (telephonyUtil.isWifi()) videoQuality != 3 else videoQuality == 1
    
    /**
     * Other preference keys are ignored; only a video_quality change reloads the setting and
     * recomputes the limit with the stored limiting flag.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        if ("video_quality" == key) {
            loadVideoQuality(sharedPreferences)
            updateBitrateLimit(isBitrateLimited, isHighQualityAllowed())
        }
    }
    
    interface BitrateLimitListener {
        fun onBitrateLimitChanged(bitrateLimit: Long)
    }
}
