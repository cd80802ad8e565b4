package c3;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the protobuf-lite generated message base (GeneratedMessageLite). A message answers
 * q(number, arg1, arg2) for these numbers: 1 a new empty message, 2 a new builder, 3 the raw
 * message info, 4 the default message, 5 the parser, 6 the memoized is-initialized byte, 7 to
 * set it.
 */
public abstract class uz0<M extends uz0<M, B>, B extends uz0.b_2<M, B>> implements e11 {
    /** Default message of each registered message class. */
    static final Map<Class<?>, uz0<?, ?>> defaults = new ConcurrentHashMap<>();

    /** Registers the default message of a message class. */
    public static <T extends uz0<?, ?>> void s(Class<T> type, T defaultInstance) {
        defaults.put(type, defaultInstance);
    }

    /** A changeable copy of a repeated field. */
    public static <E> c01<E> p(c01<E> list) {
        return new p11<>(new ArrayList<>(list), true);
    }

    /** A new builder for this message's class. */
    public final Object t() {
        return q(2, null, null);
    }

    public abstract Object q(int number, Object arg1, Object arg2);

    /** Stand-in for the parser built on a default message (DefaultInstanceBasedParser). */
    public static class a_2<T extends uz0<T, ?>> implements k11<T> {
        public final T a;

        public a_2(T defaultInstance) {
            this.a = defaultInstance;
        }
    }

    /**
     * Stand-in for the message builder (GeneratedMessageLite.Builder): a is the default message,
     * b the new message being built.
     */
    public abstract static class b_2<M extends uz0<M, B>, B extends b_2<M, B>> implements e11 {
        public final M a;
        public M b;

        @SuppressWarnings("unchecked")
        protected b_2(M defaultInstance) {
            this.a = defaultInstance;
            this.b = (M) defaultInstance.q(1, null, null);
        }
    }
}
