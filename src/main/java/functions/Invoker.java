/*
 * A one-method supplier that takes nothing and returns a T.
 */
package functions;

public interface Invoker<T> {
    T Invoke();
}
