package com.quavivex.android.common.pinyin;

import java.util.HashMap;
import java.util.Map;

/**
 * Surnames read differently from their characters' usual reading: two-character surnames in
 * SPELL_MAP, one-character ones in WORD_MAP. Keys are matched at the start of a name.
 */
public final class PhrasePinyin {
	public static final Map<String, String[]> SPELL_MAP = new HashMap<String, String[]>();
	private static final Map<String, String> WORD_MAP = new HashMap<String, String>();

	static {
		SPELL_MAP.put("万俟", new String[] { "MO", "QI" });
		SPELL_MAP.put("尉迟", new String[] { "YU", "CHI" });
		SPELL_MAP.put("长孙", new String[] { "ZHANG", "SUN" });
		SPELL_MAP.put("单于", new String[] { "CHAN", "YU" });
		SPELL_MAP.put("澹台", new String[] { "TAN", "TAI" });
		SPELL_MAP.put("令狐", new String[] { "LING", "HU" });
		SPELL_MAP.put("皇甫", new String[] { "HUANG", "FU" });
		SPELL_MAP.put("宇文", new String[] { "YU", "WEN" });
		SPELL_MAP.put("欧阳", new String[] { "OU", "YANG" });
		SPELL_MAP.put("司马", new String[] { "SI", "MA" });
		SPELL_MAP.put("诸葛", new String[] { "ZHU", "GE" });
		SPELL_MAP.put("上官", new String[] { "SHANG", "GUAN" });

		WORD_MAP.put("单", "SHAN");
		WORD_MAP.put("曾", "ZENG");
		WORD_MAP.put("区", "OU");
		WORD_MAP.put("仇", "QIU");
		WORD_MAP.put("解", "XIE");
		WORD_MAP.put("查", "ZHA");
		WORD_MAP.put("朴", "PIAO");
		WORD_MAP.put("乐", "YUE");
		WORD_MAP.put("翟", "ZHAI");
		WORD_MAP.put("盖", "GE");
		WORD_MAP.put("缪", "MIAO");
		WORD_MAP.put("繁", "PO");
		WORD_MAP.put("秘", "BI");
		WORD_MAP.put("召", "SHAO");
		WORD_MAP.put("覃", "QIN");
		WORD_MAP.put("黑", "HE");
		WORD_MAP.put("员", "YUN");
		WORD_MAP.put("折", "SHE");
	}

	private PhrasePinyin() {
	}

	/** Spelling of the key's first two characters when they are a listed surname, else null. */
	public static String getPhraseSpell(String key) {
		if (key == null || key.length() < 2) {
			return null;
		}
		String[] spells = SPELL_MAP.get(key.substring(0, 2));
		if (spells == null) {
			return null;
		}
		StringBuilder builder = new StringBuilder();
		for (String s : spells) {
			builder.append(s);
		}
		return builder.toString();
	}

	/** Spelling of the key's first character when it is a listed surname, else null. */
	public static String getWordSpell(String key) {
		if (key == null || key.length() < 1) {
			return null;
		}
		return WORD_MAP.get(key.substring(0, 1));
	}
}
