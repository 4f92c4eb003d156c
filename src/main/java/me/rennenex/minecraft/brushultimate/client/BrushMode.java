/*
 * Names the three targeting modes with cached display names; next() steps NORMAL to
 * NORMAL_EXTENDED to EXTENDED and wraps back to NORMAL.
 */
package me.rennenex.minecraft.brushultimate.client;

import me.rennenex.minecraft.brushultimate.util.StringUtil;

public enum BrushMode {
	
	NORMAL,
	NORMAL_EXTENDED,
	EXTENDED;
	
	private static final BrushMode[] MODES = values();
	private static final int MAX_ID = MODES.length - 1;
	
	private final String name = StringUtil.formatEnumPascalCase(name());
	private final int id = ordinal();
	
	public String getName() {
		return name;
	}
	
	public BrushMode next() {
		if(MAX_ID == id) {
			return MODES[0];
		}
		return MODES[id + 1];
	}
	
}
