package app.encoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class FieldDescriptorTest {

    @Test
    public void carriesItsAnnotations() throws Exception {
        Test property = getClass().getMethod("carriesItsAnnotations").getAnnotation(Test.class);
        FieldDescriptor field = FieldDescriptor.builder("level").addAnnotation(property).build();
        assertSame(property, field.getAnnotation(Test.class));
        assertNull(field.getAnnotation(Deprecated.class));

        assertEquals(FieldDescriptor.of("level"), FieldDescriptor.builder("level").build());
        assertNotEquals(FieldDescriptor.of("level"), field);
        assertNull(FieldDescriptor.of("level").getAnnotation(Test.class));
    }
}
