package com.rennovio.mirror.device.views;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps a list of ViewActions per enum state and applies the current state's list whenever the
 * state changes. An action registered into the current state is applied at once.
 */
public class StateGroup<E extends Enum<E>> {
	protected final Map<E, List<ViewAction>> viewsByState;
	private E state;

	public StateGroup(Class<E> stateClass) {
		this.viewsByState = new EnumMap(stateClass);
		// every state starts with an empty action list
		for (E e : stateClass.getEnumConstants()) {
			this.viewsByState.put(e, new ArrayList());
		}
	}

	public void setState(E flashState) {
		// Setting the current state again does nothing, so its actions are not re-run.
		if (this.state == flashState) {
			return;
		}
		this.state = flashState;
		for (ViewAction viewAction : this.getActiveViews()) {
			viewAction.applyAll();
		}
	}

	public void register(E state, ViewAction viewAction) {
		this.viewsByState.get(state).add(viewAction);

		if (state == this.state) {
			viewAction.applyAll();
		}
	}

	/**
	 * Empties every list but keeps the state, and undoes nothing already applied.
	 */
	public void clearAll() {
		for (Map.Entry<E, List<ViewAction>> entry : this.viewsByState.entrySet()) {
			entry.getValue().clear();
		}
	}

	protected List<ViewAction> getActiveViews() {
		if (this.state == null) {
			// With no state yet, a throwaway empty list makes callers' loops do nothing.
			return new ArrayList();
		}
		return this.viewsByState.get(this.state);
	}

	protected E getState() {
		return this.state;
	}
}
