package com.lordemex.xyty.xyty2.model.entity;

/** Tells the material publish flow (match selection) that it is over and may close. */
public class FinishMatchEvent {
    private boolean finishMatch;

    public boolean isFinishMatch() {
        return finishMatch;
    }

    public void setFinishMatch(boolean finishMatch) {
        this.finishMatch = finishMatch;
    }
}
