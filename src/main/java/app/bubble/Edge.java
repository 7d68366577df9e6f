package app.bubble;

/**
 * Four sides, top, bottom, left and right, carrying no extra data.
 */
public enum Edge {
    TOP,
    BOTTOM,
    LEFT,
    RIGHT
}
