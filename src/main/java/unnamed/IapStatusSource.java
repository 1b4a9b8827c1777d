package unnamed;

/**
 * Starts the purchase of a product; the activities with the purchase flow.
 */
public interface IapStatusSource {
    /**
     * ProStateHelper calls this from a row's pro button, with that row's product.
     */
    void startPurchase(IapCallback skuItem);
}
