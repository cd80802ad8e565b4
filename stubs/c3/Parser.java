package c3;

/**
 * Stand-in for the protobuf-lite message parser type.
 */
public interface Parser<T> {
}
