/*
 * Wraps a StringBuilder seeded with the start text; append adds each part exactly as given, with
 * no separator, and returns the same builder for chaining.
 */
package app.text;

/**
 * Builds a file path from its parts.
 */
public class PathBuilder {
    private final StringBuilder path;

    private PathBuilder(String start) {
        path = new StringBuilder(start);
    }

    public static PathBuilder of(String start) {
        return new PathBuilder(start);
    }

    public PathBuilder append(String part) {
        path.append(part);
        return this;
    }

    @Override
    public String toString() {
        return path.toString();
    }
}
