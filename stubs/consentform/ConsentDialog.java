/*
 * Stand-in for the consent SDK's form. It has no UI, so it is dismissed at once, without an error.
 */
package consentform;

import android.app.Activity;

public final class ConsentDialog {
    public interface DismissListener {
        void onDismissed(ConsentError error);
    }

    public static void show(Activity activity, DismissListener listener) {
        listener.onDismissed(null);
    }
}
