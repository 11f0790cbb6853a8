/*
 * Stand-in for Umeng analytics' MobclickAgent (statistics service), with the two calls the app
 * makes. The served analytics 7.5.4 jar needs com.umeng.commonsdk, which no registry serves at
 * that version, and the served common 9.8.9 AAR fails the JVM's bytecode verification, so neither
 * runs here. It keeps the signed-in account id, as the service would tag later events with it.
 */
package com.umeng.analytics;

public class MobclickAgent {
    private static String profileId;

    public static void onProfileSignIn(String id) {
        profileId = id;
    }

    public static void onProfileSignOff() {
        profileId = null;
    }
}
