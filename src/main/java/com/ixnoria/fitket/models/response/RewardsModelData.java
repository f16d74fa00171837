/*
 * Holds a rewards payload read from JSON with Gson, as three lists under the keys "this_week",
 * "upcoming" and "history", each of a nested model type. The @SerializedName strings, not the Java
 * field names, decide which JSON key fills each field, so a field can be renamed freely as long as
 * its annotation string is unchanged. ThisWeekModelData and HistoryModelData map the same seven
 * keys, and UpcomingModelData maps a separate set of product, brand logo and date keys. Every
 * value below the lists is kept as a String.
 */
package com.ixnoria.fitket.models.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable, as are its three nested types and ArrayList itself, so an instance holding these
 * lists can be written whole through Java serialization.
 */
public class RewardsModelData implements Serializable {

    /**
     * Left null, not empty, when the key is missing from the JSON, so callers check for null
     * before iterating.
     */
    @SerializedName("this_week")
    private ArrayList<ThisWeekModelData> thisWeek;

    /**
     * Returns the stored list itself, so any change a caller makes to it also changes this model.
     */
    public ArrayList<ThisWeekModelData> getThisWeek() {
        return thisWeek;
    }

    public void setThisWeek(ArrayList<ThisWeekModelData> thisWeek) {
        this.thisWeek = thisWeek;
    }


    @SerializedName("upcoming")
    private ArrayList<UpcomingModelData> upcoming;

    public ArrayList<UpcomingModelData> getUpcoming() {
        return upcoming;
    }

    public void setUpcoming(ArrayList<UpcomingModelData> upcoming) {
        this.upcoming = upcoming;
    }


    @SerializedName("history")
    private ArrayList<HistoryModelData> history;

    public ArrayList<HistoryModelData> getHistory() {
        return history;
    }

    public void setHistory(ArrayList<HistoryModelData> history) {
        this.history = history;
    }

    /**
     * Non-static inner class: creating one with new needs an enclosing RewardsModelData (outer.new
     * ThisWeekModelData()), and Java serialization of an instance also writes that enclosing
     * object through the hidden outer reference.
     */
    public class ThisWeekModelData implements Serializable {
        @SerializedName("strTeamId")
        private String strTeamId;

        @SerializedName("strProductFlagLink")
        private String strProductFlagLink;

        public String getStrProductFlagLink() {
            return strProductFlagLink;
        }

        public void setStrProductFlagLink(String strProductFlagLink) {
            this.strProductFlagLink = strProductFlagLink;
        }

        public String getStrTeamId() {
            return strTeamId;
        }

        public void setStrTeamId(String strTeamId) {
            this.strTeamId = strTeamId;
        }

        @SerializedName("strTeamFlag")
        private String strTeamFlag;

        public String getStrTeamFlag() {
            return strTeamFlag;
        }

        public void setStrTeamFlag(String strTeamFlag) {
            this.strTeamFlag = strTeamFlag;
        }

        @SerializedName("strDisplayName")
        private String strDisplayName;

        public String getStrDisplayName() {
            return strDisplayName;
        }

        public void setStrDisplayName(String strDisplayName) {
            this.strDisplayName = strDisplayName;
        }

        @SerializedName("strProfilePicLink")
        private String strProfilePicLink;

        public String getStrProfilePicLink() {
            return strProfilePicLink;
        }

        public void setStrProfilePicLink(String strProfilePicLink) {
            this.strProfilePicLink = strProfilePicLink;
        }


        /**
         * Kept as a String despite the int prefix, so parse it before comparing or summing; as
         * strings "10" sorts before "9".
         */
        @SerializedName("intTotalRuns")
        private String intTotalRuns;

        public String getIntTotalRuns() {
            return intTotalRuns;
        }

        public void setIntTotalRuns(String intTotalRuns) {
            this.intTotalRuns = intTotalRuns;
        }

        @SerializedName("intKarmaPoints")
        private String intKarmaPoints;

