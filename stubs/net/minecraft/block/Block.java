// Stand-in for the game's Block (the game is the host and is not part of this project).
package net.minecraft.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;

/**
 * A block with an id, a name and one state per meta value. Unknown ids get a block named "block_id".
 */
public class Block {
    private static final Map<Integer, Block> BY_ID = new HashMap<>();

    private final int id;
    private final String name;
    private final IBlockState[] states = new IBlockState[16];

    public Block(int id, String name) {
        this.id = id;
        this.name = name;
        for (int meta = 0; meta < states.length; meta++) {
            states[meta] = new State(this, meta);
        }
        BY_ID.put(id, this);
    }

    public static synchronized Block getBlockById(int id) {
        Blocks.field_150350_a.getId(); // registers the known blocks first
        Block block = BY_ID.get(id);
        return block != null ? block : new Block(id, "block_" + id);
    }

    /** getDefaultState */
    public IBlockState func_176223_P() {
        return states[0];
    }

    public IBlockState getStateFromMeta(int meta) {
        return states[meta & 15];
    }

    public int getId() {
        return id;
    }

    private static final class State implements IBlockState {
        private final Block block;
        private final int meta;

        private State(Block block, int meta) {
            this.block = block;
            this.meta = meta;
        }

        @Override
        public Block getBlock() {
            return block;
        }

        @Override
        public int getMeta() {
            return meta;
        }

        @Override
        public String toString() {
            return meta == 0 ? block.name : block.name + ":" + meta;
        }
    }
}
