/*
 * Stand-in for the ads SDK's wrapper of an ad event listener.
 */
package g4;

import ads.AdListener;

public final class o3_2 {
    public final AdListener listener;

    public o3_2(AdListener listener) {
        this.listener = listener;
    }
}
