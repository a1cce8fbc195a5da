/*
 * Runs a five-slot station with two timed processes and a ward. Filling turns a resin bucket,
 * which is returned as a cast iron bucket, plus one blaze rod into one unit of cosmic blood, up to
 * four units. Crafting spends one unit, one okita gem and one ere ingot to put an ere core in the
 * output slot. Once four units are stored and the block stands on a 3x3 cast iron platform,
 * RunicrowWardSystem pushes mobs and turns back projectiles at fixed tick intervals. Inventory and
 * counters persist in NBT, reach clients through block updates, and are exposed to the menu
 * through ContainerData.
 */
package net.obtalix.ravenborne.blockentity.custom;

import net.obtalix.ravenborne.blockentity.ModBlockEntities;
import net.obtalix.ravenborne.item.ModItems;
import net.obtalix.ravenborne.screen.custom.RunicrowMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.ItemStackHandler;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;

public class RunicrowBlockEntity extends BlockEntity implements GeoBlockEntity, MenuProvider {
    /**
     * Slot indices into the five-slot inventory: slots 0 and 1 feed filling, slots 2 and 3 feed
     * crafting, and slot 4 receives the crafted core.
     */
    private static final int RESIN_SLOT = 0;
    private static final int BLAZE_ROD_SLOT = 1;
    private static final int OKITA_GEM_SLOT = 2;
    private static final int ERE_SLOT = 3;
    private static final int OUTPUT_SLOT = 4;

    /**
     * Filling will not start at this amount, and the ward needs at least this amount to switch on.
     */
    private static final int MAX_COSMIC_BLOOD = 4;
    /**
     * Fill run length in ticks; 60 ticks is 3 seconds at 20 ticks per second.
     */
    private static final int FILL_ANIMATION_TIME = 60;
    /**
     * Craft run length in ticks, about 2.1 seconds at 20 ticks per second.
     */
    private static final int MAX_CRAFT_PROGRESS = 42;

    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    private int cosmicBloodAmount = 0;
    private int fillProgress = 0;
    private boolean filling = false;
    private int craftProgress = 0;
    private boolean crafting = false;

    private boolean wardActive = false;
    /**
     * Counts every server tick, active or not, and is saved, so the 5- and 2-tick ward cycles
     * carry on across a reload instead of restarting.
     */
    private int wardTick = 0;

    /**
     * Any slot change marks the entity dirty and pushes a block update, keeping clients in step
     * with the slots.
     */
    public final ItemStackHandler inventory = new ItemStackHandler(5) {
        @Override
        protected void onContentsChanged(int slot) {
            setChangedAndUpdate();
        }
    };

    /**
     * Exposes four ints to the menu: blood, fill progress, craft progress, and the ward flag as 1
     * or 0. set writes them back, and index 3 becomes true only for the value 1.
     */
    public final ContainerData data = new ContainerData() {
        @Override
        public int get(int index) {
            return switch (index) {
                case 0 -> cosmicBloodAmount;
                case 1 -> fillProgress;
                case 2 -> craftProgress;
                case 3 -> wardActive ? 1 : 0;
                default -> 0;
            };
        }

        @Override
        public void set(int index, int value) {
            switch (index) {
                case 0 -> cosmicBloodAmount = value;
                case 1 -> fillProgress = value;
                case 2 -> craftProgress = value;
                case 3 -> wardActive = value == 1;
            }
        }

        @Override
        public int getCount() {
            return 4;
        }
    };

