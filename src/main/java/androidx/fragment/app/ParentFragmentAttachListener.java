/*
 * Listens for fragments that a fragment manager attaches, on behalf of the parent fragment it is
 * built with; neither the manager nor the attached fragment is read.
 */
package androidx.fragment.app;

import java.util.Objects;

public final class ParentFragmentAttachListener implements FragmentOnAttachListener {
    public final Fragment parent;

    public ParentFragmentAttachListener(Fragment parent) {
        this.parent = parent;
    }

    @Override
    public final void onAttachFragment(FragmentManager fragmentManager, Fragment fragment) {
        // Sole effect: throws NullPointerException when the stored parent is null.
        Objects.requireNonNull(parent);
    }
}
