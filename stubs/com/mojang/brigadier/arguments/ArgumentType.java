// Stand-in for Brigadier's ArgumentType: reads a value from a word.
package com.mojang.brigadier.arguments;

public interface ArgumentType<T> { T parse(String word); }
