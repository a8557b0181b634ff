package androidx.fragment.app;

/**
 * The one-method callback that x_2$h implements.
 */
public interface b0_2 {
    void d();
}
