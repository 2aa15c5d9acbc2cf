package delegates;

import java.util.ArrayList;
import java.util.List;

/**
 * A multicast event: handlers are called in the order they were added. The optional callback hears
 * true when the first handler subscribes, so a source can install its native listener only then.
 */
public class Event<T> {
    private final List<EventHandler<Object, T>> handlers = new ArrayList<>();
    private final Callback<Boolean> onEnabledChanged;

    public Event() {
        this(null);
    }

    public Event(Callback<Boolean> onEnabledChanged) {
        this.onEnabledChanged = onEnabledChanged;
    }

    public void addHandler(EventHandler<Object, T> handler) {
        handlers.add(handler);
        if (handlers.size() == 1 && onEnabledChanged != null) {
            onEnabledChanged.Invoke(true);
        }
    }

    public void setAction(final Action action) {
        addHandler(new EventHandler<Object, T>() {
            @Override
            public void Invoke(Object sender, T args) {
                action.Invoke();
            }
        });
    }

    public void fire(Object sender, T args) {
        for (EventHandler<Object, T> handler : new ArrayList<>(handlers)) {
            handler.Invoke(sender, args);
        }
    }

    public void raise(Object sender, T args) {
        fire(sender, args);
    }

    /** Raises the event without arguments; returns whether any handler heard it. */
    public boolean raise(Object sender) {
        fire(sender, null);
        return !handlers.isEmpty();
    }
}
