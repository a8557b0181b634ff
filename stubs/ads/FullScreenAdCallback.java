/*
 * Stand-in for the ads SDK's full-screen ad callback (the SDK is not served): onAdShowed when the
 * ad shows, onAdDismissed when it is dismissed, onAdLoaded when it has loaded.
 */
package ads;

public abstract class FullScreenAdCallback {
    public void onAdShowed() {
    }

    public void onAdDismissed() {
    }

    public void onAdLoaded() {
    }
}
