/*
 * Names brush types with cached display names; REPLACE is the only constant, so MAX_ID is 0 and
 * next() always wraps back to REPLACE.
 */
package me.rennenex.minecraft.brushultimate.client;

import me.rennenex.minecraft.brushultimate.util.StringUtil;

public enum BrushType {
	
	REPLACE;
	
	private static final BrushType[] TYPES = values();
	private static final int MAX_ID = TYPES.length - 1;
	
	private final String name = StringUtil.formatEnumPascalCase(name());
	private final int id = ordinal();
	
	public String getName() {
		return name;
	}
	
	public BrushType next() {
		if(MAX_ID == id) {
			return TYPES[0];
		}
		return TYPES[id + 1];
	}
	
}
