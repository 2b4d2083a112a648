package com.quavivex.android.animation.ui.main;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

/** 动漫-漫画: the comics tab, DongHuaActivity's screen over the comics list. */
public class ManHuaActivity extends DongHuaActivity {

	@Override
	void request(int start) {
		isLoading = true;
		String url = "http://203.0.113.63:8082/lereader/dmBookList/comicBookList?start=" + start + "&count=10";
		currentRequest = volley.requestGet(new StringRequest(Request.Method.GET, url, new ManHuaLoadListener(this), this));
	}
}
