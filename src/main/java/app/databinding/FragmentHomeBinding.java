/*
 * Finds no views itself: the code that builds it passes them in. The home screen then reads the
 * link field ed, the paste control and the ad container nativeId2 through it.
 */
package app.databinding;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of fragment_td_home that the home screen uses; the root fills two fields.
 */
public final class FragmentHomeBinding {
    public final ConstraintLayout rootView;
    public final EditText ed;
    public final ConstraintLayout main;
    public final FrameLayout nativeId2;
    public final TextView paste;

    public FragmentHomeBinding(ConstraintLayout rootView, EditText ed, ConstraintLayout main, FrameLayout nativeId2,
            TextView paste) {
        this.rootView = rootView;
        this.ed = ed;
        this.main = main;
        this.nativeId2 = nativeId2;
        this.paste = paste;
    }
}
