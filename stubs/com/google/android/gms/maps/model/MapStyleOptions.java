// Stand-in for the Maps SDK's MapStyleOptions (see stubs/com/google/android/gms/maps/MapView): a map
// style in the SDK's JSON form. The plain map takes the colour of its base geometry from it.
package com.google.android.gms.maps.model;

import android.content.Context;
import android.graphics.Color;

import java.io.InputStream;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MapStyleOptions {

    private final String json;

    public MapStyleOptions(String json) {
        this.json = json;
    }

    public static MapStyleOptions loadRawResourceStyle(Context context, int resourceId) {
        try (InputStream in = context.getResources().openRawResource(resourceId);
             Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return new MapStyleOptions(scanner.hasNext() ? scanner.next() : "");
        } catch (java.io.IOException e) {
            throw new android.content.res.Resources.NotFoundException("style " + resourceId);
        }
    }

    /**
     * The colour that the style gives to the geometry of every feature (0 when it names none).
     * Throws when the JSON is not a style: a list of rules.
     */
    public int baseColor() throws JSONException {
        JSONArray rules = new JSONArray(json);
        for (int i = 0; i < rules.length(); i++) {
            JSONObject rule = rules.getJSONObject(i);
            if (!rule.has("featureType") && "geometry".equals(rule.optString("elementType"))) {
                JSONArray stylers = rule.optJSONArray("stylers");
                for (int j = 0; stylers != null && j < stylers.length(); j++) {
                    String color = stylers.getJSONObject(j).optString("color", "");
                    if (!color.isEmpty()) {
                        return Color.parseColor(color);
                    }
                }
            }
        }
        return 0;
    }
}
