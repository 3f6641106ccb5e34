package com.lordemex.xyty.xyty.ui.match.manager;

/** The prompts of goals and other match events; the main screen creates it at start. */
public class MatchPromptManager {

    private static MatchPromptManager instance;

    public static synchronized MatchPromptManager i() {
        if (instance == null) {
            instance = new MatchPromptManager();
        }
        return instance;
    }
}
