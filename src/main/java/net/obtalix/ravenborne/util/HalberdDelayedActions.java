/*
 * Runs server-side callbacks after a delay counted in server ticks. Callers add tasks with queue.
 * After each server tick, every task present at the start of that pass loses one tick and then
 * either runs or goes back to the end of the queue.
 */
package net.obtalix.ravenborne.util;

import java.util.ArrayDeque;
import java.util.Queue;

import net.minecraft.server.level.ServerLevel;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@EventBusSubscriber(modid = "ravenborne", bus = EventBusSubscriber.Bus.GAME)
public final class HalberdDelayedActions {

    private HalberdDelayedActions() {}

    private static final Queue<Task> TASKS = new ArrayDeque<>();

    public static void queue(ServerLevel level, int delayTicks, Runnable action) {
        // Negative delays become zero, and a delay of 0 or 1 runs on the next tick's pass.
        if (delayTicks < 0) delayTicks = 0;
        TASKS.add(new Task(level, delayTicks, action));
    }

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        if (TASKS.isEmpty()) return;

        // Fixing the count first means tasks requeued in this pass, or queued by a running action,
        // wait until the next tick.
        int size = TASKS.size();
        for (int i = 0; i < size; i++) {
            Task t = TASKS.poll();
            if (t == null) break;

            // A task whose level has no server is dropped without running.
            if (t.level.getServer() == null) continue;

            t.ticksLeft--;
            if (t.ticksLeft <= 0) {
                try {
                    t.action.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                TASKS.add(t);
            }
        }
    }

    private static final class Task {
        final ServerLevel level;
        int ticksLeft;
        final Runnable action;

        Task(ServerLevel level, int ticksLeft, Runnable action) {
            this.level = level;
            this.ticksLeft = ticksLeft;
            this.action = action;
        }
    }
}
