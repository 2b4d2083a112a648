package com.quavivex.clientframe.business;

/** Marker super-interface of every business data listener. */
public interface DataListener extends BusinessListener {
}
