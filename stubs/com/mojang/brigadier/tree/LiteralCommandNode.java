// Stand-in for Mojang Brigadier's LiteralCommandNode, for running the mod here.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;

/** A node matched by a fixed word. */
public class LiteralCommandNode<S> extends CommandNode<S> {
    private final String literal;

    public LiteralCommandNode(String literal, Command<S> command) {
        super(command);
        this.literal = literal;
    }

    @Override
    public String getName() {
        return literal;
    }
}
