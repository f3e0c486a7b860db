// Stand-in for Mojang DataFixerUpper: decode result.
package com.mojang.serialization;
import java.util.Optional;
public class DataResult<R> {
	private final R value;
	private DataResult(R v) { value = v; }
	public static <R> DataResult<R> success(R v) { return new DataResult<>(v); }
	/**
	 * Discards the message, unlike DataFixerUpper, which keeps it for the error result.
	 */
	public static <R> DataResult<R> error(java.util.function.Supplier<String> message) { return new DataResult<>(null); }
	public Optional<R> result() { return Optional.ofNullable(value); }
}
