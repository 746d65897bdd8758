/*
 * Holds the event classes posted on and observed through the event bus; the private constructor
 * keeps the holder itself from being built.
 */
package co.tallato.use_tickets;

import co.tallato.sdk.Pass;

/**
 * Events on the RxEventBus between the use-tickets screens.
 */
public final class UseTicketsEvents {

    private UseTicketsEvents() {
    }

    /** Reload the passes now. */
    public static class ForceReload {
    }

    /** Reload the passes when the screen is next shown. */
    public static class QueueReload {
    }

    /** Clear the pass cache, then reload. */
    public static class ClearCacheReload {
    }

    /** The QR code of the first shown pass is ready. */
    public static class InitQrCodeReady {
    }

    /** A pass's visual validation (VPT) was downloaded. */
    public static class VptDownloaded {
        /**
         * Set once in the constructor; MultiSelect's presenter reads it to update that pass in its
         * view.
         */
        public final Pass pass;

        public VptDownloaded(Pass pass) {
            this.pass = pass;
        }
    }
}
