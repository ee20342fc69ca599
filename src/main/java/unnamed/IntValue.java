/*
 * Mutable holder for one int. setValue returns this so calls can be chained.
 */
package unnamed;

public class IntValue {
	private int value;

	public int getValue() {
		return value;
	}

	public IntValue setValue(int value) {
		this.value = value;
		return this;
	}
}
