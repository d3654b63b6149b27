package com.jalrovel.saemoji.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the big-image asset paths of tapped emoji in the app's SharedPreferences.
 */
public class FavoritePrefrence {
    private static final String PREFS_NAME = "SA_EMOJI_FAVORITES";
    private static final String FAVORITES = "Emoji_Favorite";

    public boolean isFavorite(String emojiPath, Context context) {
        return getPreferences(context).getStringSet(FAVORITES, new HashSet<String>()).contains(emojiPath);
    }

    public void addFavorite(Context context, String emojiPath) {
        SharedPreferences preferences = getPreferences(context);
        // The stored set must not be changed in place, so a copy is written back.
        Set<String> favorites = new HashSet<>(preferences.getStringSet(FAVORITES, new HashSet<String>()));
        favorites.add(emojiPath);
        preferences.edit().putStringSet(FAVORITES, favorites).apply();
    }

    private SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
