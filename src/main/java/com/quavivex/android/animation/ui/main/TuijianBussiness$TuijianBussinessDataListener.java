package com.quavivex.android.animation.ui.main;

import com.quavivex.clientframe.event.BusinessDataListener;

/**
 * Marker interface. It adds no methods.
 */
public interface TuijianBussiness$TuijianBussinessDataListener  extends BusinessDataListener {

}
