/*
 * Stand-in for the ads SDK's native ad loader factory for one ad unit.
 */
package ads;

import android.content.Context;


public final class NativeAdLoaderFactory {
    private final String adUnitId;

    public NativeAdLoaderFactory(String client, Context context, String adUnitId, MediationAdapter adapter) {
        this.adUnitId = adUnitId;
    }

    public NativeAdLoaderBuilder newBuilder(Context context, boolean test) {
        NativeAdLoaderSettings config = new NativeAdLoaderSettings();
        config.adUnitId = adUnitId;
        return new NativeAdLoaderBuilder(config);
    }
}
