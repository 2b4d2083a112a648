package com.quavivex.android.animation.bean;

import java.io.Serializable;

/** The server's answer to a collect/uncollect. */
public class CollectionBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private String status;
}
