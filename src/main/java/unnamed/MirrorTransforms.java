/*
 * Builds the position transform for a chosen quadrant and mirror mode by looking both up in enum
 * maps that the static block fills once. applyTransform returns the quadrant transform alone for
 * NO_MIRROR. Otherwise it chains the quadrant transform with the mirror transform, so each
 * position goes through the quadrant step first.
 */
package unnamed;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.util.math.BlockPos;

public class MirrorTransforms {

    private static final Map<QuadrantDirection, BiFunction<BlockPos2, Dimensions, PosTransform>> DIRECTION_TRANSFORMS;
    private static final Map<MirrorMode, BiFunction<BlockPos2, Dimensions, PosTransform>> MIRROR_TRANSFORMS;

    static {
        DIRECTION_TRANSFORMS = new EnumMap<>(QuadrantDirection.class);
        MIRROR_TRANSFORMS = new EnumMap<>(MirrorMode.class);

        DIRECTION_TRANSFORMS.put(QuadrantDirection.POS_X_POS_Z, MirrorTransformFactory::createPosXPosZ);
        DIRECTION_TRANSFORMS.put(QuadrantDirection.POS_X_NEG_Z, MirrorTransformFactory::createPosXNegZ);
        DIRECTION_TRANSFORMS.put(QuadrantDirection.NEG_X_POS_Z, MirrorTransformFactory::createNegXPosZ);
        DIRECTION_TRANSFORMS.put(QuadrantDirection.NEG_X_NEG_Z, MirrorTransformFactory::createNegXNegZ);

        // applyTransform returns before it reads this entry; the transform here would return a new
        // BlockPos at the coordinates it is given.
        MIRROR_TRANSFORMS.put(MirrorMode.NO_MIRROR, (pos, size) -> BlockPos::new);
        MIRROR_TRANSFORMS.put(MirrorMode.MIRROR_X, MirrorTransformFactory::mirrorX);
        MIRROR_TRANSFORMS.put(MirrorMode.MIRROR_Y, MirrorTransformFactory::mirrorY);
        MIRROR_TRANSFORMS.put(MirrorMode.MIRROR_Z, MirrorTransformFactory::mirrorZ);
        MIRROR_TRANSFORMS.put(MirrorMode.MIRROR_X_Y, MirrorTransformFactory::mirrorXY);
        MIRROR_TRANSFORMS.put(MirrorMode.MIRROR_X_Z, MirrorTransformFactory::mirrorXZ);
        MIRROR_TRANSFORMS.put(MirrorMode.MIRROR_Y_Z, MirrorTransformFactory::mirrorYZ);
        MIRROR_TRANSFORMS.put(MirrorMode.MIRROR_X_Y_Z, MirrorTransformFactory::mirrorXYZ);
    }

    @NeverNull
    public static PosTransform applyTransform(@NeverNull BlockPos2 offset, @NeverNull Dimensions size, @NeverNull QuadrantDirection orient, @NeverNull MirrorMode mirror) {
        final PosTransform quadrant = DIRECTION_TRANSFORMS.get(orient).apply(offset, size);
        if (mirror == MirrorMode.NO_MIRROR) {
            return quadrant;
        }

        // The mirror transform is built from the same offset and size as the quadrant transform,
        // not from anything the quadrant step produces.
        final PosTransform flip = MIRROR_TRANSFORMS.get(mirror).apply(offset, size);
        return (x, y, z) -> {
            final BlockPos pos = quadrant.translate(x, y, z);
            // The values of func_177958_n, func_177956_o and func_177952_p on the quadrant result
            // go into flip as x, y and z, in that order.
            return flip.translate(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        };
    }
}
