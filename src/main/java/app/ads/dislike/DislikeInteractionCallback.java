/*
 * Receives dislike-dialog events: it was shown, it was cancelled, or an option was chosen by
 * position and value.
 */
package app.ads.dislike;

public interface DislikeInteractionCallback {
    void onCancel();

    void onSelected(int position, String value);

    void onShow();
}
