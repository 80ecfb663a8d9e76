package com.zalmenia.merkezbankasi;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps booleans in the app's SharedPreferences, so a choice such as the theme outlives the
 * activity.
 */
public class SaveDataAdapter {
    SharedPreferences preferences;

    public SaveDataAdapter(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public void BoolKaydet(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean BoolAl(String key) {
        return preferences.getBoolean(key, false);
    }
}
