package unnamed;

/**
 * The in-app products.
 */
public enum IapCallback {
    PRO_VERSION("pro_version");

    public final String sku;

    IapCallback(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
