/*
 * Serializable user profile with public fields and boxed numbers, so absent values stay null. The
 * adapter reads cuid to skip the device's own entry, then purl, gender, name and age to fill a
 * match row.
 */
package com.raldera.stranger.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class User implements Serializable {
    /**
     * Shown by the adapter as ", " plus the value; a null age leaves the age text empty.
     */
    public Long  age;
    public Long  interest;
    /**
     * The adapter treats 0 as male and any other value, including null, as female when choosing a
     * placeholder picture.
     */
    public Long gender;
    public String uid;
    public String name;
    public String bio;
    public Long coins;
    /**
     * Compared in the adapter with the device's Android id; the first participant with a different
     * cuid is the one shown.
     */
    public String cuid;
    /**
     * A non-null value is loaded as the profile picture; null falls back to a gender placeholder.
     */
    public String purl;
    public String lang;
    public String edu;
    public String job;
    public String company;
    public String loc;
    public Long type;
    public String preview;
    /**
     * Each report is a map from string keys to values of any type.
     */
    public List<Map<String, Object>> reports;

    public User() {
    }

    /**
     * Arguments come in a different order from the assignments, so callers must pass cuid second
     * and age fifth; interest, gender, coins, lang, loc, type, preview and reports stay null.
     */
    public User(String uid, String cuid, String name, String bio, Long age, String purl, String edu, String job, String company) {
        this.uid = uid;
        this.name = name;
        this.bio = bio;
        this.age = age;
        this.cuid = cuid;
        this.purl = purl;
        this.edu = edu;
        this.job = job;
        this.company = company;
    }

    public Long getAge() {
        return age;
    }

    public String getBio() {
        return bio;
    }

    /**
     * Never returns null: an unset coins field reads as 0, so a user with no coins value reports 0
     * rather than null.
     */
    public Long getCoins() {
        return coins == null ? 0 : coins;
    }

    public String getCompany() {
        return company;
    }

    public String getCuid() {
        return cuid;
    }

    public String getEdu() {
        return edu;
    }

    public Long getGender() {
        return gender;
    }

    public Long getInterest() {
        return interest;
    }

    public String getJob() {
        return job;
    }

    public String getLang() {
        return lang;
    }

    public String getLoc() {
        return loc;
    }

    public String getName() {
        return name;
    }

    public String getPreview() {
        return preview;
    }

    public String getPurl() {
        return purl;
    }

    public List<Map<String, Object>> getReports() {
        return reports;
    }

    public Long getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public void setAge(Long age) {
        this.age = age;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    /**
     * Passing null makes getCoins return 0 again.
     */
    public void setCoins(Long coins) {
        this.coins = coins;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCuid(String cuid) {
        this.cuid = cuid;
    }

    public void setEdu(String edu) {
        this.edu = edu;
    }

    public void setGender(Long gender) {
        this.gender = gender;
    }

    public void setInterest(Long interest) {
        this.interest = interest;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setPurl(String purl) {
        this.purl = purl;
    }

    public void setReports(List<Map<String, Object>> reports) {
        this.reports = reports;
    }

    /**
     * Independent of the match type on Match; only this user's own type field is set.
     */
    public void setType(Long type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
