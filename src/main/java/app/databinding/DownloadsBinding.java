/*
 * inflate is the only way to build one, since the constructor is private. It inflates with no
 * parent, so the root's own layout attributes are ignored, and it looks up both children once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import tiktok.all.video.downloader.nowatermark.R;

/**
 * The views of the downloads layout: the list and the layout shown when it is empty.
 */
public final class DownloadsBinding {
    public final FrameLayout root;
    public final View emptyLayout;
    public final RecyclerView recyclerView;

    private DownloadsBinding(FrameLayout root) {
        this.root = root;
        this.emptyLayout = root.findViewById(R.id.empty_layout);
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static DownloadsBinding inflate(LayoutInflater inflater) {
        // Throws ClassCastException unless the layout's root is a FrameLayout.
        return new DownloadsBinding((FrameLayout) inflater.inflate(R.layout.downloads, null, false));
    }
}
