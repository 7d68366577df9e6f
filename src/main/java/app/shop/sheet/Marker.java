/*
 * Empty marker interface with no methods; PageRange implements it.
 */
package app.shop.sheet;

public interface Marker {
}
