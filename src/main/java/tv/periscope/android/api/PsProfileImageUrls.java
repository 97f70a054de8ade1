/*
 * Wraps one list of profile image URL entries under the profile_image_urls key.
 */
package tv.periscope.android.api;

import java.util.List;

import unnamed.ApiField;

public class PsProfileImageUrls {

    @ApiField("profile_image_urls")
    public List<PsProfileImageUrl> profileImageUrls;
}
