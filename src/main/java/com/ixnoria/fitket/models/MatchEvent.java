/*
 * Carries one match event's texts, team labels, scores, celebration, sponsor and media links as
 * plain strings, each set and read through a paired accessor. Implementing Serializable lets
 * instances go through Java object serialization, and since every field is a String nothing
 * further needs to be serializable. toString renders each field on its own line for logging.
 */
package com.ixnoria.fitket.models;

import java.io.Serializable;

public class MatchEvent implements Serializable {
    /**
     * Every field starts null and stays null until its setter runs; no accessor checks or converts
     * its argument.
     */
    private String matchEvent;
    private String matchEventMessage;
    private String matchEventComment;
    private String matchEventBTeam;
    private String matchEventFTeam;
    /**
     * Both scores are kept as strings, so no numeric parsing or validation happens here and any
     * text, including an empty one, is accepted.
     */
    private String matchEventBTeamScore;
    private String matchEventFTeamScore;
    /**
     * Celebration type is free text; nothing here restricts it to a fixed set of values.
     */
    private String matchEventCelebType;
    private String matchEventCelebMessage;
    private String matchEventSponsor;
    /**
     * Sponsor icon, video and image links are stored as given, without any URL check.
     */
    private String matchEventSponsorIconUrl;
    private String matchEventVideoUrl;
    private String matchEventImageUrl;
    /**
     * The tag is another free-text value, copied as is by its setter.
     */
    private String matchEventTag;

    public String getMatchEvent() {
        return matchEvent;
    }

    public void setMatchEvent(String matchEvent) {
        this.matchEvent = matchEvent;
    }

    public String getMatchEventMessage() {
        return matchEventMessage;
    }

    public void setMatchEventMessage(String matchEventMessage) {
        this.matchEventMessage = matchEventMessage;
    }

    public String getMatchEventComment() {
        return matchEventComment;
    }

    public void setMatchEventComment(String matchEventComment) {
        this.matchEventComment = matchEventComment;
    }

    public String getMatchEventBTeam() {
        return matchEventBTeam;
    }

    public void setMatchEventBTeam(String matchEventBTeam) {
        this.matchEventBTeam = matchEventBTeam;
    }

    public String getMatchEventFTeam() {
        return matchEventFTeam;
    }

    public void setMatchEventFTeam(String matchEventFTeam) {
        this.matchEventFTeam = matchEventFTeam;
    }

    public String getMatchEventBTeamScore() {
        return matchEventBTeamScore;
    }

    public void setMatchEventBTeamScore(String matchEventBTeamScore) {
        this.matchEventBTeamScore = matchEventBTeamScore;
    }

    public String getMatchEventFTeamScore() {
        return matchEventFTeamScore;
    }

    public void setMatchEventFTeamScore(String matchEventFTeamScore) {
        this.matchEventFTeamScore = matchEventFTeamScore;
    }

    public String getMatchEventCelebType() {
        return matchEventCelebType;
    }

    public void setMatchEventCelebType(String matchEventCelebType) {
        this.matchEventCelebType = matchEventCelebType;
    }

    public String getMatchEventCelebMessage() {
        return matchEventCelebMessage;
    }

    public void setMatchEventCelebMessage(String matchEventCelebMessage) {
        this.matchEventCelebMessage = matchEventCelebMessage;
    }

    public String getMatchEventSponsor() {
        return matchEventSponsor;
    }

    public void setMatchEventSponsor(String matchEventSponsor) {
        this.matchEventSponsor = matchEventSponsor;
    }

    public String getMatchEventSponsorIconUrl() {
        return matchEventSponsorIconUrl;
    }

    public void setMatchEventSponsorIconUrl(String matchEventSponsorIconUrl) {
        this.matchEventSponsorIconUrl = matchEventSponsorIconUrl;
    }

    public String getMatchEventVideoUrl() {
        return matchEventVideoUrl;
    }

    public void setMatchEventVideoUrl(String matchEventVideoUrl) {
        this.matchEventVideoUrl = matchEventVideoUrl;
    }

    public String getMatchEventImageUrl() {
        return matchEventImageUrl;
    }

    public void setMatchEventImageUrl(String matchEventImageUrl) {
        this.matchEventImageUrl = matchEventImageUrl;
    }

    public String getMatchEventTag() {
        return matchEventTag;
    }

    public void setMatchEventTag(String matchEventTag) {
        this.matchEventTag = matchEventTag;
    }

    @Override
    public String toString() {
        // Joins the fourteen fields in declaration order, one per line, each as its name, an
        // equals sign and an opening quote, then the value and a newline; a null field prints as
        // the word null. For example, a matchEvent of goal starts the text with matchEvent='goal
        // followed by a line break.
        return "matchEvent='" + matchEvent +"\n" +
                "matchEventMessage='" + matchEventMessage +"\n" +
                "matchEventComment='" + matchEventComment +"\n" +
                "matchEventBTeam='" + matchEventBTeam +"\n" +
                "matchEventFTeam='" + matchEventFTeam +"\n" +
                "matchEventBTeamScore='" + matchEventBTeamScore +"\n" +
                "matchEventFTeamScore='" + matchEventFTeamScore +"\n" +
                "matchEventCelebType='" + matchEventCelebType +"\n" +
                "matchEventCelebMessage='" + matchEventCelebMessage +"\n" +
                "matchEventSponsor='" + matchEventSponsor +"\n" +
                "matchEventSponsorIconUrl='" + matchEventSponsorIconUrl +"\n" +
                "matchEventVideoUrl='" + matchEventVideoUrl +"\n" +
                "matchEventImageUrl='" + matchEventImageUrl +"\n" +
                "matchEventTag='" + matchEventTag +"\n" +
                "";
    }
}
