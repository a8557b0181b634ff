/*
 * Stand-in for the ads SDK's full-screen ad callback (the SDK is not served): e when the ad shows,
 * f when it is dismissed, g when it has loaded.
 */
package androidx.fragment.app;

public abstract class r_2 {
    public void e() {
    }

    public void f() {
    }

    public void g() {
    }
}
