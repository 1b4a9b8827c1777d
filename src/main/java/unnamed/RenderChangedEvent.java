package unnamed;

/**
 * Posted on RenderEvents when the wallpaper needs to be drawn again.
 */
public class RenderChangedEvent {
}
