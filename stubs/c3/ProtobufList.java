package c3;

import java.util.List;

/**
 * Stand-in for the protobuf-lite repeated-field list (Internal.ProtobufList);
 * isModifiable() says whether the list may be changed.
 */
public interface ProtobufList<E> extends List<E> {
    boolean isModifiable();
}
