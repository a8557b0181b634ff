/*
 * Second ad SDK initialization listener, the one the consent dismiss handler passes in. It ignores
 * the completion status.
 */
package app.ui;

import ads.InitListener;
import ads.InitStatus;

public final class MainInitializer implements InitListener {
    public static final MainInitializer INSTANCE = new MainInitializer();

    @Override
    public void onInitComplete(InitStatus initializerConfig) {
        // Nothing to do once initialization completes.
    }
}
