package i2;

/**
 * Stand-in for the Play-services RemoteCall: a(api) does the call for that client and gives its
 * result.
 */
public interface k_2 {
    Object a(h2.c_2 api);
}
