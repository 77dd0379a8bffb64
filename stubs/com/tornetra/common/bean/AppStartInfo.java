/* Stand-in for the mediation host: what it knows about the user when the app starts. */
package com.tornetra.common.bean;

public class AppStartInfo {
    public static boolean ageRestrictedUser = false;
}
