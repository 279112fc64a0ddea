package repository;

import app.ads.model.DislikeGroup;

import java.util.List;

/**
 * Saves a turntable inside the caller's transaction and hands its new id out through outId[0].
 */
public final class RepositoryTask implements Runnable {
    public final TurntableRepository repository;
    public final DislikeGroup group;
    public final long[] outId;
    public final List<Long> tagIds;
    public final int kind;

    public RepositoryTask(TurntableRepository repository, DislikeGroup group, long[] outId, List<Long> tagIds, int kind) {
        this.repository = repository;
        this.group = group;
        this.outId = outId;
        this.tagIds = tagIds;
        this.kind = kind;
    }

    @Override
    public void run() {
        outId[0] = repository.saveTurntable(group, tagIds);
    }
}
