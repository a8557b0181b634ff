package androidx.fragment.app;

import java.util.Objects;

public final class x_2$h implements b0_2 {
    public final Fragment val$q;

    public x_2$h(Fragment target) {
        val$q = target;
    }

    @Override
    public final void d() {
        // Sole effect: throws NullPointerException when the stored target is null.
        Objects.requireNonNull(val$q);
    }
}
