/*
 * Groups five credit-related objects behind plain setters and getters, with no logic between them;
 * each one is null until it is set.
 */
package com.ixnoria.fitket.models.response;

public class Credits {
    private Stps stps;
    private TodayRuns todayRuns;
    private Fitbucks fitbucks;
    private TotalRuns totalRuns;

    /**
     * The field is named karmaCoin while its type is Karmacoin, and the accessors follow the
     * field's spelling.
     */
    private Karmacoin karmaCoin;

    public void setStps(Stps stps){
        this.stps = stps;
    }

    public Stps getStps(){
        return stps;
    }

    public void setTodayRuns(TodayRuns todayRuns){
        this.todayRuns = todayRuns;
    }

    public TodayRuns getTodayRuns(){
        return todayRuns;
    }

    public void setFitbucks(Fitbucks fitbucks){
        this.fitbucks = fitbucks;
    }

    public Fitbucks getFitbucks(){
        return fitbucks;
    }

    public void setTotalRuns(TotalRuns totalRuns){
        this.totalRuns = totalRuns;
    }

    public TotalRuns getTotalRuns(){
        return totalRuns;
    }

    public void setKarmaCoin(Karmacoin karmaCoin){
        this.karmaCoin = karmaCoin;
    }

    public Karmacoin getKarmaCoin(){
        return karmaCoin;
    }

}
