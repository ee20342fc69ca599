package unnamed;

/**
 * Base of the {@link PosTransform PosTransforms}; keeps the coordinates of the offset and of the size.
 */
public abstract class AbstractPosTransform implements PosTransform {
	protected final int mBaseX;
	protected final int mBaseY;
	protected final int mBaseZ;
	protected final int mWidth;
	protected final int mHeight;
	protected final int mDepth;
	
	public AbstractPosTransform(@NeverNull BlockPos2 offset, @NeverNull Dimensions size) {
		mBaseX = offset.getX();
		mBaseY = offset.getY();
		mBaseZ = offset.getZ();
		mWidth = size.getWidth();
		mHeight = size.getHeight();
		mDepth = size.getDepth();
	}
}
