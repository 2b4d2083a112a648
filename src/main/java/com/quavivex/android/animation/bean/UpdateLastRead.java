/*
 * Carries a book id with an old and a new section number, as public fields and no accessors.
 */
package com.quavivex.android.animation.bean;

import java.io.Serializable;

public class UpdateLastRead implements Serializable {

	public String bookId;
	public int oldSection;
	public int newSection;

}
