package event;

/**
 * Posted on the event bus when the app's theme changes; MainActivity recreates itself on it.
 */
public final class ThemeChangeEvent {
}
