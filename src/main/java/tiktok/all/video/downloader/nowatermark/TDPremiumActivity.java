/*
 * Inflates the premium layout and gives the open_page control a WebViewOpenListener built with
 * this activity; the screen does nothing else.
 */
package tiktok.all.video.downloader.nowatermark;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.WebViewOpenListener;

/**
 * The premium screen; its one control opens the premium page.
 */
public class TDPremiumActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.premium);
        findViewById(R.id.open_page).setOnClickListener(new WebViewOpenListener(this));
    }
}
