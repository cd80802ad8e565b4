package c3;

import java.util.Objects;

public final class zx extends uz0<zx, zx.a_2> implements e11 {
    private static volatile k11<zx> zzdz;
    private static final zx zzlo = new zx();
    private int zzdl;
    private c01<uy0> zzln = (c01<uy0>) (c01) p11.n;
    private uy0 zzkq = uy0.l;
    private int zzhg = 1;
    private int zzhf = 1;

    static {
        uz0.s(zx.class, zzlo);
    }

    // Stores the enum number zero-based and sets its presence bit.
    public static void w(zx message, int value) {
        if (value == 0) {
            throw null;
        }
        message.zzhf = value - 1;
        message.zzdl |= 4;
    }

    public static void x(zx message, uy0 value) {
        Objects.requireNonNull(value);
        if (!message.zzln.B()) {
            message.zzln = uz0.p(message.zzln);
        }
        message.zzln.add(value);
    }

    public static void y(zx message, uy0 value) {
        Objects.requireNonNull(value);
        message.zzdl |= 1;
        message.zzkq = value;
    }

    @Override
    public final Object q(int i, Object arg1, Object arg2) {
        switch (oy.a[i - 1]) {
            case 1:
                return new zx();
            case 2:
                return new zx.a_2(null);
            case 3:
                {
                    Object[] objects = {"", "", "", "", i70.a, "", p30.a};
                    return new o11(zzlo, "", objects);
                }
            case 4:
                return zzlo;
            case 5:
                {
                    k11 parser = zzdz;
                    if (parser == null) {
                        synchronized (zx.class) {
                            parser = zzdz;
                            if (parser == null) {
                                parser = new uz0.a_2<>(zzlo);
                                zzdz = parser;
                            }
                        }
                    }
                    return parser;
                }
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static zx A() {
        return zzlo;
    }

    public static zx.a_2 z() {
        return (zx.a_2) zzlo.t();
    }

    public static final class a_2 extends uz0.b_2<zx, zx.a_2> {
        public a_2(oy marker) {
            super(zx.A());
        }

        public a_2() {
            super(zx.A());
        }
    }
}
