// Stand-in for Minecraft's SimpleWeightedRandomList: values with weights, drawn by weight.
package net.minecraft.util.random;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.util.RandomSource;

public class SimpleWeightedRandomList<E> {
    private final Map<E, Integer> entries;
    private final int totalWeight;

    private SimpleWeightedRandomList(Map<E, Integer> entries) {
        this.entries = entries;
        this.totalWeight = entries.values().stream().mapToInt(Integer::intValue).sum();
    }

    public static <E> Builder<E> builder() {
        return new Builder<>();
    }

    public Optional<E> getRandomValue(RandomSource random) {
        if (totalWeight == 0) {
            return Optional.empty();
        }
        int roll = random.nextInt(totalWeight);
        for (Map.Entry<E, Integer> e : entries.entrySet()) {
            roll -= e.getValue();
            if (roll < 0) {
                return Optional.of(e.getKey());
            }
        }
        return Optional.empty();
    }

    public static class Builder<E> {
        private final Map<E, Integer> entries = new LinkedHashMap<>();

        public Builder<E> add(E value, int weight) {
            // Adding the same value twice sums its weights into one entry, unlike Minecraft, which
            // keeps each addition as its own entry.
            entries.merge(value, weight, Integer::sum);
            return this;
        }

        public SimpleWeightedRandomList<E> build() {
            return new SimpleWeightedRandomList<>(new LinkedHashMap<>(entries));
        }
    }
}
