/*
 * A BaseRetryPolicy fixed to the constructor arguments 20, 60 and 45.
 */
package unnamed;

public class DefaultRetryPolicy extends BaseRetryPolicy {

    public DefaultRetryPolicy() {
        super(20, 60, 45);
    }
}
