package app.serialization;

/** @noinspection unused*/
public abstract class BaseMarker {
}
