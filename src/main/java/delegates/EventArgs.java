/*
 * An argument type that carries no data; EMPTY is one shared instance.
 */
package delegates;

public class EventArgs {
    public static final EventArgs EMPTY = new EventArgs();
}
