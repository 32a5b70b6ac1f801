/*
 * Persists settings and user data as key-value entries through CacheUtils against the application
 * instance, with a static getter and setter per key. Each getter supplies a fixed default when the
 * key was never written. The key strings are what is stored, so changing one makes earlier saved
 * values unreachable. Two counters use the current user ID as a key prefix, so each user ID has
 * its own pair.
 */
package com.galvebex.hdd.utils;

import com.galvebex.hdd.application;

public class UserInfo {

    // 设置音乐开关
    public static void setMusic(boolean isOpen) {
        CacheUtils.setBoolean(application.getInstance(), "music", isOpen);
    }

    /**
     * Defaults to true, so music counts as on until it is switched off.
     */
    public static boolean getMusic() {
        return CacheUtils.getBoolean(application.getInstance(), "music", true);
    }

    // 设置音效开关
    public static void setSound(boolean isOpen) {
        CacheUtils.setBoolean(application.getInstance(), "sound", isOpen);
    }

    /**
     * Defaults to true, the same as the music switch.
     */
    public static boolean getSound() {
        return CacheUtils.getBoolean(application.getInstance(), "sound", true);
    }

    public static String getUserHead() {
        return CacheUtils.getString(application.getInstance(), "UserHead", "");
    }

    public static void setUserHead(String userHead) {
        CacheUtils.setString(application.getInstance(), "UserHead", userHead);
    }

    public static void setUserTourist(boolean isOpen) {
        CacheUtils.setBoolean(application.getInstance(), "UserTourist", isOpen);
    }

    public static boolean getUserTourist() {
        // Defaults to false until a value is stored.
        return CacheUtils.getBoolean(application.getInstance(), "UserTourist", false);
    }

    public static String getUserName() {
        return CacheUtils.getString(application.getInstance(), "UserName", "");
    }

    public static void setUserName(String userName) {
        CacheUtils.setString(application.getInstance(), "UserName", userName);
    }

    public static String getCoupon() {
        return CacheUtils.getString(application.getInstance(), "coupon", "");
    }

    public static void setCoupon(String coupon) {
        CacheUtils.setString(application.getInstance(), "coupon", coupon);
    }


    public static String getHuaFei() {
        return CacheUtils.getString(application.getInstance(), "huafei", "");
    }

    public static void setHuafei(String huafei) {
        CacheUtils.setString(application.getInstance(), "huafei", huafei);
    }

    public static int getContinuousCorrect() {
        // The key is the stored user ID followed by a fixed suffix. For example, ID "42" reads
        // "42continuousCorrect". Changing the user ID therefore switches to another counter and
        // does not reset this one.
        return CacheUtils.getInt(application.getInstance(), getUserID() + "continuousCorrect", 0);
    }

    public static void setContinuousCorrect(int continuousCorrect) {
        // Writes under the same user-prefixed key that the getter reads, so call setUserID first
        // when switching user.
        CacheUtils.setInt(application.getInstance(), getUserID() + "continuousCorrect", continuousCorrect);
    }

    public static int getInTotal() {
        // Uses the same user-ID prefix as the correct-answer counter, e.g. "42inTotal".
        return CacheUtils.getInt(application.getInstance(), getUserID() + "inTotal", 0);
    }

    public static void setInTotal(int total) {
        CacheUtils.setInt(application.getInstance(), getUserID() + "inTotal", total);
    }

    public static String getUserUsn() {
        // The default is the string "0", not an empty string.
        return CacheUtils.getString(application.getInstance(), "UserUsn", "0");
    }

    public static void setUserUsn(String usn) {
        CacheUtils.setString(application.getInstance(), "UserUsn", usn);
    }

    public static String getUserPromotionCode() {
        // The default is placeholder text, not an empty string, so an emptiness check will not
        // treat a missing code as absent.
        return CacheUtils.getString(application.getInstance(), "PromotionCode", "邀请码为空");
    }

    public static void setUserPromotionCode(String promotionCode) {
        CacheUtils.setString(application.getInstance(), "PromotionCode", promotionCode);
    }

    public static boolean getUserNewUser() {
        return CacheUtils.getBoolean(application.getInstance(), "NewUser", false);
    }

    public static void setUserNewUser(boolean NewUser) {
        CacheUtils.setBoolean(application.getInstance(), "NewUser", NewUser);
    }

    public static boolean getUserInvited() {
        return CacheUtils.getBoolean(application.getInstance(), "Invited", false);
    }

    public static void setUserInvited(boolean Invited) {
        CacheUtils.setBoolean(application.getInstance(), "Invited", Invited);
    }

    public static void setUserYB(int YB) {
        // Written by HttpDatasUtils.acquiringAssets after a successful fetch.
        CacheUtils.setInt(application.getInstance(), "UserYB", YB);
    }

    public static int getUserYB() {
        // Returns 0 until the first successful asset fetch.
        return CacheUtils.getInt(application.getInstance(), "UserYB", 0);
    }

    public static void setUserJF(int JF) {
        CacheUtils.setInt(application.getInstance(), "UserJF", JF);
    }

    public static int getUserJF() {
        // Returns 0 until the first successful asset fetch, the same as the balance.
        return CacheUtils.getInt(application.getInstance(), "UserJF", 0);
    }

    public static void setStartBindOver(boolean isAgree) {
        // The stored key is "setStartBindOver" and does not match the method name, so any rename
        // must keep that exact string.
        CacheUtils.setBoolean(application.getInstance(), "setStartBindOver", isAgree);
    }

    public static boolean getStartBindOver() {
        return CacheUtils.getBoolean(application.getInstance(), "setStartBindOver", false);
    }

    public static int getPId() {
        // Defaults to 1, not 0.
        return CacheUtils.getInt(application.getInstance(), "pid", 1);
    }

    public static void setPId(int pid) {
        CacheUtils.setInt(application.getInstance(), "pid", pid);
    }

    public static String getGAR() {
        return CacheUtils.getString(application.getInstance(), "GAR", "");
    }

    public static void setGAR(String GAR) {
        // Written by HttpDatasUtils.getGAR from the ua field of the reply.
        CacheUtils.setString(application.getInstance(), "GAR", GAR);
    }

    public static String getYSZC() {
        return CacheUtils.getString(application.getInstance(), "YSZC", "");
    }

    public static void setYSZC(String YSZC) {
        // Written by HttpDatasUtils.getYS from the pa field of the reply.
        CacheUtils.setString(application.getInstance(), "YSZC", YSZC);
    }

    public static String getUserID() {
        // Also used as the key prefix for the two per-user counters above.
        return CacheUtils.getString(application.getInstance(), "UserID", "");
    }

    public static void setUserID(String userID) {
        CacheUtils.setString(application.getInstance(), "UserID", userID);
    }

    public static String getUserQr() {
        return CacheUtils.getString(application.getInstance(), "UserQR", "");
    }

    public static void setUserQr(String userQr) {
        CacheUtils.setString(application.getInstance(), "UserQR", userQr);
    }
}
