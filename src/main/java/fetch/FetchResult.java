/*
 * An empty abstract base for fetch outcome types; it declares no members.
 */
package fetch;

public abstract class FetchResult {
}
