/*
 * Maps a media request to an analytics result. It reads the event context from the request's item
 * and picks an extractor by the context's type to get an identifier. It then branches on the
 * identifier's runtime class. Image identifiers become a platform result carrying category and
 * media id, and card info becomes a card result carrying id and name. Null identifiers become
 * unknown results and singleton markers become singleton results.
 */
package unnamed;

public class AnalyticsMediaMapper {
    public MediaAnalyticsResult mapMedia(MediaRequest mediaRequest) {
        EventContext eventContext = mediaRequest.item.getEventContext();
        AnalyticsMediaIdentifier identifier = TweetExtractor.forType(eventContext.getType()).withContext(eventContext).extract();
        if (identifier instanceof ImageMediaIdentifier) {
            ImageMediaInfo imageMediaInfo = ((ImageMediaIdentifier) identifier).mediaInfo;
            // The image category is translated through MediaCategoryMapper before it is stored.
            return new MediaAnalyticsResult(MediaAnalyticsResult.PLATFORM, new MediaPlatformIdentifier.Builder().setFieldValue(MediaPlatformIdentifier.MEDIA_CATEGORY_FIELD, MediaCategoryMapper.map(imageMediaInfo.getCategory())).setFieldValue(MediaPlatformIdentifier.MEDIA_ID_FIELD, imageMediaInfo.getMediaId()).build());
        } else if (identifier instanceof CardMediaInfo) {
            CardMediaInfo cardMediaInfo = (CardMediaInfo) ObjectUtils.cast(identifier);
            return new MediaAnalyticsResult(MediaAnalyticsResult.CARD, new CardMediaIdentifier.Builder().setFieldValue(CardMediaIdentifier.ID_FIELD, cardMediaInfo.id).setFieldValue(CardMediaIdentifier.NAME_FIELD, cardMediaInfo.name).build());
        } else if (identifier instanceof NullMediaIdentifier) {
            return new MediaAnalyticsResult(MediaAnalyticsResult.UNKNOWN, new UnknownIdentifier());
        } else {
            if (identifier instanceof SingletonMarker) {
                return new MediaAnalyticsResult(MediaAnalyticsResult.SINGLETON, new SingletonIdentifier());
            }
            // Any other identifier class is reported through Assertions.fail, and the following
            // return still gives callers an unknown result if fail does not throw.
            Assertions.fail("Unknown AnalyticsMediaIdentifier: " + identifier);
            return new MediaAnalyticsResult(MediaAnalyticsResult.UNKNOWN, new UnknownIdentifier());
        }
    }
}
