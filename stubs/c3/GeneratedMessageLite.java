package c3;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the protobuf-lite generated message base. A message answers
 * dynamicMethod(number, arg1, arg2), the number standing for the runtime's MethodToInvoke: 1 a new
 * empty message, 2 a new builder, 3 the raw message info, 4 the default message, 5 the parser,
 * 6 the memoized is-initialized byte, 7 to set it.
 */
public abstract class GeneratedMessageLite<M extends GeneratedMessageLite<M, B>,
        B extends GeneratedMessageLite.Builder<M, B>> implements MessageLiteOrBuilder {
    /** Default message of each registered message class. */
    static final Map<Class<?>, GeneratedMessageLite<?, ?>> defaultInstanceMap = new ConcurrentHashMap<>();

    /** Registers the default message of a message class. */
    public static <T extends GeneratedMessageLite<?, ?>> void registerDefaultInstance(Class<T> type,
            T defaultInstance) {
        defaultInstanceMap.put(type, defaultInstance);
    }

    /** A changeable copy of a repeated field. */
    public static <E> ProtobufList<E> mutableCopy(ProtobufList<E> list) {
        return new ProtobufArrayList<>(new ArrayList<>(list), true);
    }

    /** A new builder for this message's class. */
    public final Object createBuilder() {
        return dynamicMethod(2, null, null);
    }

    public abstract Object dynamicMethod(int number, Object arg1, Object arg2);

    /** Stand-in for the parser built on a default message. */
    public static class DefaultInstanceBasedParser<T extends GeneratedMessageLite<T, ?>>
            implements Parser<T> {
        public final T defaultInstance;

        public DefaultInstanceBasedParser(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }
    }

    /**
     * Stand-in for the message builder: defaultInstance is the default message, instance the new
     * message being built.
     */
    public abstract static class Builder<M extends GeneratedMessageLite<M, B>, B extends Builder<M, B>>
            implements MessageLiteOrBuilder {
        public final M defaultInstance;
        public M instance;

        @SuppressWarnings("unchecked")
        protected Builder(M defaultInstance) {
            this.defaultInstance = defaultInstance;
            this.instance = (M) defaultInstance.dynamicMethod(1, null, null);
        }
    }
}
