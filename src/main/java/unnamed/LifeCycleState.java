package unnamed;

/**
 * State of a program
 */
public enum LifeCycleState {
	/**
	 * The program is declared.
	 */
	DECLARED, INITIALIZING, WORKING, CLEANING, FINISHED
}
