// Stand-in for the AndEngine stream utilities.
package org.andengine.util;

import java.io.IOException;
import java.io.OutputStream;

public class StreamUtils {
    /** Flushes and closes the stream, if any, ignoring errors. */
    public static void flushCloseStream(OutputStream pOutputStream) {
        if (pOutputStream == null) {
            return;
        }
        try {
            pOutputStream.flush();
        } catch (IOException e) {
        }
        try {
            pOutputStream.close();
        } catch (IOException e) {
        }
    }
}
