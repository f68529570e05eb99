/*
 * Serializable chat record: an id, the participants as User objects, and a map from string keys to
 * booleans. All fields are public and nullable; the no-arg constructor leaves every one of them
 * null.
 */
package com.raldera.stranger.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class Chat implements Serializable {
    public String chat_id;
    public List<User> participantDetails;
    /**
     * Neither constructor sets this; it stays null until setParticipantsMap is called.
     */
    public Map<String, Boolean> participantsMap;

    public Chat() {
    }

    /**
     * Keeps the given list itself, so later changes to that list show through
     * getParticipantDetails.
     */
    public Chat(String chat_id, List<User> participantDetails) {
        this.chat_id = chat_id;
        this.participantDetails = participantDetails;

    }

    public String getChat_id() {
        return chat_id;
    }

    public List<User> getParticipantDetails() {
        return participantDetails;
    }

    public Map<String, Boolean> getParticipantsMap() {
        return participantsMap;
    }

    public void setChat_id(String chat_id) {
        this.chat_id = chat_id;
    }

    public void setParticipantDetails(List<User> participantDetails) {
        this.participantDetails = participantDetails;
    }

    public void setParticipantsMap(Map<String, Boolean> participantsMap) {
        this.participantsMap = participantsMap;
    }
}
