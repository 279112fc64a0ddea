/*
 * Runnable that saves a list's order through TurntableRepository.saveOrder: tagId 0 writes each
 * turntable's own order, and any other tagId writes that tag's order.
 */
package repository;

import java.util.List;

public final class SaveOrderTask implements Runnable {
    public final TurntableRepository repository;
    public final long tagId;
    public final List groups;

    public SaveOrderTask(TurntableRepository repository, long tagId, List groups) {
        this.repository = repository;
        this.tagId = tagId;
        this.groups = groups;
    }

    @Override
    public void run() {
        repository.saveOrder(tagId, groups);
    }
}
