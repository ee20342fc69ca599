package unnamed;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;

/**
 * The game's block states by {@code id << 4 | meta}, for the 256 block ids and 16 meta values of a .schematic.
 */
public class DefaultBlockStatesModule implements BlockStateSource {
    @NotNull
    private final IBlockState[] states = new IBlockState[256 << 4];

    @Override
    public void initialize() {
        for (int i = 0; i < states.length; i++) {
            states[i] = Block.getBlockById(i >> 4).getStateFromMeta(i & 15);
        }
    }

    @Override
    @NotNull
    public IBlockState[] getStates() {
        return states;
    }
}
