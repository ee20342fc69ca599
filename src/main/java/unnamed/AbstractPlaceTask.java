/*
 * Runs one structure placement at a time and reports its progress while it runs. place() starts
 * two threads. One reads the structure, picks the PlaceMode and prepares placement data. The other
 * clears a placed bounding box and creates the backup. Once both have finished, place() runs
 * either the compact steps or the extended steps, and the extended steps update lights and chunks
 * on two more threads. Worker threads and getProgress() share the states set, the counters and the
 * error field. resetState() and cleanUp() always run after each call, so the instance can be
 * reused.
 */
package unnamed;

import java.io.File;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;

public abstract class AbstractPlaceTask implements PlaceStructureRemote {
	/**
	 * One permit. A second concurrent place() call fails at tryAcquire instead of blocking.
	 */
	private final Semaphore runLock = new Semaphore(1);
	/**
	 * Set by any worker thread that throws and checked after each latch. If two threads fail, the
	 * value written last is kept.
	 */
	protected Exception error = null;
	/**
	 * The max and current counters are filled in by subclass steps. getProgress() reads them from
	 * other threads, and resetState() sets them back to zero.
	 */
	protected int maxBlocks = 0;
	protected int maxLights = 0;
	protected int maxChunks = 0;
	protected int maxEntities = 0;
	protected int currentBlocks = 0;
	protected int currentLights = 0;
	protected int currentChunks = 0;
	protected int currentEntities = 0;
	/**
	 * A CopyOnWriteArraySet, so that worker threads can add and remove steps while getProgress()
	 * copies the set from another thread.
	 */
	@NotNull
	private Set<PlaceState> states = new CopyOnWriteArraySet<>();
	/**
	 * Replaced by createBackup() on the backup thread and handed back in the result pair.
	 */
	@NotNull
	private File backupFile = new File(".");
	@NotNull
	private Stopwatch stopwatch = new Stopwatch();
	@NotNull
	private PlaceMode placeMode = PlaceMode.NOT_DETERMINED;

	public AbstractPlaceTask() {
	}

	@Override
	@NotNull
	public final Pair<PlaceTimings, File> place(@NotNull File file, @NotNull BlockPos2 center, @NotNull QuadrantDirection angle, @NotNull MirrorMode mode, boolean placeAir)
			throws StructureException {
		// Fails at once with IllegalStateException when another placement holds the permit.
		if (!runLock.tryAcquire())
			throw new IllegalStateException();
		try {
			stopwatch.start();
			// Count of two, one for the reading thread and one for the backup thread. Each counts
			// down in its finally block, so the await returns even when a thread throws.
			CountDownLatch latch = new CountDownLatch(2);
			startReadingThread(latch, file, center, angle, mode);
			startBackupThread(latch);
			awaitLatch(latch);
			// placeMode was set on the reading thread by determineMode(). If it is still
			// NOT_DETERMINED, neither branch runs and the throw below is reached.
			if (placeMode == PlaceMode.PLACE_COMPACT) {
				PlaceTimings timings = placeCompact(placeAir);
				states.add(PlaceState.FINISHED);
				// The pair takes backupFile before the finally block resets the field to ".".
				return new Pair<>(timings, backupFile);
			} else if (placeMode == PlaceMode.PLACE_EXTENDED) {
				PlaceTimings timings = placeExtended(placeAir);
				states.add(PlaceState.FINISHED);
				return new Pair<>(timings, backupFile);
			}
			throw new IllegalStateException();
		} finally {
			// The reset runs right after return, so getProgress() no longer shows the FINISHED
			// state added above.
			try {
				resetState();
				cleanUp();
			} finally {
				// In an inner finally, so the permit is released even when resetState() or
				// cleanUp() throws.
				runLock.release();
			}
		}
	}

	private void startReadingThread(@NotNull CountDownLatch latch, @NotNull File file, @NotNull BlockPos2 center, @NotNull QuadrantDirection angle, @NotNull MirrorMode mode) {
		new Thread(() -> {
			try {
				states.add(PlaceState.READING_STRUCTURE);
				// The dimensions that readStructure returns are passed to placeStructureData, so
				// the subclass must have read the file before determineMode is called.
				Dimensions dim = readStructure(file);
				placeMode = determineMode();
				placeStructureData(center, dim, angle, mode);
				states.remove(PlaceState.READING_STRUCTURE);
			} catch (Exception e) {
				error = e;
			} finally {
				latch.countDown();
			}
		}).start();
	}

	private void startBackupThread(@NotNull CountDownLatch latch) {
		new Thread(() -> {
			try {
				// An existing placed bounding box is cleared before createBackup() runs.
				if (Services.getBoundingBoxControl().getModel() == BoundingBoxState.PLACED) {
					states.add(PlaceState.REMOVING_BOUNDING_BOX);
					Services.getBoundingBoxControl().clearBox();
					states.remove(PlaceState.REMOVING_BOUNDING_BOX);
				}
				states.add(PlaceState.CREATING_BACKUP);
				backupFile = createBackup();
				states.remove(PlaceState.CREATING_BACKUP);
			} catch (Exception e) {
				error = e;
			} finally {
				latch.countDown();
			}
		}).start();
	}

