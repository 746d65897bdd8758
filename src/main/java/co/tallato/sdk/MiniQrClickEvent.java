package co.tallato.sdk;

/**
 * Event fired when a mini QR code gets clicked.
 */
class MiniQrClickEvent {
    /**
     * Carries no data; the type of the event is the whole message.
     */
    public MiniQrClickEvent() {
    }
}
