package com.quavivex.clientframe.business;

/** Marker super-interface of every business event listener. */
public interface EventListener extends BusinessListener {
}
