/*
 * A one-method function that turns an A argument into an R.
 */
package common;

public interface ExtrasFactory<A, R> {
    R create(A arg);
}