        public String getIntKarmaPoints() {
            return intKarmaPoints;
        }

        public void setIntKarmaPoints(String intKarmaPoints) {
            this.intKarmaPoints = intKarmaPoints;
        }
    }

    /**
     * Inner class like the other two, holding one product entry with its brand logo and a from/to
     * date pair.
     */
    public class UpcomingModelData implements Serializable {
        @SerializedName("model")
        private String model;
        public String getModel() {
            return model;
        }
        public void setModel(String model) {
            this.model = model;
        }

        @SerializedName("productFlag")
        private String productFlag;

        /**
         * The JSON key "_id" maps to a field of the same name, and the get_id/set_id accessors
         * follow that spelling.
         */
        @SerializedName("_id")
        private String _id;

        public String get_id() {
            return _id;
        }

        public void set_id(String _id) {
            this._id = _id;
        }

        public String getProductFlag() {
            return productFlag;
        }

        public void setProductFlag(String productFlag) {
            this.productFlag = productFlag;
        }


        @SerializedName("productName")
        private String productName;

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        /**
         * Dates arrive as raw strings and no format is checked here, so ordering fromDate against
         * toDate needs parsing first.
         */
        @SerializedName("fromDate")
        private String fromDate;

        public String getFromDate() {
            return fromDate;
        }

        public void setFromDate(String fromDate) {
            this.fromDate = fromDate;
        }

        @SerializedName("toDate")
        private String toDate;

        public String getToDate() {
            return toDate;
        }

        public void setToDate(String toDate) {
            this.toDate = toDate;
        }

        @SerializedName("brandLogo")
        private String brandLogo;

        public String getBrandLogo() {
            return brandLogo;
        }

        public void setBrandLogo(String brandLogo) {
            this.brandLogo = brandLogo;
        }
    }

    /**
     * Maps the same seven keys as ThisWeekModelData but is a separate type, so a list of one
     * cannot stand in for a list of the other without copying field by field.
     */
    public class HistoryModelData implements Serializable {
        @SerializedName("strProductFlagLink")
        private String strProductFlagLink;

        public String getStrProductFlagLink() {
            return strProductFlagLink;
        }

        public void setStrProductFlagLink(String strProductFlagLink) {
            this.strProductFlagLink = strProductFlagLink;
        }

        @SerializedName("strTeamId")
        private String strTeamId;

        public String getStrTeamId() {
            return strTeamId;
        }

        public void setStrTeamId(String strTeamId) {
            this.strTeamId = strTeamId;
        }

        @SerializedName("strTeamFlag")
        private String strTeamFlag;
        public String getStrTeamFlag() {
            return strTeamFlag;
        }

        public void setStrTeamFlag(String strTeamFlag) {
            this.strTeamFlag = strTeamFlag;
        }

        @SerializedName("strDisplayName")
        private String strDisplayName;

        public String getStrDisplayName() {
            return strDisplayName;
        }

        public void setStrDisplayName(String strDisplayName) {
            this.strDisplayName = strDisplayName;
        }

        @SerializedName("strProfilePicLink")
        private String strProfilePicLink;

        public String getStrProfilePicLink() {
            return strProfilePicLink;
        }

        public void setStrProfilePicLink(String strProfilePicLink) {
            this.strProfilePicLink = strProfilePicLink;
        }


        /**
         * Same String typing as in ThisWeekModelData; parse before any numeric use.
         */
        @SerializedName("intTotalRuns")
        private String intTotalRuns;
        public String getIntTotalRuns() {
            return intTotalRuns;
        }
        public void setIntTotalRuns(String intTotalRuns) {
            this.intTotalRuns = intTotalRuns;
        }

        @SerializedName("intKarmaPoints")
        private String intKarmaPoints;

        public String getIntKarmaPoints() {
            return intKarmaPoints;
        }

        public void setIntKarmaPoints(String intKarmaPoints) {
            this.intKarmaPoints = intKarmaPoints;
        }
    }
}
