/*
 * Protocol-buffer lite message with a repeated ByteString list, a single ByteString and two int
 * fields that start at 1, plus static setters. zzdl records which optional fields are set: y sets
 * bit 1 and w sets bit 4. dynamicMethod serves the runtime's requests, chosen by indexing oy.a
 * with i − 1: new instance, builder, message info, default instance, shared parser and
 * initialization status.
 */
package c3;

import java.util.Objects;

public final class zx extends GeneratedMessageLite<zx, zx.Builder> implements MessageLiteOrBuilder {
    private static volatile Parser<zx> zzdz;
    private static final zx zzlo = new zx();
    private int zzdl;
    private ProtobufList<ByteString> zzln = (ProtobufList<ByteString>) (ProtobufList) ProtobufArrayList.EMPTY_LIST;
    private ByteString zzkq = ByteString.EMPTY;
    private int zzhg = 1;
    private int zzhf = 1;

    static {
        GeneratedMessageLite.registerDefaultInstance(zx.class, zzlo);
    }

    // Stores the enum number zero-based and sets its presence bit.
    public static void w(zx message, int value) {
        // Zero is rejected before any field changes; throw null raises a NullPointerException.
        // Value 3 is stored as 2.
        if (value == 0) {
            throw null;
        }
        message.zzhf = value - 1;
        message.zzdl |= 4;
    }

    public static void x(zx message, ByteString value) {
        Objects.requireNonNull(value);
        // The list may be the shared empty list or frozen; a mutable copy is made before the first
        // add so those are never changed.
        if (!message.zzln.isModifiable()) {
            message.zzln = GeneratedMessageLite.mutableCopy(message.zzln);
        }
        message.zzln.add(value);
    }

    public static void y(zx message, ByteString value) {
        Objects.requireNonNull(value);
        message.zzdl |= 1;
        message.zzkq = value;
    }

    @Override
    public final Object dynamicMethod(int i, Object arg1, Object arg2) {
        switch (oy.a[i - 1]) {
            case 1:
                return new zx();
            case 2:
                return new zx.Builder(null);
            case 3:
                {
                    Object[] objects = {"", "", "", "", i70.a, "", p30.a};
                    return new RawMessageInfo(zzlo, "", objects);
                }
            case 4:
                return zzlo;
            case 5:
                {
                    Parser parser = zzdz;
                    if (parser == null) {
                        // Double-checked locking: the volatile field makes the parser built under
                        // the lock visible to other threads, and only one is created.
                        synchronized (zx.class) {
                            parser = zzdz;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(zzlo);
                                zzdz = parser;
                            }
                        }
                    }
                    return parser;
                }
            case 6:
                // Returns 1 for the initialization query, so the message always counts as
                // initialized.
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static zx getDefaultInstance() {
        return zzlo;
    }

    public static zx.Builder newBuilder() {
        return (zx.Builder) zzlo.createBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<zx, zx.Builder> {
        public Builder(oy marker) {
            super(zx.getDefaultInstance());
        }

        public Builder() {
            super(zx.getDefaultInstance());
        }
    }
}
