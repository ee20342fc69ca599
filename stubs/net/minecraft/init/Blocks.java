// Stand-in for the game's block list (the game is the host and is not part of this project).
package net.minecraft.init;

import net.minecraft.block.Block;

public final class Blocks {
    /** air */
    public static final Block field_150350_a = new Block(0, "air");
    public static final Block STONE = new Block(1, "stone");
    public static final Block GRASS = new Block(2, "grass");
    public static final Block DIRT = new Block(3, "dirt");
    public static final Block COBBLESTONE = new Block(4, "cobblestone");
    public static final Block PLANKS = new Block(5, "planks");
    public static final Block WOOL = new Block(35, "wool");

    private Blocks() {
    }
}
