package editor;

/**
 * Told when the editor leaves the edit state of its overlays.
 */
public interface EditStateListener {
    void clearEditState();
}
