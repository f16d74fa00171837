/*
 * Holds the picture link returned for a profile picture, kept as plain text with no URL checking.
 */
package com.ixnoria.fitket.models.response;

public class ProfilePicInnerResponse {
    private String strProfilePicLink;

    public String getStrProfilePicLink() {
        return strProfilePicLink;
    }

    public void setStrProfilePicLink(String strProfilePicLink) {
        this.strProfilePicLink = strProfilePicLink;
    }

    /**
     * The printed label is ProfilePicInfo rather than this class's name, so log searches should
     * look for that label.
     */
    @Override
    public String toString() {
        return "ProfilePicInfo{" +
                "strProfilePicLink='" + strProfilePicLink + '\'' +
                '}';
    }
}
