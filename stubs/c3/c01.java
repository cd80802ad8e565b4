package c3;

import java.util.List;

/**
 * Stand-in for the protobuf-lite repeated-field list (Internal.ProtobufList); B() says whether
 * the list may be changed.
 */
public interface c01<E> extends List<E> {
    boolean B();
}
