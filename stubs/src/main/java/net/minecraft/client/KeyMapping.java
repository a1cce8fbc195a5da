// Stand-in for Minecraft's KeyMapping: a named key that counts its presses until consumed.
package net.minecraft.client;

public class KeyMapping {
    private final String name;
    private final String category;
    private boolean isDown;
    private int clickCount;

    /**
     * The key code is dropped here, while Minecraft binds the mapping to that key.
     */
    public KeyMapping(String name, int keyCode, String category) {
        this.name = name;
        this.category = category;
    }

    // A press (up to down) counts one click, as the game's key handler does.
    public void setDown(boolean down) {
        if (down && !isDown) clickCount++;
        isDown = down;
    }

    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }
}
