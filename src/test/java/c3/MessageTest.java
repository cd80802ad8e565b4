/*
 * Creates a new zx through dynamicMethod, calls its static setters and reads its private fields by
 * reflection to check what each call stored. Bytes come from anonymous LeafByteString instances
 * that equal only themselves, so two of them can be told apart in the list. It also checks that
 * the default instance is left untouched, that null input throws, and that builders and the parser
 * are tied to the default instance.
 */
package c3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;

public class MessageTest {

    /** The message's fields are private and nothing in the tree reads them, so the test looks. */
    private static Object field(zx message, String name) throws ReflectiveOperationException {
        // getDeclaredField sees zx's own fields only, private ones included, and setAccessible
        // allows reading them.
        Field field = zx.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(message);
    }

    private static ByteString bytes() {
        // equalsRange matches only the same object, so every call gives a byte string distinct
        // from the rest.
        return new LeafByteString() {
            @Override
            public boolean equalsRange(ByteString other, int offset, int length) {
                return other == this;
            }
        };
    }

    @Test
    public void settersFillTheMessageAndItsPresenceBits() throws ReflectiveOperationException {
        // The cast shows that dynamicMethod with 1 returns a new zx; later checks confirm it is
        // not the default instance.
        zx message = (zx) zx.getDefaultInstance().dynamicMethod(1, null, null);
        ByteString first = bytes();
        ByteString second = bytes();

        zx.w(message, 3);
        zx.y(message, first);
        zx.x(message, first);
        // A second x call appends to the list rather than replacing the first value.
        zx.x(message, second);

        assertEquals(2, field(message, "zzhf"));
        // Exactly the 4 and 1 bits, a value of 5, are set after these calls.
        assertEquals(4 | 1, field(message, "zzdl"));
        assertSame(first, field(message, "zzkq"));
        assertEquals(List.of(first, second), field(message, "zzln"));
        // The repeated field was copied before the first add; the shared empty list stays empty.
        assertEquals(0, ((List<?>) field(zx.getDefaultInstance(), "zzln")).size());
        // The default instance's bits stay 0, so the setters changed only the new message.
        assertEquals(0, field(zx.getDefaultInstance(), "zzdl"));

        try {
            // 0 is refused by w with a NullPointerException.
            zx.w(message, 0);
            fail("enum number 0 stands for null and should throw");
        } catch (NullPointerException expected) {
        }
        try {
            zx.y(message, null);
            fail("a null byte string should throw");
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void builderAndParserComeFromTheDefaultMessage() {
        zx.Builder builder = zx.newBuilder();
        // Each newBuilder call gives a new builder holding its own working copy, not the default
        // instance.
        assertNotSame(builder, zx.newBuilder());
        assertSame(zx.getDefaultInstance(), builder.defaultInstance);
        assertNotSame(zx.getDefaultInstance(), builder.instance);

        Object parser = zx.getDefaultInstance().dynamicMethod(5, null, null);
        // dynamicMethod with 5 returns one cached parser, bound to the default instance.
        assertSame(parser, zx.getDefaultInstance().dynamicMethod(5, null, null));
        assertSame(zx.getDefaultInstance(), ((GeneratedMessageLite.DefaultInstanceBasedParser<?>) parser).defaultInstance);
    }
}
