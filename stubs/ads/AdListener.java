package ads;

/**
 * Stand-in for the ads SDK's ad event listener.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(String message) {
    }
}
