/*
 * Stateless, with descriptors built once at class load and reused for every message. The name is
 * added first, then nested. The nested value goes in as a whole object, not as its count, so the
 * context writes it as a message of its own under tag 2.
 */
package app.proto;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

import model.RootMessage;

/**
 * Encodes a RootMessage: its name in field 1, its nested message in field 2.
 */
public final class RootMessageEncoder implements ObjectEncoder<RootMessage> {
    public static final RootMessageEncoder INSTANCE = new RootMessageEncoder();
    private static final FieldDescriptor NAME =
            FieldDescriptor.builder("name").withProperty(AtProtobuf.builder().tag(1).build()).build();
    private static final FieldDescriptor NESTED =
            FieldDescriptor.builder("nested").withProperty(AtProtobuf.builder().tag(2).build()).build();

    @Override
    public void encode(RootMessage message, ObjectEncoderContext context) throws IOException {
        context.add(NAME, message.name);
        context.add(NESTED, message.nested);
    }
}
