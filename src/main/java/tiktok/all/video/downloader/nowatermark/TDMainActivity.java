/*
 * show closes the drawer, then replaces whatever sits in fragment_container. The home and
 * downloads items each build a fresh fragment on every tap. Consent state is created and the
 * consent dialog shown on every creation, recreations included.
 */
package tiktok.all.video.downloader.nowatermark;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.download.DownloadsFragment;
import app.download.HomeFragment;
import app.ui.ConsentUpdateListener;
import app.ui.DrawerToggleListener;
import app.ui.FeedbackEmailListener;
import app.ui.PremiumBannerListener;
import app.ui.PremiumButtonListener;
import app.ui.RateAppListener;
import app.ui.RateDialogListener;
import app.ui.ShareAppListener;
import consent.ConsentState;
import consentform.ConsentDialog;
import databinding.MainBinding;
import views.RateDialogBinding;

/**
 * The main screen: the home screen in a drawer layout whose items lead to the downloads, the
 * store, sharing, feedback, premium and the rate dialog. Consent is gathered at start.
 */
public class TDMainActivity extends AppCompatActivity {
    public final String logTag = "TDMainActivity";
    public MainBinding binding;
    public RateDialogBinding tdRateBinding;
    public ConsentState consentInformation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MainBinding.inflate(getLayoutInflater());
        setContentView(binding.drawerLayout);
        binding.menu.setOnClickListener(new DrawerToggleListener(this));
        binding.rateApp.setOnClickListener(new RateAppListener(this));
        binding.shareApp.setOnClickListener(new ShareAppListener(this));
        binding.feedback.setOnClickListener(new FeedbackEmailListener(this));
        binding.premiumBanner.setOnClickListener(new PremiumBannerListener(this));
        binding.premiumButton.setOnClickListener(new PremiumButtonListener(this));
        binding.rateDialog.setOnClickListener(new RateDialogListener(this));
        binding.home.setOnClickListener(view -> show(new HomeFragment()));
        binding.downloads.setOnClickListener(view -> show(new DownloadsFragment()));
        // After recreation the fragment manager restores the fragment that was showing; replacing
        // it here would lose its state.
        if (savedInstanceState == null) {
            show(new HomeFragment());
        }
        // Set before the dialog is shown, so the field is already filled when the dialog's
        // listener gets this activity.
        consentInformation = new ConsentState(this);
        ConsentDialog.show(this, new ConsentUpdateListener(this));
    }

    private void show(Fragment fragment) {
        binding.drawerLayout.closeDrawers();
        // No addToBackStack, so back leaves the activity rather than returning to the previous
        // screen. commit is asynchronous, which is why DownloadsTest idles the main looper before
        // looking up the new fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }
}
