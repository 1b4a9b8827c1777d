/*
 * Starts the service inside a ServiceHolder by calling configure with the flag and then start with
 * the context, turning a ServiceException into a ServiceFailure.
 */
package unnamed;

import android.content.Context;

public final class ServiceWrapper implements ServiceLifecycle {
    public final ServiceHolder serviceHolder;

    public ServiceWrapper(ServiceHolder serviceHolder) {
        this.serviceHolder = serviceHolder;
    }

    @Override
    public final void start(boolean z, Context context) throws ServiceFailure {
        ServiceHolder serviceHolder = this.serviceHolder;
        // configure runs before start; the holder's service must be a ServiceImpl, or the casts
        // throw ClassCastException.
        try {
            ((ServiceImpl) serviceHolder.service).configure(z);
            ((ServiceImpl) serviceHolder.service).start(context);
        } catch (ServiceException e) {
            // Only the cause is carried into the ServiceFailure, not the ServiceException itself.
            throw new ServiceFailure(e.getCause());
        }
    }
}
