// Compose runtime stand-in, compile-only: the Applier that compose/ops moves through the node tree.
package ui;

public interface Dialogs {
    void down(Object node);

    void up();
}
