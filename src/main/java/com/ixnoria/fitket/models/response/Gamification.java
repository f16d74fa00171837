/*
 * Holds a player's level with its name and icon, a Runs object and two coin counts, and implements
 * Serializable so it can be written with Java object streams.
 */
package com.ixnoria.fitket.models.response;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape, and adding or
 * renaming a field makes older serialized copies unreadable.
 */
public class Gamification implements Serializable {

    private Integer Level;
    private String levelName;
    private String levelIcon;
    /**
     * The field shares its type's name, which is why the setter assigns Runs = runs without this;
     * serializing succeeds only if the referenced Runs object is itself serializable.
     */
    private Runs Runs;
    private Integer CricBucks;
    private Integer KarmaCoins;

    public Integer getLevel() {
        return Level;
    }

    public void setLevel(Integer level) {
        Level = level;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getLevelIcon() {
        return levelIcon;
    }

    public void setLevelIcon(String levelIcon) {
        this.levelIcon = levelIcon;
    }

    public Runs getRuns() {
        return Runs;
    }

    public void setRuns(Runs runs) {
        Runs = runs;
    }

    public Integer getCricBucks() {
        return CricBucks;
    }

    public void setCricBucks(Integer cricBucks) {
        CricBucks = cricBucks;
    }

    public Integer getKarmaCoins() {
        return KarmaCoins;
    }

    public void setKarmaCoins(Integer karmaCoins) {
        KarmaCoins = karmaCoins;
    }

    @Override
    public String toString() {
        return "Gamification{" +
                "Level=" + Level +
                ", levelName='" + levelName + '\'' +
                ", levelIcon='" + levelIcon + '\'' +
                ", Runs=" + Runs +
                ", CricBucks=" + CricBucks +
                ", KarmaCoins=" + KarmaCoins +
                '}';
    }


}
