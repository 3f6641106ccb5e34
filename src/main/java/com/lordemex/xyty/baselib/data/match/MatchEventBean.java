package com.lordemex.xyty.baselib.data.match;

import java.util.List;

/** The events (goals, cards, substitutions) of both teams of a football match. */
public class MatchEventBean {
    public List<Event> hostEvents;
    public List<Event> guestEvents;

    /** One event: the minute it happened and its name, e.g. 23 and "进球". */
    public static class Event {
        public int time;
        public String name;
    }
}
