// Stand-in for Brigadier's ArgumentBuilder: a node of the command tree.
package com.mojang.brigadier.builder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

@SuppressWarnings("unchecked")
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    public final String name;
    private final ArgumentType<?> type;
    SuggestionProvider<S> provider;
    public final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    public Predicate<S> requirement = s -> true;
    public Command<S> command;

    // A literal has no type
    ArgumentBuilder(String name, ArgumentType<?> type) { this.name = name; this.type = type; }

    public T then(ArgumentBuilder<S, ?> argument) { children.add(argument); return (T) this; }
    public T executes(Command<S> command) { this.command = command; return (T) this; }
    public T requires(Predicate<S> requirement) { this.requirement = requirement; return (T) this; }

    // A literal takes its own word; an argument takes a word and keeps its value in the context
    public boolean parse(String word, CommandContext<S> context) {
        if (type == null) return word.equals(name);
        context.arguments.put(name, type.parse(word));
        return true;
    }

    public void listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        if (type == null && name.startsWith(builder.remaining)) builder.suggest(name);
        if (provider != null) provider.getSuggestions(context, builder);
    }
}
