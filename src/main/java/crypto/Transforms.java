package crypto;

/**
 * Holds the transform interfaces.
 */
public final class Transforms {

    private Transforms() {
    }

    /** Rewrites a state; the input and output buffers are given for implementations that use them. */
    public interface Permutation {
        void permute(byte[] dataIn, byte[] dataOut);
    }
}
