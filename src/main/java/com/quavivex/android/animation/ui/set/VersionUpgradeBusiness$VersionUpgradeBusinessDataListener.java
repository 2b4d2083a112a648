package com.quavivex.android.animation.ui.set;

import com.quavivex.clientframe.business.DataListener;

/**
 * Has no methods of its own; upgrade replies come through the event listener.
 */
public  interface  VersionUpgradeBusiness$VersionUpgradeBusinessDataListener extends DataListener {
}
