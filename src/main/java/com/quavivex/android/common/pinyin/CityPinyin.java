/*
 * Holds a static table from place names to the syllables they are spelled with, filled once when
 * the class loads through put, which stores its varargs array as the map value.
 */
package com.quavivex.android.common.pinyin;

import java.util.HashMap;
import java.util.Map;

/**
 * Place names whose usual character readings are wrong, with the right syllables.
 */
public final class CityPinyin {
	/**
	 * Public and mutable; each value holds one upper-case syllable per character of its key, in
	 * reading order.
	 */
	public static final Map<String, String[]> SPELL_MAP = new HashMap<String, String[]>();

	static {
		put("重庆", "CHONG", "QING");
		put("厦门", "XIA", "MEN");
		put("长沙", "CHANG", "SHA");
		put("长春", "CHANG", "CHUN");
		put("长治", "CHANG", "ZHI");
		put("六安", "LU", "AN");
		put("蚌埠", "BENG", "BU");
		put("乐山", "LE", "SHAN");
		put("丽水", "LI", "SHUI");
		put("朝阳", "CHAO", "YANG");
		put("番禺", "PAN", "YU");
		put("亳州", "BO", "ZHOU");
		put("涡阳", "GUO", "YANG");
		put("盱眙", "XU", "YI");
		put("东阿", "DONG", "E");
	}

	private CityPinyin() {
	}

	private static void put(String name, String... spells) {
		SPELL_MAP.put(name, spells);
	}
}
