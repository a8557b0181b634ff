/*
 * Ad SDK initialization listener kept as one shared instance. Its completion callback ignores the
 * reported status.
 */
package app.ui;

import ads.InitListener;
import ads.InitStatus;

public final class AppInitializer implements InitListener {
    public static final AppInitializer INSTANCE = new AppInitializer();

    @Override
    public void onInitComplete(InitStatus initializerConfig) {
        // Nothing to do once initialization completes.
    }
}
