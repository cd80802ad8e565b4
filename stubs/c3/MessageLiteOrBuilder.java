package c3;

/**
 * Stand-in for the protobuf-lite message-or-builder marker.
 */
public interface MessageLiteOrBuilder {
}
