/*
 * Describes a named field and the annotations attached to it, keyed by annotation type, for use as
 * the field key in structured encoding. A descriptor is made either bare through of or through a
 * Builder that collects annotations and freezes a copy on build. Equality and hashing depend on
 * both the name and the annotation map, so two descriptors with the same name but different
 * annotations differ.
 */
package encoding;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FieldDescriptor {

    private final String name;
    /**
     * Maps annotation type to annotation; empty for descriptors made through of.
     */
    private final Map properties;


    private FieldDescriptor(String name, Map properties) {
        super();
        this.name = name;
        this.properties = properties;
    }

    public static Builder builder(String name) {
        return new Builder(name);
    }

    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    public String getName() {
        return name;
    }
    public Annotation getAnnotation(Class annotationType) {
        // Returns null when no annotation of that type was added; the cast holds because
        // addAnnotation is the only way values enter the map.
        return (Annotation) properties.get(annotationType);
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o instanceof FieldDescriptor) {
            FieldDescriptor that = (FieldDescriptor) o;
            return name.equals(that.name) && properties.equals(that.properties);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + properties.hashCode();
    }

    @Override
    public String toString() {
        return "FieldDescriptor{name=" + name + ", properties=" + properties.values() + "}";
    }

    public static final class Builder {

        private final String name;
        private Map annotations = null;


        Builder(String name) {
            super();
            this.name = name;
        }

        public FieldDescriptor build() {
            return new FieldDescriptor(
                    name,
                    annotations == null ? Collections.emptyMap() : Collections.unmodifiableMap(new HashMap(annotations)));
        }

        public Builder addAnnotation(Annotation annotation) {
            if (annotations == null)
                annotations = new HashMap();

            // Because the key is the annotation type, adding a second annotation of the same type
            // replaces the first.
            this.annotations.put(annotation.annotationType(), annotation);
            return this;
        }
    }
}
