/*
 * A package-private wrapper around one ProfileInfo, so only code in this package can name the
 * type.
 */
package com.ixnoria.fitket.models.response;

class ProfileInnerResponse {
    private ProfileInfo profileInfo;

    public ProfileInfo getProfileInfo() {
        return profileInfo;
    }

    public void setProfileInfo(ProfileInfo profileInfo) {
        this.profileInfo = profileInfo;
    }
}
