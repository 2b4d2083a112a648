package com.quavivex.android.animation.ui.content;

import com.quavivex.clientframe.business.DataListener;

/**
 * Declares no methods; it only marks the data listener type for this business.
 */
public interface ContentSerialsBusiness$ContentSerialsBusinessDataListener extends DataListener {

}
