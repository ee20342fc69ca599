/*
 * Takes packets tagged with a GaType and exposes the session connection.
 */
package unnamed;

public interface SessionHandler extends Initializable {

	void handlePacket(@NeverNull Packet packet, @NeverNull GaType packetType);

	SessionConnection getConnection();
}
