/*
 * Client side of remote placement. initialize() looks up the remote placer by its registry name.
 * placeAndNotify() calls place() on it while a background thread polls getProgress() every 500 ms
 * and updates a ProgressWindow. The volatile placing and failed flags are shared between the
 * caller thread and the polling thread. placing stops the polling loop, and failed chooses the
 * final message.
 */
package unnamed;

import java.io.File;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;

public class StructurePlacerClient implements RemoteStructurePlacer {
	private PlaceStructureRemote placer;
	/**
	 * Set to true before the poll thread starts, so its loop runs at least once.
	 */
	private volatile boolean placing = false;
	private volatile boolean failed = false;

	/**
	 * Example result: "x: 1, y: 64, z: -3, rot: <dir uid>, <mirror uid>, placeAir". The placeAir
	 * part is added only when the flag is true.
	 */
	private static String describe(@NotNull BlockPos2 pos, @NotNull QuadrantDirection dir, @NotNull MirrorMode mirror, boolean placeAir) {
		StringBuilder builder = new StringBuilder();
		builder.append("x: ").append(pos.getX());
		builder.append(", y: ").append(pos.getY());
		builder.append(", z: ").append(pos.getZ());
		builder.append(", rot: ").append(dir.getUidValue());
		builder.append(", ").append(mirror.getUidValue());
		if (placeAir) {
			builder.append(", placeAir");
		}
		return builder.toString();
	}

	public StructurePlacerClient() {
	}

	@Override
	public void initialize() {
		try {
			// Prepared before the lookup. A lookup failure is logged and rethrown as an unchecked exception.
			Services2.getGameConnection().prepare();
			placer = (PlaceStructureRemote) Services2.getRegistry().lookup(PlaceStructureRemote.PLACE_NAME);
		} catch (RemoteException | NotBoundException e) {
			Services2.getLogger().log(e);
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void placeAndNotify(@NotNull File file, @NotNull BlockPos2 center, @NotNull QuadrantDirection dir,
							   @NotNull MirrorMode mirror, boolean placeAir, @NotNull String nickname) throws StructureException {
		placing = true;
		failed = false;
		showProgressWindow();
		try {
			final Pair<PlaceTimings, File> result = placer.place(file, center, dir, mirror, placeAir);
			System.out.println("backup file: " + result.getSecond());
			placing = false;
			PlacementReporter.report(result.getFirst(), nickname, describe(center, dir, mirror, placeAir));
		} catch (StructureException | RemoteException e) {
			failed = true;
			placing = false;
			Services2.getLogger().log(e);
			// A RemoteException is wrapped in a StructureException, so callers only handle
			// StructureException.
			throw e instanceof StructureException ? (StructureException) e : new StructureException(ErrorType.PROGRAMMING_ERROR, "place " + file, e);
		} finally {
			// Clearing placing in every case ends the poll loop, which then disposes the window.
			placing = false;
		}
	}

	private void showProgressWindow() {
		new Thread(() -> {
			final ProgressWindow window = new ProgressWindow();
			try {
				PlaceProgressView progress = fetchProgress();
				// Each pass shows the progress fetched before it, sleeps 500 ms, then fetches
				// again. The progress fetched after placing turns false is never shown.
				while (placing) {
					window.update(progress);
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					progress = fetchProgress();
				}
				if (failed) {
					System.out.println("error occurred!");
				} else {
					System.out.println("placed structure successfully!");
				}
			} finally {
				window.dispose();
			}
		}).start();
	}

	@NotNull
	private PlaceProgressView fetchProgress() {
		try {
			return placer.getProgress();
		} catch (RemoteException e) {
			// Setting failed and placing stops any running poll loop before the
			// IllegalArgumentException leaves this thread.
			Services2.getLogger().log(e);
			failed = true;
			placing = false;
			throw new IllegalArgumentException();
		}
	}
}
