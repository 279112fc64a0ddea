package app.sort;

/**
 * A wheel-list sort mode: the low byte is the field (0 name, 1 item count, 2 time), bit 8 marks
 * descending order.
 */
public final class SortModes {
    public static int toFilterMode(int sortField, boolean ascending) {
        return ascending ? sortField : sortField | 256;
    }
}
