/*
 * Builds a promo for a request and target on the stored executor. a() starts from zs2.a(null) and,
 * in its step, resolves a promo through resolver and attaches it to a new jq1 with the application
 * context. It then creates a component from factory with an m22 built from all stored dependencies
 * and wires the promo to that component before choosing a start step. b() reports whether target.p
 * and target.p.a are both set.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class PromoLoader implements ly1<fp1> {

    public final Context appContext;
    public final ip1 factory;
    public final ot0 settings;
    public final bj2 dispatcher;
    public final sp1 resolver;
    public final Executor executor;

    public PromoLoader(Context appContext, ot0 settings, bj2 dispatcher, Executor executor, ip1 factory, sp1 resolver) {
        this.appContext = appContext;
        this.dispatcher = dispatcher;
        this.factory = factory;
        this.executor = executor;
        this.settings = settings;
        this.resolver = resolver;
    }

    @Override
    public final mt2<fp1> a(xi2 request, ki2 target) {
        jq1 disposeObject = new jq1();
        mt2 future = zs2.a(zs2.a((Object) null), (ms2<Object, Object>) what -> {
            by0 promo = resolver.a(dispatcher.e, target.P);
            promo.f(target.M);
            disposeObject.a(appContext, promo.getView());
            au0 tr = new au0<>();
            g81 requestInfo = new g81(request, target, null);
            hp1 component = factory.a(requestInfo,
                    new gp1(new m22(appContext, resolver, dispatcher, settings, target, tr, promo, null), promo));
            tr.a(component);
            l90.a(promo, component.l());
            component.d().a(new l22(promo), st0.f);
            component.h().a(promo, true);
            // When the ys3 value for rx3.e3 is true and target.P is set, the start step is
            // zs2.a(null). Otherwise vp1.a receives target.p.b and target.p.a, so this branch
            // needs target.p to be non-null, which b() checks.
            cx3<Boolean> flag = rx3.e3;
            mt2 promoStart;
            if (ys3.e().a(flag).booleanValue() && target.P) {
                promoStart = zs2.a((Object) null);
            } else {
                component.h();
                promoStart = vp1.a(promo, target.p.b, target.p.a);
            }
            return zs2.a(promoStart,
                    new k22(this, promo, target, component), executor);
        }, executor);
        // disposeObject is handed to i22.a and attached to the returned result on the same
        // executor.
        future.a(i22.a(disposeObject), executor);
        return future;
    }

    @Override
    public final boolean b(xi2 request, ki2 target) {
        return target.p != null && target.p.a != null;
    }
}
