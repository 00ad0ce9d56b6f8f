// Stand-in for Minecraft's RegistryFriendlyByteBuf, for running this mod here: ints read in the order written.
package net.minecraft.network;

import java.util.ArrayDeque;
import java.util.Deque;

public class RegistryFriendlyByteBuf {
    private final Deque<Integer> ints = new ArrayDeque<>();

    public RegistryFriendlyByteBuf writeInt(int value) {
        ints.add(value);
        return this;
    }

    public int readInt() {
        // An empty buffer throws NoSuchElementException, unlike Netty's IndexOutOfBoundsException.
        return ints.remove();
    }
}
