package c3;

/**
 * Stand-in for the protobuf-lite raw message info: the default message, its
 * info string and objects, kept as given.
 */
public final class RawMessageInfo {
    public final MessageLiteOrBuilder defaultInstance;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo(MessageLiteOrBuilder defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
