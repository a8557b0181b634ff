/*
 * The encoder is stateless, so the one INSTANCE serves every message. The descriptor is built once
 * at class load and pairs the name count with protobuf tag 1, which the context writes with the
 * value.
 */
package app.proto;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

import model.NestedMessage;

/**
 * Encodes a NestedMessage: its count in field 1.
 */
public final class NestedMessageEncoder implements ObjectEncoder<NestedMessage> {
    public static final NestedMessageEncoder INSTANCE = new NestedMessageEncoder();
    private static final FieldDescriptor COUNT =
            FieldDescriptor.builder("count").withProperty(AtProtobuf.builder().tag(1).build()).build();

    @Override
    public void encode(NestedMessage message, ObjectEncoderContext context) throws IOException {
        context.add(COUNT, message.count);
    }
}
