// Stand-in for Mojang Brigadier's CommandContext, for running the mod here.
package com.mojang.brigadier.context;

/** The source and input of a command being run. */
public class CommandContext<S> {
    private final S source;
    private final String input;

    public CommandContext(S source, String input) {
        this.source = source;
        this.input = input;
    }

    public S getSource() {
        return source;
    }

    public String getInput() {
        return input;
    }
}
