package delegates;

import java.util.ArrayList;
import java.util.List;

/**
 * An event that carries only a value to its handlers.
 */
public class ValueEvent<T> {
    private final List<Callback<T>> handlers = new ArrayList<>();

    public ValueEvent(Callback<Boolean> onEnabledChanged) {
    }

    public void raise(T value) {
        for (Callback<T> handler : new ArrayList<>(handlers)) {
            handler.Invoke(value);
        }
    }
}
