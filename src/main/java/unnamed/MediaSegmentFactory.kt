/*
 * Picks the session factory by the playlist API flag, passing the same data source factory and
 * segment store to either implementation.
 */
package unnamed

interface MediaSegmentFactory {

		fun createMediaSegmentCache(
				dataSourceFactory: MediaDataSourceFactory?,
				cacheMediaSegmentManager: ItemStore3
		): SessionFactory2 = if (VideoPlaybackFlags.isPlaylistApiEnabled())
				ExoMediaSourceFactory(dataSourceFactory, cacheMediaSegmentManager)
		else
				LegacySessionFactory(dataSourceFactory, cacheMediaSegmentManager)

}
