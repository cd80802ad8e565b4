package encoding;

/**
 * Marker type of FieldDescriptor's three-argument constructor; it has no members.
 */
final class FieldDescriptor$a {
    private FieldDescriptor$a() {
    }
}
