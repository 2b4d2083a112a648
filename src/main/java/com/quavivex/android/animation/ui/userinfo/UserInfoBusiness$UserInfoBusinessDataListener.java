package com.quavivex.android.animation.ui.userinfo;

import com.quavivex.clientframe.business.DataListener;

public interface UserInfoBusiness$UserInfoBusinessDataListener extends DataListener{}
