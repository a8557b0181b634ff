/*
 * Stateless and shared through INSTANCE. Only what getDefaultInstance returns reaches the output,
 * under a tag-1 descriptor built once at class load; nothing else about the holder is written.
 */
package app.proto;

import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.AtProtobuf;

import java.io.IOException;

/**
 * Encodes a SchemaHolder as its default instance in field 1.
 */
public final class SchemaHolderEncoder implements ObjectEncoder<SchemaHolder> {
    public static final SchemaHolderEncoder INSTANCE = new SchemaHolderEncoder();
    private static final FieldDescriptor DEFAULT_INSTANCE =
            FieldDescriptor.builder("defaultInstance").withProperty(AtProtobuf.builder().tag(1).build()).build();

    @Override
    public void encode(SchemaHolder holder, ObjectEncoderContext context) throws IOException {
        context.add(DEFAULT_INSTANCE, holder.getDefaultInstance());
    }
}
