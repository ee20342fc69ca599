package unnamed;

import java.rmi.RemoteException;

/**
 * The desktop program's side of the game connection: the game connects through it, and the program's clients
 * {@link #prepare()} before they look up the game's remotes.
 */
public class LoaderStubImpl implements LoaderStub, GameConnection {
    private volatile boolean connected;

    @Override
    public void connect() {
        connected = true;
    }

    /**
     * @throws RemoteException while the game has not connected
     */
    @Override
    public void prepare() throws RemoteException {
        if (!connected) {
            throw new RemoteException("the game is not connected");
        }
    }
}
