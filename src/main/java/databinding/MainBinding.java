/*
 * inflate is the only way to build one: it inflates the main layout with no parent and looks up
 * each view once. TDMainActivity makes drawerLayout its content view and gives every other field a
 * click listener.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import tiktok.all.video.downloader.nowatermark.R;

/**
 * The views of the main layout: the drawer, its menu control and the drawer's items.
 */
public final class MainBinding {
    public final DrawerLayout drawerLayout;
    public final View menu;
    public final View home;
    public final View downloads;
    public final View rateApp;
    public final View shareApp;
    public final View feedback;
    public final View premiumBanner;
    public final View premiumButton;
    /**
     * A View in the main layout, not a dialog; its taps go to RateDialogListener.
     */
    public final View rateDialog;

    private MainBinding(DrawerLayout root) {
        this.drawerLayout = root;
        this.menu = root.findViewById(R.id.menu);
        this.home = root.findViewById(R.id.home);
        this.downloads = root.findViewById(R.id.downloads);
        this.rateApp = root.findViewById(R.id.rate_app);
        this.shareApp = root.findViewById(R.id.share_app);
        this.feedback = root.findViewById(R.id.feedback);
        this.premiumBanner = root.findViewById(R.id.premium_banner);
        this.premiumButton = root.findViewById(R.id.premium_button);
        this.rateDialog = root.findViewById(R.id.rate_dialog);
    }

    public static MainBinding inflate(LayoutInflater inflater) {
        // Throws ClassCastException unless the layout's root is a DrawerLayout; a view absent from
        // the layout leaves its field null.
        return new MainBinding((DrawerLayout) inflater.inflate(R.layout.main, null, false));
    }
}
