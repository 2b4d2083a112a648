package com.quavivex.android.common.pinyin;

/**
 * One character of parsed text: a Chinese character with its pinyin, or any other character.
 */
public class PinyinToken {
	/** Any character that is not a Chinese character; pinyin equals source. */
	public static final int LATIN = 1;
	/** A Chinese character; pinyin is its upper-case spelling without tones. */
	public static final int PINYIN = 2;

	public int type;
	public String source;
	public String pinyin;

	public PinyinToken(int type, String source, String pinyin) {
		this.type = type;
		this.source = source;
		this.pinyin = pinyin;
	}
}
