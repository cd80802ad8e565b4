/*
 * Checks that FieldDescriptor equality and hash code depend on both the name and the properties
 * map. of(name) gives a descriptor with no properties, and toString lists only the property
 * values, inside brackets.
 */
package encoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;

public class FieldDescriptorTest {

    @Test
    public void equalityAndText() {
        Map<Class<?>, Object> properties = Collections.singletonMap(String.class, "tag");
        FieldDescriptor field = new FieldDescriptor("score", properties);

        assertEquals(new FieldDescriptor("score", Collections.singletonMap(String.class, "tag")), field);
        assertEquals(new FieldDescriptor("score", properties).hashCode(), field.hashCode());
        // of("score") has empty properties, as the "properties=[]" text shows, so it differs from
        // a "score" descriptor that carries a property.
        assertNotEquals(FieldDescriptor.of("score"), field);
        assertNotEquals(new FieldDescriptor("level", properties), field);
        assertEquals(FieldDescriptor.of("score"), FieldDescriptor.of("score"));

        // Only the map's value "tag" is printed, and the String.class key does not appear.
        assertEquals("FieldDescriptor{name=score, properties=[tag]}", field.toString());
        assertEquals("FieldDescriptor{name=level, properties=[]}", FieldDescriptor.of("level").toString());
    }
}
