package c3;

public abstract class zy0 extends uy0 {
    public abstract boolean I(uy0 other, int offset, int length);

    @Override
    public final int q() {
        return 0;
    }

    @Override
    public final boolean r() {
        return true;
    }
}
