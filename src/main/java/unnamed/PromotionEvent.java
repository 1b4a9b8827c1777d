package unnamed;

import com.network.model.ConfigModel;

/**
 * Posted when the config's promotion is ready (with its icon) or not.
 */
public class PromotionEvent {
    /**
     * False when the promotion or its icon isn't ready.
     */
    public final boolean ready;
    public final ConfigModel config;

    public PromotionEvent(boolean ready, ConfigModel config) {
        this.ready = ready;
        this.config = config;
    }
}
