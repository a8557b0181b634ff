/*
 * Starts false; because it is static, one value is shared across the process.
 */
package tiktok.all.video.downloader.nowatermark.ads;

/**
 * Tells whether a full-screen ad is on screen, so that no other ad is shown over it.
 */
public final class AppOpenManager {
    public static boolean isShowingAd = false;
}
