/*
 * fromJson wraps the object exactly as given, with no copy or check, behind the private
 * constructor.
 */
package app.jsoncache;

import org.json.JSONObject;

/**
 * What a cache file holds: its JSON object.
 */
public final class CacheEntry {
    public final JSONObject json;

    private CacheEntry(JSONObject json) {
        this.json = json;
    }

    public static CacheEntry fromJson(JSONObject json) {
        return new CacheEntry(json);
    }
}
