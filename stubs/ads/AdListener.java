/*
 * Stand-in for the ads SDK's ad event listener.
 */
package ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(String message) {
    }
}
