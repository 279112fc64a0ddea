/*
 * Lets a caller register a DislikeInteractionCallback and ask for the dislike dialog to be shown.
 */
package app.ads.dislike;

public interface DislikeDialogController {
    void setDislikeCallback(DislikeInteractionCallback callback);

    void showDislikeDialog();
}
