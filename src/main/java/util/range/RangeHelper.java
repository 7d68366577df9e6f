/*
 * Public class with no members; only its implicit default constructor exists.
 */
package util.range;

public class RangeHelper {}