	/**
	 * Turns a worker failure or an interrupt into a StructureException with the cause attached.
	 */
	private void awaitLatch(@NotNull CountDownLatch latch) throws StructureException {
		try {
			latch.await();
			if (error != null) {
				throw new StructureException(ErrorType.PROGRAMMING_ERROR, "thrown by thread", error);
			}
		} catch (InterruptedException e) {
			throw new StructureException(ErrorType.PROGRAMMING_ERROR, "awaitingInitialization", e);
		}
	}

	@NotNull
	protected abstract Dimensions readStructure(@NotNull File file) throws StructureException;

	@NotNull
	protected abstract PlaceMode determineMode();

	protected abstract void placeStructureData(@NotNull BlockPos2 center, @NotNull Dimensions dim, @NotNull QuadrantDirection angle, @NotNull MirrorMode mode);

	@NotNull
	protected abstract File createBackup();

	@NotNull
	private PlaceTimings placeCompact(boolean placeAir) {
		// Compact order is blocks, then entities, then finishEntities(). Lights and chunks are
		// reported as zero time and zero count.
		Stopwatch blocksTimer = new Stopwatch().start();
		states.add(PlaceState.PLACING_BLOCKS);
		placeBlocks(placeAir);
		states.remove(PlaceState.PLACING_BLOCKS);
		blocksTimer.stop();
		Stopwatch entityTimer = new Stopwatch().start();
		states.add(PlaceState.ADDING_ENTITIES);
		addEntities();
		states.remove(PlaceState.ADDING_ENTITIES);
		entityTimer.stop();
		finishEntities();
		stopwatch.stop();
		return new TrackedPlaceTimings(stopwatch.getElapsed(), blocksTimer.getElapsed(), 0, 0, entityTimer.getElapsed(), currentBlocks, 0, 0, currentEntities);
	}

	@NotNull
	private PlaceTimings placeExtended(boolean placeAir) throws StructureException {
		Stopwatch blocksTimer = new Stopwatch().start();
		states.add(PlaceState.PLACING_BLOCKS);
		placeBlockEntities(placeAir);
		states.remove(PlaceState.PLACING_BLOCKS);
		blocksTimer.stop();
		// After the blocks step, lights and chunks run in parallel on two threads, each counting
		// down once. Entities wait until both are done.
		CountDownLatch latch = new CountDownLatch(2);
		Stopwatch lightsTimer = new Stopwatch();
		new Thread(() -> {
			try {
				lightsTimer.start();
				states.add(PlaceState.UPDATING_LIGHTS);
				updateLights();
				states.remove(PlaceState.UPDATING_LIGHTS);
				lightsTimer.stop();
			} catch (Exception e) {
				error = e;
			} finally {
				latch.countDown();
			}
		}).start();
		Stopwatch chunkTimer = new Stopwatch();
		new Thread(() -> {
			try {
				chunkTimer.start();
				states.add(PlaceState.UPDATING_CHUNKS);
				updateChunks();
				states.remove(PlaceState.UPDATING_CHUNKS);
				chunkTimer.stop();
			} catch (Exception e) {
				error = e;
			} finally {
				latch.countDown();
			}
		}).start();
		try {
			// wait for the lights and chunks threads
			latch.await();
			if (error != null) {
				throw new StructureException(ErrorType.PROGRAMMING_ERROR, "thrown by thread", error);
			}
		} catch (InterruptedException e) {
			throw new StructureException(ErrorType.PROGRAMMING_ERROR, "awaitLightsChunks", e);
		}
		Stopwatch entityTimer = new Stopwatch().start();
		states.add(PlaceState.ADDING_ENTITIES);
		addEntities();
		states.remove(PlaceState.ADDING_ENTITIES);
		entityTimer.stop();
		finishEntities();
		stopwatch.stop();
		return new TrackedPlaceTimings(stopwatch.getElapsed(), blocksTimer.getElapsed(), lightsTimer.getElapsed(), chunkTimer.getElapsed(), entityTimer.getElapsed(), currentBlocks, currentLights, currentChunks, currentEntities);
	}

	protected abstract void placeBlocks(boolean placeAir);

	protected abstract void placeBlockEntities(boolean placeAir);

	protected abstract void updateLights();

	protected abstract void updateChunks();

	protected abstract void addEntities();

	protected abstract void finishEntities();

	/**
	 * Puts every shared field back to its initial value, with a fresh empty state set and
	 * stopwatch, so the next place() starts clean.
	 */
	private void resetState() {
		error = null;
		maxBlocks = 0;
		maxLights = 0;
		maxChunks = 0;
		currentBlocks = 0;
		currentLights = 0;
		currentChunks = 0;
		maxEntities = 0;
		currentEntities = 0;
		states = new CopyOnWriteArraySet<>();
		backupFile = new File(".");
		stopwatch = new Stopwatch();
		placeMode = PlaceMode.NOT_DETERMINED;
	}

	protected abstract void cleanUp();

	@Override
	@NotNull
	public final PlaceProgressView getProgress() {
		// Copies the current states and counters into an immutable snapshot on each call.
		return new PlaceProgress(states, maxBlocks, maxLights, maxChunks, maxEntities, currentBlocks, currentLights, currentChunks, currentEntities);
	}

	@Override
	@NotNull
	public final PlaceMode getPlaceMode() {
		return placeMode;
	}
}
