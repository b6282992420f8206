// Stand-in for Mojang Brigadier's CommandNode, for running the mod here.
package com.mojang.brigadier.tree;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.Command;

/** A node of the command tree: its command (if it can end there) and children by name. */
public abstract class CommandNode<S> {
    private final Map<String, CommandNode<S>> children = new HashMap<>();
    private final Command<S> command;

    protected CommandNode(Command<S> command) {
        this.command = command;
    }

    public abstract String getName();

    public Command<S> getCommand() {
        return command;
    }

    public CommandNode<S> getChild(String name) {
        return children.get(name);
    }

    /** Adds a child; it replaces a child of the same name. */
    public void addChild(CommandNode<S> node) {
        children.put(node.getName(), node);
    }
}
