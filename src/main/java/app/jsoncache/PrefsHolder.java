/*
 * Holds a SharedPreferences instance given at construction.
 */
package app.jsoncache;

import android.content.SharedPreferences;

import java.util.Date;

public final class PrefsHolder {
   public final SharedPreferences prefs;

   static {
      new Date(-1L);
      new Date(-1L);
   }

   public PrefsHolder(SharedPreferences prefs) {
      this.prefs = prefs;
   }
}
