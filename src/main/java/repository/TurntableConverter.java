package repository;

import app.ads.model.DislikeGroup;
import app.turntable.entity.TurntableDataEntity;

import com.google.gson.Gson;

/**
 * A stored row holds the turntable as JSON; id, order and the times live in their own columns.
 */
public final class TurntableConverter {
    public final Gson gson = new Gson();

    public DislikeGroup convert(TurntableDataEntity entity) {
        DislikeGroup group = gson.fromJson(entity.getJson(), DislikeGroup.class);
        if (group == null) {
            return null;
        }
        group.setDbId(entity.getDbId());
        group.setOrder(entity.getOrder());
        group.setCreatedAt(entity.getCreatedAt());
        group.setUpdateAt(entity.getUpdateAt());
        return group;
    }

    public TurntableDataEntity toEntity(DislikeGroup group) {
        return new TurntableDataEntity(group.getDbId(), gson.toJson(group), group.getCreatedAt(), group.getUpdateAt(), group.getOrder());
    }
}
