/*
 * Stand-in for the ads SDK's native ad loader factory for one ad unit.
 */
package g4;

import android.content.Context;

import j5.x00;

public final class i_2 {
    private final String adUnitId;

    public i_2(String client, Context context, String adUnitId, x00 adapter) {
        this.adUnitId = adUnitId;
    }

    public f0_2 d(Context context, boolean test) {
        x2_2 config = new x2_2();
        config.adUnitId = adUnitId;
        return new f0_2(config);
    }
}
