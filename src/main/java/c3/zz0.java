package c3;

public interface zz0 extends c01<Integer> {}
