package unnamed;

import de.maggicraft.ism.ISMMain;

import net.minecraft.block.state.IBlockState;

/**
 * Holds the {@link IBlockState IBlockStates} after translation by a {@link StateTranslator}; the two lookup indices are
 * packed as {@code first << 4 | second}.
 */
public class BlockStateArray implements BlockStateGrid {
	public static final BlockStateArray EMPTY = new BlockStateArray(0);

	@NeverNull
	private final IBlockState[] mStates;

	public BlockStateArray(int size) {
		mStates = new IBlockState[size];
	}

	public BlockStateArray(@NeverNull StateTranslator translator) {
		IBlockState[] rawStates = ISMMain.getStateSource().getStates();
		mStates = new IBlockState[rawStates.length];
		for (int i = 0; i < rawStates.length; i++) {
			mStates[i] = translator.translate(rawStates[i]);
		}
	}

	@Override
	@NeverNull
	public IBlockState getState(final int blockId, final int meta) {
		return mStates[blockId << 4 | meta];
	}
}
