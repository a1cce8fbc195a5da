// Stand-in for FML's ParallelDispatchEvent: a setup event whose enqueued work runs after it is posted.
package net.neoforged.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public abstract class ParallelDispatchEvent extends Event implements IModBusEvent {
    private final List<Runnable> work = new ArrayList<>();

    /**
     * The returned future is never completed here, unlike FML, where it completes once the work
     * has run.
     */
    public CompletableFuture<Void> enqueueWork(Runnable runnable) {
        work.add(runnable);
        return new CompletableFuture<>();
    }

    // The host runs the enqueued work on its main thread once every listener has seen the event.
    public void runEnqueuedWork() {
        work.forEach(Runnable::run);
        work.clear();
    }
}
