package app.proto;

import encoding.ProtoEncoder;
import model.NestedMessage;
import model.RootMessage;

/**
 * SCHEMA is built once, when the class loads. Each encoded type must be registered before build()
 * is called.
 */
public abstract class SchemaHolder {
    public static final ProtoEncoder SCHEMA;

    static {
        ProtoEncoder.Builder builder = new ProtoEncoder.Builder();
        builder.register(SchemaHolder.class, SchemaHolderEncoder.INSTANCE);
        builder.register(RootMessage.class, RootMessageEncoder.INSTANCE);
        builder.register(NestedMessage.class, NestedMessageEncoder.INSTANCE);
        SCHEMA = builder.build();
    }

    public abstract RootMessage getDefaultInstance();
}
