/*
 * Builds one shared protobuf encoder when the class loads, registering encoders for this class and
 * for the root and nested message types. Subclasses supply the default root message instance.
 */
package app.proto;

import com.google.firebase.encoders.proto.ProtobufEncoder;
import model.NestedMessage;
import model.RootMessage;

public abstract class SchemaHolder {
    public static final ProtobufEncoder SCHEMA;

    static {
        ProtobufEncoder.Builder builder = ProtobufEncoder.builder();
        builder.registerEncoder(SchemaHolder.class, SchemaHolderEncoder.INSTANCE);
        builder.registerEncoder(RootMessage.class, RootMessageEncoder.INSTANCE);
        builder.registerEncoder(NestedMessage.class, NestedMessageEncoder.INSTANCE);
        SCHEMA = builder.build();
    }

    public abstract RootMessage getDefaultInstance();
}
