/*
 * Wraps the app's private shared preferences file named Siemens, storing strings by key and wiping
 * the whole file on request.
 */
package com.siemens.simensinfo.pref;

import android.content.Context;
import android.content.SharedPreferences;

public class Pref {
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private static final String PREF_NAME = "Siemens";
    private static Pref sInstance = null;

    private Pref(Context ctx) {
        sharedPreferences = ctx.getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE);
        // One editor is created here and reused by every write, and each write ends in a
        // synchronous commit.
        editor = sharedPreferences.edit();
    }

    /**
     * When no cached instance is held, a new Pref is built around the context's preferences.
     */
    public static Pref getInstance(Context ctx) {
        if (sInstance == null)
            return new Pref(ctx);
        return sInstance;
    }

    public void setJsonStringToPref(String key, String value){
        editor.putString(key, value).commit();
    }

    public String getJsonStringFromPref(String key){
      // A missing key yields the default given here rather than null.
      return sharedPreferences.getString(key, "");
    }

    public void clearPref(){
        editor.clear().commit();
    }
}
