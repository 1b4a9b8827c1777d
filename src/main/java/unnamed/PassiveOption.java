package unnamed;

/**
 * Marks an option that is kept but not handed to the wallpaper renderer.
 */
public interface PassiveOption {
}
