/*
 * Runnable that deletes one turntable through TurntableRepository.deleteTurntable, which removes
 * the row and its tag links in one write transaction; run makes this call whatever value kind
 * holds.
 */
package common;

import app.ads.model.DislikeGroup;

import repository.TurntableRepository;

/**
 * Kind 3 deletes the turntable and its tag links.
 */
public final class LambdaRunnable implements Runnable {
    public final TurntableRepository repository;
    public final int kind;
    public final DislikeGroup group;

    public LambdaRunnable(TurntableRepository repository, int kind, DislikeGroup group) {
        this.repository = repository;
        this.kind = kind;
        this.group = group;
    }

    @Override
    public void run() {
        repository.deleteTurntable(group);
    }
}
