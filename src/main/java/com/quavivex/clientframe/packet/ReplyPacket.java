package com.quavivex.clientframe.packet;

/** A reply or event from the client: errCode 0 is success, -100 a local I/O failure, else an HTTP or server code. */
public class ReplyPacket extends Packet {
	private static final long serialVersionUID = 1L;

	public int errCode;
	private String msg;

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