    public RunicrowBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.RUNICROW_BE.get(), pos, state);
    }

    /**
     * Order matters: a unit finished by filling counts for starting a craft and for the ward check
     * on the same tick. Only tickWardSystem checks for a client level, so this must be called on
     * the server alone.
     */
    public static void serverTick(RunicrowBlockEntity blockEntity) {
        blockEntity.tryCreateCosmicBlood();
        blockEntity.tryCreateEreCore();
        blockEntity.tickWardSystem();
    }

    private void tryCreateCosmicBlood() {
        // During a run the inputs are checked only at the end; if the bucket or rod was taken out
        // during the 60 ticks, the run ends with nothing consumed and nothing gained.
        if (filling) {
            fillProgress++;

            if (fillProgress >= FILL_ANIMATION_TIME) {
                if (inventory.getStackInSlot(RESIN_SLOT).is(ModItems.RESIN_BUCKET.get())
                        && inventory.getStackInSlot(BLAZE_ROD_SLOT).is(Items.BLAZE_ROD)) {
                    inventory.setStackInSlot(RESIN_SLOT, new ItemStack(ModItems.CAST_IRON_BUCKET.get()));
                    inventory.extractItem(BLAZE_ROD_SLOT, 1, false);
                    cosmicBloodAmount++;
                }

                // The run resets whether or not it produced, so a new fill can start on the next
                // tick.
                fillProgress = 0;
                filling = false;
                setChangedAndUpdate();
            }

            return;
        }

        ItemStack resinStack = inventory.getStackInSlot(RESIN_SLOT);
        ItemStack blazeRodStack = inventory.getStackInSlot(BLAZE_ROD_SLOT);

        // The cap is checked only when a run starts, and only one run exists at a time: at 3 units
        // a run starts and yields 4, after which no further run begins.
        if (cosmicBloodAmount >= MAX_COSMIC_BLOOD) {
            return;
        }

        if (!resinStack.is(ModItems.RESIN_BUCKET.get())) {
            return;
        }

        if (!blazeRodStack.is(Items.BLAZE_ROD)) {
            return;
        }

        filling = true;
        fillProgress = 0;
        setChangedAndUpdate();
    }

    private void tryCreateEreCore() {
        if (crafting) {
            craftProgress++;

            // Blood is not checked again here; it was at least 1 when the run started, and only
            // this branch lowers it, so the decrement cannot go below 0.
            if (craftProgress >= MAX_CRAFT_PROGRESS) {
                if (inventory.getStackInSlot(OKITA_GEM_SLOT).is(ModItems.OKITA_GEM.get())
                        && inventory.getStackInSlot(ERE_SLOT).is(ModItems.ERE_INGOT.get())
                        && inventory.getStackInSlot(OUTPUT_SLOT).isEmpty()) {
                    inventory.extractItem(OKITA_GEM_SLOT, 1, false);
                    inventory.extractItem(ERE_SLOT, 1, false);
                    inventory.setStackInSlot(OUTPUT_SLOT, new ItemStack(ModItems.ERE_CORE.get()));
                    cosmicBloodAmount--;
                }

                craftProgress = 0;
                crafting = false;
                setChangedAndUpdate();
            }

            return;
        }

        ItemStack okitaGemStack = inventory.getStackInSlot(OKITA_GEM_SLOT);
        ItemStack ereStack = inventory.getStackInSlot(ERE_SLOT);
        ItemStack outputStack = inventory.getStackInSlot(OUTPUT_SLOT);

        if (cosmicBloodAmount <= 0) {
            return;
        }

        if (!okitaGemStack.is(ModItems.OKITA_GEM.get())) {
            return;
        }

        if (!ereStack.is(ModItems.ERE_INGOT.get())) {
            return;
        }

        // The core is written with setStackInSlot, which would replace anything already there, so
        // the output slot must be empty both now and when the run finishes.
        if (!outputStack.isEmpty()) {
            return;
        }

        crafting = true;
        craftProgress = 0;
        setChangedAndUpdate();
    }

    private void tickWardSystem() {
        if (level == null || level.isClientSide()) {
            return;
        }

        wardTick++;

        // The platform test reads nine blocks on every tick, so removing any of them switches the
        // ward off on the next tick.
        boolean shouldBeActive = cosmicBloodAmount >= MAX_COSMIC_BLOOD
                && RunicrowWardSystem.hasValidStonePlatform(level, worldPosition);

        // A block update is sent only when the flag changes, not on every tick.
        if (wardActive != shouldBeActive) {
            wardActive = shouldBeActive;
            setChangedAndUpdate();
        }

        // Mobs are pushed every 5th tick and projectiles every 2nd tick; on ticks such as 10 or 20
        // both run.
        if (wardActive && wardTick % 5 == 0) {
            RunicrowWardSystem.repelMobs(level, worldPosition);
        }

        if (wardActive && wardTick % 2 == 0) {
            RunicrowWardSystem.reflectProjectiles(level, worldPosition);
        }
    }

    public int getCosmicBloodAmount() {
        return cosmicBloodAmount;
    }

    public int getFillProgress() {
        return fillProgress;
    }

    public int getCraftProgress() {
        return craftProgress;
    }

    public int getMaxCosmicBlood() {
        return MAX_COSMIC_BLOOD;
    }

    public boolean isWardActive() {
        return wardActive;
    }

    private void setChangedAndUpdate() {
        setChanged();

        if (level != null && !level.isClientSide()) {
            level.sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), Block.UPDATE_ALL);
        }
    }

    /**
     * Copies the stacks into a temporary container so Containers.dropContents can spill them at
     * this block's position; level must be set when this is called.
     */
    public void drops() {
        SimpleContainer container = new SimpleContainer(inventory.getSlots());

        for (int i = 0; i < inventory.getSlots(); i++) {
            container.setItem(i, inventory.getStackInSlot(i));
        }

        Containers.dropContents(level, worldPosition, container);
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);

        tag.put("inventory", inventory.serializeNBT(registries));
        tag.putInt("cosmic_blood", cosmicBloodAmount);
        tag.putInt("fill_progress", fillProgress);
        tag.putBoolean("filling", filling);
        tag.putInt("craft_progress", craftProgress);
        tag.putBoolean("crafting", crafting);
        tag.putBoolean("ward_active", wardActive);
        tag.putInt("ward_tick", wardTick);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);

        // The inventory is restored only when the key is present; otherwise the current slot
        // contents stay as they are.
        if (tag.contains("inventory")) {
            inventory.deserializeNBT(registries, tag.getCompound("inventory"));
        }

        // Missing keys read as 0 or false, so a tag without them loads as empty and idle.
        this.cosmicBloodAmount = tag.getInt("cosmic_blood");
        this.fillProgress = tag.getInt("fill_progress");
        this.filling = tag.getBoolean("filling");
        this.craftProgress = tag.getInt("craft_progress");
        this.crafting = tag.getBoolean("crafting");
        this.wardActive = tag.getBoolean("ward_active");
        this.wardTick = tag.getInt("ward_tick");
    }

    @Override
    public Component getDisplayName() {
        return Component.translatable("block.ravenborne.runicrow");
    }

    @Nullable
    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory playerInventory, Player player) {
        // The menu receives this entity itself rather than a copy of its state.
        return new RunicrowMenu(containerId, playerInventory, this);
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // Clients receive the full saved state, including the inventory, with each block update.
        return saveWithoutMetadata(registries);
    }

    /**
     * No animation controllers are registered.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
