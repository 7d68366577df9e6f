/*
 * Declares a single fetch call that takes a coroutine continuation and returns an Object.
 */
package fetch;

import kotlin.coroutines.Continuation;

public interface Fetcher {
    Object fetch(Continuation continuation);
}
