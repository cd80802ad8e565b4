/*
 * Base for ByteString leaves: tree depth is fixed at 0 and each leaf counts as balanced.
 */
package c3;

public abstract class LeafByteString extends ByteString {
    public abstract boolean equalsRange(ByteString other, int offset, int length);

    @Override
    public final int getTreeDepth() {
        return 0;
    }

    @Override
    public final boolean isBalanced() {
        return true;
    }
}
