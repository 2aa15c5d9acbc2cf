package delegates;

import java.util.ArrayList;
import java.util.List;

/**
 * An event that carries only a value; the callback hears true when the first handler subscribes.
 */
public class ValueEvent<T> {
    private final List<Callback<T>> handlers = new ArrayList<>();
    private final Callback<Boolean> onEnabledChanged;

    public ValueEvent(Callback<Boolean> onEnabledChanged) {
        this.onEnabledChanged = onEnabledChanged;
    }

    public void addHandler(Callback<T> handler) {
        handlers.add(handler);
        if (handlers.size() == 1 && onEnabledChanged != null) {
            onEnabledChanged.Invoke(true);
        }
    }

    public void raise(T value) {
        for (Callback<T> handler : new ArrayList<>(handlers)) {
            handler.Invoke(value);
        }
    }
}
