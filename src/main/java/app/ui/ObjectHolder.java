package app.ui;

import callbacks.CallbackRegistry;
import listeners.ListenerRegistry;

/**
 * Wraps one arbitrary object so it can act as a handle for both registries.
 */
public final class ObjectHolder implements CallbackRegistry.Handle, ListenerRegistry.Handle {
    public final Object value;

    public ObjectHolder(Object obj) {
        this.value = obj;
    }
}
