package c3;

/**
 * Stand-in for the protobuf-lite raw message info (RawMessageInfo): the default message, its
 * info string and objects, kept as given.
 */
public final class o11 {
    public final e11 a;
    public final String b;
    public final Object[] c;

    public o11(e11 defaultInstance, String info, Object[] objects) {
        this.a = defaultInstance;
        this.b = info;
        this.c = objects;
    }
}
