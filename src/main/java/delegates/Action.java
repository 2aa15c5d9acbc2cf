package delegates;

/**
 * A unit of work that can be posted to a handler or executor.
 */
public abstract class Action implements Runnable {
    public abstract void Invoke();

    @Override
    public final void run() {
        Invoke();
    }
}
