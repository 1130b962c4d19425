/*
 * Keeps up to ten trimmed search words, most recent first, as one JSON array in a private
 * SharedPreferences file. A single shared instance, built from the application context on first
 * use, parses the stored array on every read. After each change it writes the whole array back
 * with apply. Clearing removes the key, after which reads give an empty list.
 */
package com.quasanex.app.huov8.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The game search words the user entered, newest first, at most ten, kept between runs.
 */
public class SearchGameHistoryUtil {
    private static final String PREFS_NAME = "search_game_history";
    private static final String KEY_HISTORY = "history";
    private static final int MAX_SIZE = 10;

    private static SearchGameHistoryUtil instance;

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    private SearchGameHistoryUtil(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SearchGameHistoryUtil getInstance(Context context) {
        if (instance == null) {
            instance = new SearchGameHistoryUtil(context);
        }
        return instance;
    }

    public List<String> getHistory() {
        String json = preferences.getString(KEY_HISTORY, null);
        List<String> history = json == null ? null
                : gson.<List<String>>fromJson(json, new TypeToken<List<String>>() {
                }.getType());
        // A missing key or a stored JSON null both give a new empty list, so callers can add to
        // the result freely.
        return history == null ? new ArrayList<String>() : history;
    }

    /** Puts the word first; an earlier entry of the same word is dropped. */
    public void addHistory(String keyword) {
        if (keyword == null || keyword.trim().length() == 0) {
            return;
        }
        keyword = keyword.trim();
        List<String> history = getHistory();
        // Example: with [a, b, c] stored, adding " b " trims it to b, removes the old b and
        // inserts it first, giving [b, a, c]. With ten words stored, a new word pushes the list to
        // eleven and the loop drops the oldest.
        history.remove(keyword);
        history.add(0, keyword);
        while (history.size() > MAX_SIZE) {
            history.remove(history.size() - 1);
        }
        preferences.edit().putString(KEY_HISTORY, gson.toJson(history)).apply();
    }

    public void clearHistory() {
        preferences.edit().remove(KEY_HISTORY).apply();
    }
}
