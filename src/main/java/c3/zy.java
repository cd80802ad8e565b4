package c3;

import java.util.Set;

public final class zy implements Factory {
    public final Provider<Set<ky<n1.j_2.a_2>>> a;

    public zy(Provider<Set<ky<n1.j_2.a_2>>> a) {
        this.a = a;
    }

    @Override
    public final Object get() {
        return new vy(a.get());
    }
}
