// Stand-in for Minecraft's ClientLevel: the client-side level; `new ClientLevel(seed)` makes an empty one.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public ClientLevel(long seed) { super(true, seed); }
}
