/*
 * Stores and reads one boolean preference under the key first_collection.
 */
package com.quavivex.android.animation.ui.collection;

import android.content.SharedPreferences;

import com.quavivex.android.animation.appframe.ExSharedPreferences;

public class CollectionSharePreferences extends ExSharedPreferences{
	private static final String FIRST_COLLECTION = "first_collection";
	
	public void setFirstCollection(boolean isFirst) {
		SharedPreferences.Editor editor = getEditor();
		editor.putBoolean(FIRST_COLLECTION, isFirst);
		// commit writes the change synchronously.
		editor.commit();
	}
	
	public boolean getFirstCollction() {
		// Defaults to true, so this returns true until false has been stored.
		return getSharePreference().getBoolean(FIRST_COLLECTION, true);
	}
	
	
	
}
