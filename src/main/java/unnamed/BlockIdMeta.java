/*
 * Immutable pair of a block id in 0..255 and a meta value in 0..15, built from two ints or from a
 * string such as "35:14". Both constructors end with validate, so no instance exists outside those
 * ranges. Equality and hashing use both values.
 */
package unnamed;

public final class BlockIdMeta {

    private final int mBlockId;
    private final int mMeta;

    public BlockIdMeta(@NeverNull String id) {
        // Only the first two parts after splitting on ':' are read. A string without ':' fails at
        // ids[1], and a part that is not a number makes parseInt throw.
        String[] ids = id.split(":");
        this.mBlockId = Integer.parseInt(ids[0]);
        this.mMeta = Integer.parseInt(ids[1]);
        this.validate();
    }

    public BlockIdMeta(int blockId, int meta) {
        this.mBlockId = blockId;
        this.mMeta = meta;
        this.validate();
    }

    private void validate() {
        if (mBlockId < 0 || mBlockId > 255) {
            throw new IllegalArgumentException("blockID \"" + mBlockId + "\" out of bounds");
        }
        if (mMeta < 0 || mMeta > 15) {
            throw new IllegalArgumentException("meta \"" + mMeta + "\" out of bounds");
        }
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("IdMeta{");
        sb.append("mBlockId=").append(mBlockId);
        sb.append(", mMeta=").append(mMeta);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BlockIdMeta idMeta = (BlockIdMeta) o;
        return mBlockId == idMeta.mBlockId &&
                mMeta == idMeta.mMeta;
    }

    @Override
    public int hashCode() {
        // Meta fits in the low four bits, so valid pairs hash to distinct values from 0 to 4095;
        // 35:14 gives 560 | 14 = 574.
        return mBlockId << 4 | mMeta;
    }

    public int getBlockId() {
        return mBlockId;
    }

    public int getMeta() {
        return mMeta;
    }
}
