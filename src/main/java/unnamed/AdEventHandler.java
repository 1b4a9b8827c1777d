/*
 * Passes ten handlers to BaseAdEventHandler and also keeps the last one, the ImpressionSink, so
 * that onAdImpression can forward straight to its recordImpression.
 */
package unnamed;

/**
 * Handler for ad events.
 */
public final class AdEventHandler extends BaseAdEventHandler {
    public final ImpressionSink impressionListener;

    public AdEventHandler(ClickHandler clickSink,
                          LoadHandler loadAdSink,
                          ErrorHandler appEventSink,
                          RenderHandler videoLifecycle,
                          ViewHandler creativePlayback,
                          ReportHandler creativeView,
                          SignalHandler overlayListener,
                          TouchHandler runOnUiThread,
                          ListenerHandler postInteraction,
                          ImpressionSink recordImpression) {
        super(clickSink, loadAdSink, appEventSink, videoLifecycle, creativePlayback,
                creativeView, overlayListener, runOnUiThread, postInteraction, recordImpression);
        // The same object handed to the superclass as its last argument, kept here for direct use.
        this.impressionListener = recordImpression;
    }

    @Override

    public final void onAdImpression() {
        // No null check, so recordImpression must have been given a non-null sink.
        impressionListener.recordImpression();
    }
}
