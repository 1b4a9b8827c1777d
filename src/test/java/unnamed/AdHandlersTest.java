package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.gms.ads.internal.zze;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class AdHandlersTest {
    @Test
    public void failureHandlerDispatchesNullAndTheConfigsData() {
        AdRequest request = new AdRequest(new AdResponse(new AdConfig("data")));
        List<Object> dispatched = new ArrayList<>();
        new AdFailureHandler(request, (failed, ad, data) -> dispatched.addAll(Arrays.asList(failed, ad, data)))
                .onAdFailedToLoad(NoFillAdLoader.ERROR_CODE_NO_FILL);
        assertEquals(Arrays.asList(request, null, "data"), dispatched);
    }

    @Test
    public void activeViewTrackerMatchesOnlyItsOwnHashCode() {
        ActiveViewTracker tracker = new ActiveViewTracker("42", null, Runnable::run);
        assertTrue(tracker.isHashMatch(Collections.singletonMap("hashCode", "42")));
        assertFalse(tracker.isHashMatch(Collections.singletonMap("hashCode", "7")));
        assertFalse(tracker.isHashMatch(Collections.emptyMap()));
        assertFalse(tracker.isHashMatch(null));
    }

    @Test
    public void resultCallbackForwardsOnlyOnceADelegateIsSet() {
        List<String> calls = new ArrayList<>();
        AdResultCallback callback = new AdResultCallback();
        callback.zzjy();
        callback.setDelegate(new zze() {
            @Override
            public void zzh(View view) {
                calls.add("zzh");
            }

            @Override
            public void zzjy() {
                calls.add("zzjy");
            }

            @Override
            public void zzjz() {
                calls.add("zzjz");
            }
        });
        callback.zzh(null);
        callback.zzjy();
        callback.zzjz();
        assertEquals(Arrays.asList("zzh", "zzjy", "zzjz"), calls);
    }

    @Test
    public void promoLoaderAppliesOnlyWithAPageAndItsContent() {
        PromoLoader loader = new PromoLoader(null, null, null, null, null, null);
        ki2 target = new ki2();
        assertFalse(loader.b(null, target));
        target.p = new PromoPage();
        assertFalse(loader.b(null, target));
        target.p.a = "<p>promo</p>";
        assertTrue(loader.b(null, target));
    }
}
