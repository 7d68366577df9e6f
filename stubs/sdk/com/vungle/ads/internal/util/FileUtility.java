// Stand-in for the Vungle/Liftoff SDK (com.vungle:vungle-ads, not served here) class of the same name.
package com.vungle.ads.internal.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

/**
 * Vungle's file helpers: reading a stored object back from a stream.
 */
public final class FileUtility {
    private FileUtility() {
    }

    /** Opens an object stream over the given stream. */
    public static ObjectInputStream a(InputStream inputStream) throws IOException {
        return new ObjectInputStream(inputStream);
    }

    /** Supplies the object stream a stored object is read through. */
    public interface ObjectInputStreamProvider {
        ObjectInputStream provideObjectInputStream(InputStream inputStream) throws IOException;
    }
}
