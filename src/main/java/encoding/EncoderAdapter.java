/*
 * Declares one encode step that writes a value using a caller-supplied context object.
 */
package encoding;

import java.io.IOException;

public interface EncoderAdapter {
    void encode(Object value, Object context) throws IOException;
}
