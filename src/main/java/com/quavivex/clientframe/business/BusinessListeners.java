package com.quavivex.clientframe.business;

/**
 * The listener pair registered with a business. Equal when both members are the same objects, so
 * a new pair built from the same listeners unregisters the registered one. Either member may be null.
 */
public final class BusinessListeners {
	private final DataListener dataListener;
	private final EventListener eventListener;

	public BusinessListeners(DataListener dataListener, EventListener eventListener) {
		this.dataListener = dataListener;
		this.eventListener = eventListener;
	}

	public DataListener getDataListener() {
		return dataListener;
	}

	public EventListener getEventListener() {
		return eventListener;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof BusinessListeners)) {
			return false;
		}
		BusinessListeners other = (BusinessListeners) o;
		return dataListener == other.dataListener && eventListener == other.eventListener;
	}

	@Override
	public int hashCode() {
		return 31 * System.identityHashCode(dataListener) + System.identityHashCode(eventListener);
	}
}
