// Stand-in for Brigadier's Message: only what the mod and the stand-in game use.
package com.mojang.brigadier;

public interface Message {

    String getString();

}
