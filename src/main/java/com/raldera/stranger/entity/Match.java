/*
 * A Chat that also carries a match id and a numeric match type; the adapter uses its inherited
 * participant list to find the other user.
 */
package com.raldera.stranger.entity;

public class Match extends Chat {
    public String match_id;
    public Long match_type;

    public String getMatch_id() {
        return match_id;
    }

    public Long getMatch_type() {
        return match_type;
    }

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }

    public void setMatch_type(Long match_type) {
        this.match_type = match_type;
    }
}
