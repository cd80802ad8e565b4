package c3;

import java.util.Set;

public final class zy implements f41 {
    public final j41<Set<ky<n1.j_2.a_2>>> a;

    public zy(j41<Set<ky<n1.j_2.a_2>>> a) {
        this.a = a;
    }

    @Override
    public final Object get() {
        return new vy(a.get());
    }
}
