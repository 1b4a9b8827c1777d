package unnamed;

/**
 * The in-app products. The pro version also turns the ads off.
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

    /**
     * Returns the constant's name, e.g. "PRO_VERSION", not the store SKU. fromString matches this
     * name; forSku matches the SKU.
     */
    public String getSkuId() {
        return name();
    }

    /** The product of a getSkuId() value, or null. */
    public static IapCallback fromString(String skuId) {
        for (IapCallback item : values()) {
            if (item.getSkuId().equals(skuId)) {
                return item;
            }
        }
        return null;
    }

    /** The product sold under sku, or null. */
    public static IapCallback forSku(String sku) {
        for (IapCallback item : values()) {
            if (item.sku.equals(sku)) {
                return item;
            }
        }
        return null;
    }

    /** Whether buying sku removes the ads. */
    public static boolean isAdSku(String sku) {
        // False for an unknown SKU, since forSku then returns null.
        return forSku(sku) == PRO_VERSION;
    }
}
