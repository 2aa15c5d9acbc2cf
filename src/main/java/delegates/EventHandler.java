/*
 * A one-method listener that receives a sender of type S and arguments of type A.
 */
package delegates;

public interface EventHandler<S, A> {
    void Invoke(S sender, A args);
}
