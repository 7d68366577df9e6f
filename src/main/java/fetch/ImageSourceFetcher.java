/*
 * Turns an in-memory image source into a Coil fetch result, choosing the branch by the type code
 * given at construction. Code 0 wraps a Bitmap in a BitmapDrawable. Code 1 copies a ByteBuffer
 * into an okio Buffer and wraps it as an ImageSource tied to the cache directory. Any other code
 * treats the source as a Drawable. Every branch reports DataSource.MEMORY, and fetch returns at
 * once without suspending.
 */
package fetch;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import coil.decode.DataSource;
import coil.decode.ImageSource;
import coil.decode.ImageSources;
import coil.fetch.DrawableResult;
import coil.fetch.SourceResult;
import coil.util.DrawableUtils;

import kotlin.coroutines.Continuation;

import java.io.File;
import java.nio.ByteBuffer;

import okio.Buffer;

import coil.request.Options;

public final class ImageSourceFetcher implements Fetcher {
    public final int type;
    public final Object source;
    public final Options options;

    public ImageSourceFetcher(Object obj, Options options, int i) {
        this.type = i;
        this.source = obj;
        this.options = options;
    }

    @Override // fetch.Fetcher
    public final Object fetch(Continuation continuation) {
        int i = this.type;
        Options options = this.options;
        Object obj = this.source;
        switch (i) {
            case 0: {
                // The cast requires the source to match the type code; a mismatch throws
                // ClassCastException.
                Bitmap bitmap = (Bitmap) obj;
                Resources resources = options.getContext().getResources();
                return new DrawableResult(new BitmapDrawable(resources, bitmap), false, DataSource.MEMORY);
            }
            case 1: {
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                Buffer buffer;
                try {
                    buffer = new Buffer();
                    buffer.write(byteBuffer);
                } catch (Throwable thrown) {
                    throw rethrowUnchecked(thrown);
                } finally {
                    // Writing the ByteBuffer into the okio Buffer advances its position, so
                    // rewinding in finally puts it back to 0 even when the copy fails and leaves
                    // the caller's buffer readable again.
                    byteBuffer.position(0);
                }
                Context context = options.getContext();
                File cacheDir = context.getCacheDir();
                // Makes sure the cache directory exists before ImageSources.create is given it.
                cacheDir.mkdirs();
                ImageSource imageSource = ImageSources.create(buffer, cacheDir);
                return new SourceResult(imageSource, null, DataSource.MEMORY);
            }
            default: {
                Drawable drawable = (Drawable) obj;
                // Platform and compat vector drawables are both rasterized, using the request's
                // config, size, scale and inexact-size setting.
                boolean isVector = drawable instanceof VectorDrawable || drawable instanceof VectorDrawableCompat;
                if (isVector) {
                    Bitmap bitmap2 = DrawableUtils.INSTANCE.convertToBitmap(drawable, options.getConfig(), options.getSize(), options.getScale(), options.getAllowInexactSize());
                    drawable = new BitmapDrawable(options.getContext().getResources(), bitmap2);
                }
                // The isVector flag passed here is true only when the drawable was converted to a
                // bitmap above.
                return new DrawableResult(drawable, isVector, DataSource.MEMORY);
            }
        }
    }

    // Passes a checked exception on without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The generic cast is erased, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write "throw".
        throw (T) thrown;
    }
}
