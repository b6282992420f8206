// Stand-in for Mojang Brigadier's CommandContext, for running the mod here.
package com.mojang.brigadier.context;

/** The source of a command being run. */
public class CommandContext<S> {
    private final S source;

    public CommandContext(S source) {
        this.source = source;
    }

    public S getSource() {
        return source;
    }
}
