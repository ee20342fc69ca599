package unnamed;

import java.rmi.RemoteException;

/**
 * The program's side of the game connection: {@link #prepare()} runs before a client looks up the game's remotes.
 */
public interface GameConnection {
    void prepare() throws RemoteException;
}
