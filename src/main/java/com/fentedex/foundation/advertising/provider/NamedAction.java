/*
 * Action base that carries a fixed name, supplied by the subclass at construction.
 */
package com.fentedex.foundation.advertising.provider;

import delegates.Action;

abstract class NamedAction extends Action {

    private final String actionName;
    NamedAction(String name) {
        actionName = name;
    }

    public String getName() {
        return actionName;
    }
}
