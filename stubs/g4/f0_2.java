/*
 * Stand-in for the ads SDK's native ad loader builder.
 */
package g4;

import j5.o30;

public final class f0_2 {
    private final x2_2 config;

    public f0_2(x2_2 config) {
        this.config = config;
    }

    public void O0(o30 loaded) {
        config.loaded = loaded;
    }

    public void R2(o3_2 events) {
        config.events = events;
    }

    public w2_2 b() {
        return new w2_2(config);
    }
}
