package unnamed;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

// Stand-ins for the ad SDK internals PromoLoader builds its promo with: the futures of its chain,
// which run each step on the executor they are given, the promo's web view and the component
// around it, and the flag that skips the start step.

/** A future whose listeners run on the executor they are added with, once it completes. */
class mt2<V> extends CompletableFuture<V> {
    final void a(Runnable listener, Executor executor) {
        whenComplete((value, failure) -> executor.execute(listener));
    }
}

interface ms2<I, O> {
    mt2<O> a(I input) throws Exception;
}

final class zs2 {
    static <V> mt2<V> a(V value) {
        mt2<V> future = new mt2<>();
        future.complete(value);
        return future;
    }

    /** Once input completes, runs step on its value on executor; completes as step's future. */
    static <I, O> mt2<O> a(mt2<I> input, ms2<I, O> step, Executor executor) {
        mt2<O> output = new mt2<>();
        input.a(() -> {
            try {
                step.a(input.get()).whenComplete((value, failure) -> {
                    if (failure == null) {
                        output.complete(value);
                    } else {
                        output.completeExceptionally(failure);
                    }
                });
            } catch (Exception e) {
                output.completeExceptionally(e);
            }
        }, executor);
        return output;
    }
}

interface ly1<T> {
    mt2<T> a(xi2 request, ki2 target);

    boolean b(xi2 request, ki2 target);
}

/** The promo target: its page (p: a is the html, b its base url), its tag and its flag. */
final class ki2 {
    public PromoPage p;
    public String M;
    public boolean P;
}

final class PromoPage {
    public String a;
    public String b;
}

final class bj2 {
    public final String e;

    bj2(String e) {
        this.e = e;
    }
}

final class ot0 { }

final class by0 {
    final WebView view;

    by0(WebView view) {
        this.view = view;
    }

    View getView() {
        return view;
    }

    void f(String tag) {
        view.setTag(tag);
    }
}

final class sp1 {
    private final Context context;

    sp1(Context context) {
        this.context = context;
    }

    by0 a(String adUnit, boolean fullScreen) {
        return new by0(new WebView(context));
    }
}

final class vp1 {
    static mt2<by0> a(by0 promo, String baseUrl, String html) {
        promo.view.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null);
        return zs2.a(promo);
    }
}

/** Disposes of the promo's view once the load is over. */
final class jq1 {
    private View view;

    void a(Context context, View view) {
        this.view = view;
    }

    void b() {
        if (view instanceof WebView) {
            ((WebView) view).destroy();
        }
        view = null;
    }
}

final class i22 {
    static Runnable a(jq1 disposer) {
        return disposer::b;
    }
}

/** Holds a value that is set after its holder is handed on. */
final class au0<T> {
    T value;

    void a(T value) {
        this.value = value;
    }
}

final class g81 extends BuiltValue { g81(Object... inputs) { super(inputs); } }
final class m22 extends BuiltValue { m22(Object... inputs) { super(inputs); } }
final class gp1 extends BuiltValue { gp1(Object... inputs) { super(inputs); } }
final class fp1 extends BuiltValue { fp1(Object... inputs) { super(inputs); } }
final class l22 extends BuiltValue { l22(Object... inputs) { super(inputs); } }

final class ip1 {
    hp1 a(g81 info, gp1 module) {
        return new hp1(info, module);
    }
}

/** The promo's component: its web view client, its listeners and its display. */
final class hp1 extends BuiltValue {
    private final Set<ListenerPair<Object>> listeners = new HashSet<>();

    hp1(Object... inputs) {
        super(inputs);
    }

    WebViewClient l() {
        return new WebViewClient();
    }

    hp1 d() {
        return this;
    }

    void a(Object listener, Executor executor) {
        listeners.add(new ListenerPair<>(listener, executor));
    }

    hp1 h() {
        return this;
    }

    void a(by0 promo, boolean visible) {
        promo.view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}

final class l90 {
    static void a(by0 promo, WebViewClient client) {
        promo.view.setWebViewClient(client);
    }
}

final class k22 implements ms2<Object, fp1> {
    private final by0 promo;
    private final hp1 component;

    k22(PromoLoader loader, by0 promo, ki2 target, hp1 component) {
        this.promo = promo;
        this.component = component;
    }

    @Override
    public mt2<fp1> a(Object started) {
        return zs2.a(new fp1(promo, component));
    }
}

final class st0 {
    static final Executor f = Runnable::run;
}

final class cx3<T> {
    final T defaultValue;

    cx3(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}

final class rx3 {
    static final cx3<Boolean> e3 = new cx3<>(false);
}

/** The flag store: no flag is overridden, so each reads its default. */
final class ys3 {
    private static final ys3 INSTANCE = new ys3();

    static ys3 e() {
        return INSTANCE;
    }

    <T> T a(cx3<T> flag) {
        return flag.defaultValue;
    }
}
