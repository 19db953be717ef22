/*
 * Adds named fields of object, int, long, double or boolean type, each identified by a
 * FieldDescriptor; every method returns a StructuredEncoder, so calls can be chained.
 */
package encoding;

import java.io.IOException;

public interface StructuredEncoder {
    StructuredEncoder addObject(FieldDescriptor field, Object value) throws IOException;
    StructuredEncoder addInt(FieldDescriptor field, int value) throws IOException;
    StructuredEncoder addLong(FieldDescriptor field, long value) throws IOException;
    StructuredEncoder addDouble(FieldDescriptor field, double value) throws IOException;
    StructuredEncoder addBoolean(FieldDescriptor field, boolean value) throws IOException;
}
