/*
 * Builds a Fetcher for a data object from Coil options and an image loader.
 */
package fetch;

import coil.ImageLoader;

import coil.request.Options;

public interface FetcherFactory {
    Fetcher create(Object obj, Options options, ImageLoader imageLoader);
}
