/*
 * Marker interface with no methods; implementing it adds no behaviour.
 */
package ads.install;

public interface InstallDialogListener {
}
