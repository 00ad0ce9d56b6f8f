// Stand-in for Minecraft's ProjectileUtil, for running this mod here: the nearest entity that a segment crosses.
package net.minecraft.world.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public final class ProjectileUtil {
    // of the entities in the area but the shooter that pass the filter, the one whose box the segment from..to
    // enters first, nearer than the square root of maxDistanceSqr; null when there is none
    public static EntityHitResult getEntityHitResult(Entity shooter, Vec3 from, Vec3 to, AABB area, Predicate<Entity> filter, double maxDistanceSqr) {
        Entity nearest = null;
        for (Entity entity : shooter.level().getEntitiesOfClass(Entity.class, area)) {
            Optional<Vec3> hit = entity.getBoundingBox().clip(from, to);
            if (entity != shooter && filter.test(entity) && hit.isPresent() && from.distanceToSqr(hit.get()) < maxDistanceSqr) {
                nearest = entity;
                maxDistanceSqr = from.distanceToSqr(hit.get());
            }
        }
        // The location is the entity's position here; Minecraft gives the hit point.
        return nearest == null ? null : new EntityHitResult(nearest);
    }
}
