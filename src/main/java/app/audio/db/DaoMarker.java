package app.audio.db;

public interface DaoMarker {
}
