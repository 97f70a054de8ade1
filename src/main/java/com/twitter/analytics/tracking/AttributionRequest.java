/*
 * Holds the values of one attribution request: source, medium, campaign, link, tracking-event
 * details and licensing info. Values are filled in through the nested Builder, whose setters each
 * return the builder so calls can be chained. ObjectBuilder produces the object by calling
 * createInstance, which copies every builder field through the private constructor. Fields left
 * unset stay null, and the public fields remain writable after construction.
 */
package com.twitter.analytics.tracking;

import unnamed.GoogleLicensingInfo;
import unnamed.ObjectBuilder;
import unnamed.TrackingEventDetails;

public class AttributionRequest {

    public TrackingEventDetails trackingEvent;
    public String source;
    public String medium;
    public String campaign;
    public String attributionLink;
    public GoogleLicensingInfo userInfo;

    /**
     * Private, so instances come only from Builder, which passes itself in as the source of each
     * field value.
     */
    private AttributionRequest(Builder builder) {
        source = builder.source;
        medium = builder.medium;
        attributionLink = builder.attributionLink;
        campaign = builder.campaign;
        trackingEvent = builder.trackingEvent;
        userInfo = builder.userInfo;
    }

    public static final class Builder extends ObjectBuilder<AttributionRequest> {
        private TrackingEventDetails trackingEvent;
        private String campaign;
        private String source;
        private String medium;
        private String attributionLink;
        private GoogleLicensingInfo userInfo;

        @Override
        protected AttributionRequest createInstance() {
            // Reads the builder's current fields at build time, so later setter calls do not
            // change an object already built.
            return new AttributionRequest(this);
        }

        public Builder setTrackingEvent(TrackingEventDetails trackingEvent) {
            this.trackingEvent = trackingEvent;
            return this;
        }

        public Builder setCampaign(String campaign) {
            this.campaign = campaign;
            return this;
        }

        public Builder setUserInfo(GoogleLicensingInfo userInfo) {
            this.userInfo = userInfo;
            return this;
        }

        public Builder setMedium(String medium) {
            this.medium = medium;
            return this;
        }

        public Builder setSource(String source) {
            this.source = source;
            return this;
        }

        public Builder setAttributionLink(String attributionLink) {
            this.attributionLink = attributionLink;
            return this;
        }

    }

}
