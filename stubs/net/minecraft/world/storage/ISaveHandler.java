// Stand-in for the game's ISaveHandler (the game is the host and is not part of this project).
package net.minecraft.world.storage;

import java.io.File;

public interface ISaveHandler {
    /** getWorldDirectory */
    File func_75765_b();
}
