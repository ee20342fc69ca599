/*
 * Static factories that build one PosTransform per quadrant or mirror case from an offset and a
 * size; MirrorTransforms stores them as method references in its lookup maps. Each method hands
 * offset and size straight to its transform class, except createPosXPosZ, which shifts the offset
 * first.
 */
package unnamed;

public final class MirrorTransformFactory {
	public static PosTransform createPosXPosZ(@NeverNull BlockPos2 offset, @NeverNull Dimensions size) {
		// The offset moves back along Z by the width. For example, offset (10, 64, 20) with width
		// 5 becomes (10, 64, 15), and X and Y stay as given.
		return new PosXPosZTransform(new BlockPos2Impl(offset.getX(), offset.getY(), offset.getZ() - size.getWidth()), size);
	}

	public static PosTransform createIdentity(@NeverNull BlockPos2 offset, @NeverNull Dimensions size) {
		return new IdentityTransform(offset, size);
	}

	public static PosTransform createPosXNegZ(@NeverNull BlockPos2 offset, @NeverNull Dimensions size) {
		return new PosXNegZTransform(offset, size);
	}

	public static PosTransform createNegXPosZ(@NeverNull BlockPos2 offset, @NeverNull Dimensions size) {
		return new NegXPosZTransform(offset, size);
	}

	public static PosTransform createNegXNegZ(@NeverNull BlockPos2 offset, @NeverNull Dimensions size) {
		return new NegXNegZTransform(offset, size);
	}

	public static PosTransform mirrorX(@NeverNull BlockPos2 offset, @NeverNull Dimensions size) {
		return new MirrorXTransform(offset, size);
	}

	public static PosTransform mirrorY(@NeverNull BlockPos2 offset, @NeverNull Dimensions size) {
		return new MirrorYTransform(offset, size);
	}

	public static PosTransform mirrorZ(@NeverNull BlockPos2 offset, @NeverNull Dimensions size) {
		return new MirrorZTransform(offset, size);
	}

	public static PosTransform mirrorXY(@NeverNull BlockPos2 offset, @NeverNull Dimensions size) {
		return new MirrorXYTransform(offset, size);
	}

	public static PosTransform mirrorXZ(@NeverNull BlockPos2 offset, @NeverNull Dimensions size) {
		return new MirrorXZTransform(offset, size);
	}

	public static PosTransform mirrorYZ(@NeverNull BlockPos2 offset, @NeverNull Dimensions size) {
		return new MirrorYZTransform(offset, size);
	}

	public static PosTransform mirrorXYZ(@NeverNull BlockPos2 offset, @NeverNull Dimensions size) {
		return new MirrorXYZTransform(offset, size);
	}

	/**
	 * Private, so no instance can be created from outside the class.
	 */
	private MirrorTransformFactory() {

	}
}
