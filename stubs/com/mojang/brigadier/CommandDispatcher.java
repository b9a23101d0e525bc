// Stand-in for Brigadier's CommandDispatcher: the command tree, walked word by word.
package com.mojang.brigadier;

import java.util.concurrent.CompletableFuture;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

public class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

    public void register(LiteralArgumentBuilder<S> command) { root.then(command); }

    public int execute(String input, S source) {
        CommandContext<S> context = new CommandContext<>(source);
        Command<S> command = walk(input.split(" "), context).command;
        if (command == null) throw new IllegalArgumentException("Incomplete command");
        return command.run(context);
    }

    // Completes the last word from the children of the node that the words before it lead to
    public CompletableFuture<Suggestions> getCompletionSuggestions(String input, S source) {
        int cut = input.lastIndexOf(' ');
        CommandContext<S> context = new CommandContext<>(source);
        SuggestionsBuilder builder = new SuggestionsBuilder(input.substring(cut + 1));
        for (ArgumentBuilder<S, ?> child : walk(cut < 0 ? new String[0] : input.substring(0, cut).split(" "), context).children) {
            if (child.requirement.test(source)) child.listSuggestions(context, builder);
        }
        return builder.buildFuture();
    }

    // A node is seen only by a source that meets its requirement
    private ArgumentBuilder<S, ?> walk(String[] words, CommandContext<S> context) {
        ArgumentBuilder<S, ?> node = root;
        for (String word : words) {
            node = node.children.stream().filter(c -> c.requirement.test(context.getSource()) && c.parse(word, context)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Unknown command"));
        }
        return node;
    }
}
