/*
 * Pins FieldDescriptor's value rules: equality and hashCode follow the name and the annotations, a
 * later annotation of a type replaces the earlier one, and a built descriptor stays as it was when
 * its builder is used again.
 */
package encoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class FieldDescriptorTest {

    /**
     * Makes a Deprecated annotation by hand; as an anonymous class it keeps Object's identity
     * equals, so two calls never give equal annotations.
     */
    private static Deprecated deprecated(boolean forRemoval) {
        return new Deprecated() {
            @Override
            public Class<Deprecated> annotationType() {
                return Deprecated.class;
            }

            @Override
            public String since() {
                return "";
            }

            @Override
            public boolean forRemoval() {
                return forRemoval;
            }
        };
    }

    @Test
    public void descriptorsAreEqualOnlyWithSameNameAndAnnotations() {
        // The same instance goes into each builder so that the annotations compare equal.
        Deprecated annotation = deprecated(false);
        FieldDescriptor built = FieldDescriptor.builder("id").addAnnotation(annotation).build();

        assertEquals(built, FieldDescriptor.builder("id").addAnnotation(annotation).build());
        assertEquals(built.hashCode(), FieldDescriptor.builder("id").addAnnotation(annotation).build().hashCode());
        assertEquals(FieldDescriptor.of("id"), FieldDescriptor.builder("id").build());
        assertNotEquals(built, FieldDescriptor.of("id"));
        assertNotEquals(built, FieldDescriptor.builder("key").addAnnotation(annotation).build());
    }

    @Test
    public void secondAnnotationOfATypeReplacesTheFirst() {
        Deprecated second = deprecated(true);
        FieldDescriptor built = FieldDescriptor.builder("id").addAnnotation(deprecated(false)).addAnnotation(second).build();

        // assertSame checks identity, so the descriptor must hand back the second object itself.
        assertSame(second, built.getAnnotation(Deprecated.class));
        assertNull(built.getAnnotation(Override.class));
    }

    @Test
    public void builtDescriptorKeepsItsAnnotationsWhenTheBuilderGoesOn() {
        Deprecated first = deprecated(false);
        FieldDescriptor.Builder builder = FieldDescriptor.builder("id").addAnnotation(first);
        FieldDescriptor built = builder.build();

        // Had build() shared the builder's storage, this call would replace the annotation seen
        // through built.
        builder.addAnnotation(deprecated(true));

        assertSame(first, built.getAnnotation(Deprecated.class));
    }
}
