// A Room-side marker interface under a renamed package; nothing calls members on it.
package dbsupport;

public interface DatabaseComponent {
}
