/*
 * Plain message record: an id, text, two identity strings, an Integer type and a Long sent value,
 * with getters and setters for each. Unlike Chat and User it does not implement Serializable.
 */
package com.raldera.stranger.entity;

public class Message {
    public String message_id;
    public String text;
    public String cuid;
    public String uid;
    public Integer type;
    /**
     * Boxed, like type, so an absent value stays null instead of reading as 0.
     */
    public Long sent;

    public Message() {
    }

    /**
     * Each argument is stored in the field of the same name; nothing is checked or converted.
     */
    public Message(String message_id, String text, String cuid, String uid, Integer type, Long sent) {
        this.message_id = message_id;
        this.text = text;
        this.cuid = cuid;
        this.uid = uid;
        this.type = type;
        this.sent = sent;
    }

    public String getCuid() {
        return cuid;
    }

    public String getMessage_id() {
        return message_id;
    }

    public Long getSent() {
        return sent;
    }

    public String getText() {
        return text;
    }

    public Integer getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public void setCuid(String cuid) {
        this.cuid = cuid;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public void setSent(Long sent) {
        this.sent = sent;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
