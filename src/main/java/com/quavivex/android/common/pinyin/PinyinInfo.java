package com.quavivex.android.common.pinyin;

import java.util.ArrayList;

/**
 * Search data built for a key: its characters, the spellings a user may type, and the texts
 * shown in the search results.
 */
public class PinyinInfo {
	public ArrayList<String> chars;
	public ArrayList<String> spells = new ArrayList<String>();
	public String description;
	public String spellDescription;
	public String fullSpell;
	public String initialSpell;

	public void addSpell(String spell) {
		spells.add(spell);
	}

	public void setFullSpell(String fullSpell) {
		this.fullSpell = fullSpell;
	}

	public void setInitialSpell(String initialSpell) {
		this.initialSpell = initialSpell;
	}
}
