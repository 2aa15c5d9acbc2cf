/*
 * Declares a factory that produces an AdDiagnosticsView from create.
 */
package com.fentedex.foundation.advertising.mediation;

public interface AdLogicFactory {
    AdDiagnosticsView create();
}
