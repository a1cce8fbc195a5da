// Stand-in for NeoForge's VariantBlockStateBuilder: a block state file with one variant per state.
package net.neoforged.neoforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.stream.Collectors;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class VariantBlockStateBuilder {
    private final Block owner;
    final Map<String, ConfiguredModel[]> variants = new LinkedHashMap<>();

    VariantBlockStateBuilder(Block owner) {
        this.owner = owner;
    }

    public VariantBlockStateBuilder forAllStates(Function<BlockState, ConfiguredModel[]> mapper) {
        for (BlockState state : owner.getStateDefinition().getPossibleStates()) {
            variants.put(props(state).entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining(",")), mapper.apply(state));
        }
        return this;
    }

    // The state's property names and values, sorted by name as the game writes a state ("" for a property it lacks).
    @SuppressWarnings({"unchecked", "rawtypes", "serial"})
    static Map<String, String> props(BlockState state) {
        Map<String, String> props = new TreeMap<>() {
            @Override
            public String get(Object key) {
                String value = super.get(key);
                return value == null ? "" : value;
            }
        };
        state.getValues().forEach((p, v) -> props.put(p.getName(), ((Property) p).getName((Comparable) v)));
        return props;
    }

    /**
     * There is no check that every state has a model; NeoForge's builder fails when some state is
     * left out.
     */
    JsonObject toJson() {
        JsonObject all = new JsonObject();
        variants.forEach((key, models) -> {
            JsonArray array = new JsonArray();
            for (ConfiguredModel m : models) {
                array.add(m.toJson());
            }
            all.add(key, models.length == 1 ? array.get(0) : array);
        });
        JsonObject json = new JsonObject();
        json.add("variants", all);
        return json;
    }
}
