package com.lordemex.xyty.xyty.ui.match.manager;

/**
 * State the score home shares with its pages: the tab shown, the date chosen, when the lists were last
 * refreshed, and whether the score tab was the one tapped.
 */
public class MatchHomeDataManager {

    private static final MatchHomeDataManager INSTANCE = new MatchHomeDataManager();

    private int currentTab;
    private String selectedDate;
    private long refreshTime;
    private boolean clickScore;

    public static MatchHomeDataManager getInstance() {
        return INSTANCE;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
    }

    public String getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
    }

    public long getRefreshTime() {
        return refreshTime;
    }

    public void setRefreshTime(long refreshTime) {
        this.refreshTime = refreshTime;
    }

    public boolean isClickScore() {
        return clickScore;
    }

    public void setClickScore(boolean clickScore) {
        this.clickScore = clickScore;
    }
}
