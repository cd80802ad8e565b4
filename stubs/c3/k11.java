package c3;

/**
 * Stand-in for the protobuf-lite message parser type (Parser).
 */
public interface k11<T> {
}
