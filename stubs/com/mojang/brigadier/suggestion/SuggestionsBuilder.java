// Stand-in for Brigadier's SuggestionsBuilder: only what the mod and the stand-in game use.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

/**
 * Takes no input or start offset, unlike Brigadier's constructor.
 */
public class SuggestionsBuilder {

    private final List<String> result = new ArrayList<>();

    public SuggestionsBuilder suggest(String text) {
        result.add(text);
        return this;
    }

    public Suggestions build() {
        return new Suggestions(result);
    }

    public CompletableFuture<Suggestions> buildFuture() {
        return CompletableFuture.completedFuture(build());
    }

}
