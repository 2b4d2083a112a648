/*
 * Turns a string into one PinyinToken per code point, through one lazily created shared parser. A
 * Han-script code point goes through a single ICU Transliterator chain that converts it to Latin,
 * strips accents to ASCII and upper-cases the result. Any other code point, or a Han one that the
 * chain leaves empty or unchanged, becomes a LATIN token whose pinyin is the character itself.
 */
package com.quavivex.android.common.pinyin;

import android.icu.text.Transliterator;

import java.util.ArrayList;

/**
 * Splits text into one PinyinToken per character, spelling Chinese characters with ICU's
 * Han-Latin transliteration (most common reading).
 */
public final class PinyinParser {
	private static PinyinParser sInstance;

	private final Transliterator mHanToAscii;

	private PinyinParser() {
		mHanToAscii = Transliterator.getInstance("Han-Latin; Latin-ASCII; Any-Upper");
	}

	/**
	 * Synchronized so that concurrent first calls build only one parser.
	 */
	public static synchronized PinyinParser getInstance() {
		if (sInstance == null) {
			sInstance = new PinyinParser();
		}
		return sInstance;
	}

	public ArrayList<PinyinToken> parse(String text) {
		ArrayList<PinyinToken> tokens = new ArrayList<PinyinToken>();
		if (text == null) {
			return tokens;
		}
		// Steps by code point, not by char, so a supplementary character stored as two chars
		// yields one token.
		for (int i = 0; i < text.length(); ) {
			int cp = text.codePointAt(i);
			String source = new String(Character.toChars(cp));
			i += Character.charCount(cp);
			if (Character.UnicodeScript.of(cp) == Character.UnicodeScript.HAN) {
				String spell;
				// One transliterator is shared by every caller, so its use is serialized.
				synchronized (mHanToAscii) {
					spell = mHanToAscii.transliterate(source).trim();
				}
				if (spell.length() > 0 && !spell.equals(source)) {
					tokens.add(new PinyinToken(PinyinToken.PINYIN, source, spell));
					continue;
				}
			}
			tokens.add(new PinyinToken(PinyinToken.LATIN, source, source));
		}
		return tokens;
	}
}
