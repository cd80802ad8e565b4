package c3;

/**
 * Stand-in for the protobuf-lite byte string; EMPTY is the empty one.
 */
public abstract class ByteString {
    public static final ByteString EMPTY = new LeafByteString() {
        @Override
        public boolean equalsRange(ByteString other, int offset, int length) {
            return length == 0;
        }
    };

    public abstract int getTreeDepth();

    public abstract boolean isBalanced();
}
