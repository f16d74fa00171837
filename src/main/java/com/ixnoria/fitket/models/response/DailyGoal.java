/*
 * Collects a fitness object, a chores list, a chores-member list and a progress view, each
 * starting null and set through plain setters; toString concatenates all four.
 */
package com.ixnoria.fitket.models.response;

import java.util.List;

public class DailyGoal {

    /**
     * The explicit null initializers match Java's defaults, so a new instance has neither lists
     * nor objects, and a caller should check for null before iterating chores or choresMembers.
     */
    private Fitness fitness = null;
    private List<Chore> chores = null;
    private List<ChoresMember> choresMembers = null;
    private ChoresProgressView choresProgressView = null;

    public Fitness getFitness() {
        return fitness;
    }

    public void setFitness(Fitness fitness) {
        this.fitness = fitness;
    }

    public List<Chore> getChores() {
        return chores;
    }

    public void setChores(List<Chore> chores) {
        this.chores = chores;
    }

    public List<ChoresMember> getChoresMembers() {
        return choresMembers;
    }

    public void setChoresMembers(List<ChoresMember> choresMembers) {
        this.choresMembers = choresMembers;
    }

    public ChoresProgressView getChoresProgressView() {
        return choresProgressView;
    }

    public void setChoresProgressView(ChoresProgressView choresProgressView) {
        this.choresProgressView = choresProgressView;
    }

    /**
     * The lists print through List.toString, which in turn calls each element's toString.
     */
    @Override
    public String toString() {
        return "DailyGoal{" +
                "fitness=" + fitness +
                ", chores=" + chores +
                ", choresMembers=" + choresMembers +
                ", choresProgressView=" + choresProgressView +
                '}';
    }
}
