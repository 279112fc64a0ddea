package base;

/**
 * Common root of the accessibility bases; they add nothing to it.
 */
public abstract class BaseComponent {
}
