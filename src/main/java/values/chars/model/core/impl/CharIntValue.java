package values.chars.model.core.impl;

import values.ints.model.core.base.impl.IntValue;

/* 在 IntValue 的基础上附带一个字符
 */
public class CharIntValue extends IntValue {
	public final char ch;
	
	public char getChar () {
		return ch;
	}
	
	/**
	 * value is passed to IntValue; ch is final, so it is fixed at construction.
	 */
	public CharIntValue (char ch, int value) {
		super(value);
		this.ch = ch;
	}

}
