/*
 * Holds the application context and the logged-in account in static fields. getContext stays null
 * until initialize runs, and initialize also hands the context to CallInviteManager.
 */
package com.za.education;

import android.content.Context;

import com.za.education.min.CallInviteManager;

public class AppContext {
    private static String userAccount;
    private static Context context;

    public static String getUserAccount() {
        return userAccount;
    }

    public static void setUserAccount(String userId) {
        userAccount = userId;
    }

    public static Context getContext() {
        return context;
    }

    public static void initialize(Context cxt) {
        context = cxt.getApplicationContext();
        CallInviteManager.setContext(cxt);
    }


}
