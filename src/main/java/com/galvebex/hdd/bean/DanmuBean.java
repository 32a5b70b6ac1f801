/*
 * A plain mutable record, not wrapped in BaseBean, so callers build barrage items themselves
 * through the setters as well as reading them back.
 */
package com.galvebex.hdd.bean;

/**
 * One barrage item. userLike is a count written as text.
 */
public class DanmuBean {
    private int id;
    private String userId;
    private String headerUrl;
    private String userContent;
    private String userLocation;
    /**
     * The like count is kept as text, so the setter takes any string, and adding to the count
     * needs parsing first.
     */
    private String userLike;
    /**
     * first stays false until setFirst(true) is called, the default of a Java boolean.
     */
    private boolean first;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    public String getUserContent() {
        return userContent;
    }

    public void setUserContent(String userContent) {
        this.userContent = userContent;
    }

    public String getUserLocation() {
        return userLocation;
    }

    public void setUserLocation(String userLocation) {
        this.userLocation = userLocation;
    }

    public String getUserLike() {
        return userLike;
    }

    public void setUserLike(String userLike) {
        this.userLike = userLike;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }
}
