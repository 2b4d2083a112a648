package com.quavivex.clientframe.update;

/** A data-change message: the change code and its payload. */
public class UpdateParam {
	public int type;
	public Object data;

	public UpdateParam() {
	}

	public UpdateParam(int type, Object data) {
		this.type = type;
		this.data = data;
	}
}
