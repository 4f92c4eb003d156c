// Stand-in for Brigadier's Suggestions: only what the mod and the stand-in game use.
package com.mojang.brigadier.suggestion;

import java.util.List;

/**
 * Holds plain strings, whereas Brigadier's list holds Suggestion objects.
 */
public record Suggestions(List<String> getList) {
}
