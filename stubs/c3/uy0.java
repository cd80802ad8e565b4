package c3;

/**
 * Stand-in for the protobuf-lite byte string (ByteString); l is the empty one. q() is the tree
 * depth and r() whether the string is balanced.
 */
public abstract class uy0 {
    public static final uy0 l = new zy0() {
        @Override
        public boolean I(uy0 other, int offset, int length) {
            return length == 0;
        }
    };

    public abstract int q();

    public abstract boolean r();
}
