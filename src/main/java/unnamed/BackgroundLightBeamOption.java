package unnamed;

/**
 * Light beams over the background.
 */
public class BackgroundLightBeamOption extends CheckableSeekBarOption {
    public BackgroundLightBeamOption() {
        // Starts unchecked; its on/off state is kept under "bg_light_beam_on".
        super("bg_light_beam", false, 50, 1, 10);
    }
}
