// Stand-in for Mojang DataFixerUpper's DynamicOps, for running the mod here.
package com.mojang.serialization;

/** The data format codecs read and write; only JSON ({@link JsonOps}) exists here. */
public interface DynamicOps<T> {
}
