/*
 * A callback that, when invoked, raises the mediator's adReady event with the mediator as sender
 * and empty event arguments.
 */
package com.fentedex.foundation.advertising.mediation;

import delegates.Action;
import delegates.EventArgs;

class AdReadyAction extends Action {

	final SequentialAdMediator mediator;
	
	AdReadyAction(SequentialAdMediator mediator)
	{
		this.mediator = mediator;
	}
	
	@Override
	public void Invoke() {
		mediator.adReady.raise(mediator, EventArgs.EMPTY);
	}
}
