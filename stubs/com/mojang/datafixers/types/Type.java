// Stand-in for DataFixerUpper's Type, for running the mod here.
package com.mojang.datafixers.types;

/** A data-fixer type; the stand-in has no data fixing, so this only names the parameter type. */
public abstract class Type<A> {
}
