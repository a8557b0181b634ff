/*
 * Stand-in for the consent SDK's consent information, kept in the app's preferences: ads are
 * allowed unless the user's answer, stored under "allows_ads", says no.
 */
package consent;

import android.content.Context;
import android.content.SharedPreferences;

public final class ConsentState {
    private final SharedPreferences prefs;

    public ConsentState(Context context) {
        this.prefs = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    public boolean allowsAds() {
        return prefs.getBoolean("allows_ads", true);
    }
}
