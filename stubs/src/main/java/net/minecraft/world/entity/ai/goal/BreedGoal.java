// Stand-in for Minecraft's BreedGoal: an animal in love finds a nearby mate and, after a while beside it, they breed.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Animal;

public class BreedGoal extends Goal {
    protected final Animal animal;
    protected Animal partner;
    private int loveTime;

    public BreedGoal(Animal animal, double speedModifier) {
        this.animal = animal;
    }

    @Override
    public boolean canUse() {
        if (!animal.isInLove()) return false;
        partner = getFreePartner();
        return partner != null;
    }

    @Override
    public boolean canContinueToUse() { return partner.isAlive() && partner.isInLove() && loveTime < 60; }

    @Override
    public void stop() {
        partner = null;
        loveTime = 0;
    }

    // Pathfinding is not simulated: the pair breeds once within 3 blocks of each other.
    @Override
    public void tick() {
        if (++loveTime >= 60 && animal.distanceToSqr(partner) < 9.0) animal.spawnChildFromBreeding((ServerLevel) animal.level(), partner);
    }

    // The nearest animal of the same class within 8 blocks that this one can mate with.
    private Animal getFreePartner() {
        Animal found = null;
        for (Animal other : animal.level().getEntitiesOfClass(animal.getClass(), animal.getBoundingBox().inflate(8.0))) {
            if (animal.canMate(other) && (found == null || animal.distanceToSqr(other) < animal.distanceToSqr(found))) found = other;
        }
        return found;
    }
}
