/*
 * Forwards view clicks to a shared Listener together with the position fixed at construction,
 * letting one listener serve several clickable views.
 */
package co.tallato.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener listener;
    final int position;

    public OnClickListener(Listener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(android.view.View view) {
        listener._internalCallbackOnClick(position, view);
    }

    public interface Listener {
        void _internalCallbackOnClick(int position, android.view.View view);
    }
}
