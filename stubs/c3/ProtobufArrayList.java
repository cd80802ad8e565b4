package c3;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the protobuf-lite array-backed repeated-field list; EMPTY_LIST is
 * the shared empty list, which may not be changed.
 */
public final class ProtobufArrayList<E> extends AbstractList<E> implements ProtobufList<E> {
    public static final ProtobufArrayList<Object> EMPTY_LIST =
            new ProtobufArrayList<>(new ArrayList<>(), false);

    private final List<E> items;
    private final boolean modifiable;

    public ProtobufArrayList(List<E> items, boolean modifiable) {
        this.items = items;
        this.modifiable = modifiable;
    }

    @Override
    public boolean isModifiable() {
        return modifiable;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    /**
     * Only insertion is supported: set and remove always throw here, unlike the library's
     * modifiable list.
     */
    @Override
    public void add(int index, E element) {
        if (!modifiable) {
            throw new UnsupportedOperationException();
        }
        items.add(index, element);
    }
}
