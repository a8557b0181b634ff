/*
 * Playback starts right away: calling VideoView.start before preparation makes the view play once
 * the video is ready. The shared PlayerPreparedListener hears the preparation, and the back
 * control's PlayerBackListener finishes the activity, as DownloadsTest checks.
 */
package tiktok.all.video.downloader.nowatermark;

import android.os.Bundle;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.PlayerBackListener;
import app.ui.PlayerPreparedListener;

/**
 * Plays the downloaded video whose path the "path" extra gives.
 */
public class TDPlayerActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.player);
        VideoView videoView = findViewById(R.id.video_view);
        videoView.setOnPreparedListener(PlayerPreparedListener.INSTANCE);
        videoView.setVideoPath(getIntent().getStringExtra("path"));
        videoView.start();
        findViewById(R.id.back).setOnClickListener(new PlayerBackListener(this));
    }
}
