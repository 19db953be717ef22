/*
 * Writes single strings and booleans, each returning a PrimitiveEncoder so calls can chain.
 */
package encoding;

import java.io.IOException;

public interface PrimitiveEncoder {
    PrimitiveEncoder encodeString(String value) throws IOException;
    PrimitiveEncoder encodeBoolean(boolean value) throws IOException;
}
