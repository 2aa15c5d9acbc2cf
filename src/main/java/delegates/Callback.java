/*
 * A one-method consumer that receives a single value of type T.
 */
package delegates;

public interface Callback<T> {
    void Invoke(T arg);
}
