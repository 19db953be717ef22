/*
 * Declares one encode step that writes a value through a supplied encoder object.
 */
package encoding;

import java.io.IOException;

public interface ObjectEncoder {
    void encode(Object value, Object encoder) throws IOException;
}
