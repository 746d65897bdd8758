/*
 * Adapts the data-binding after-text-changed callback to a shared Listener. Each event is tagged
 * with the position given at construction, so one listener can tell many bound fields apart.
 */
package co.tallato.generated.callback;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class AfterTextChanged implements TextViewBindingAdapter.AfterTextChanged {
    final Listener listener;
    final int position;

    public AfterTextChanged(Listener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void afterTextChanged(android.text.Editable editable) {
        listener._internalCallbackAfterTextChanged(position, editable);
    }

    public interface Listener {
        void _internalCallbackAfterTextChanged(int position, android.text.Editable s);
    }
}
