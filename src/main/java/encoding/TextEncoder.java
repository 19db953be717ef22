/*
 * Turns a value into text, either written to a Writer or returned as a String.
 */
package encoding;

import java.io.IOException;
import java.io.Writer;

public interface TextEncoder {
    void encodeTo(Object value, Writer writer) throws IOException;
    String encodeToString(Object value);
}
