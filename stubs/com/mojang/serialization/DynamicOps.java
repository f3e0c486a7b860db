// Stand-in for Mojang DataFixerUpper: data format.
package com.mojang.serialization;
public interface DynamicOps<T> {}
