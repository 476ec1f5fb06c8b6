// Stand-in for the application server's remoting worker threads, whose names carry the
// calling client's address in brackets: OpenEJB's ejbd service, with the address appended to
// the serving thread's name while a connection is served.
package remoting;

import java.io.IOException;
import java.net.Socket;

import org.apache.openejb.server.ServiceException;
import org.apache.openejb.server.ejbd.EjbServer;

public class ClientAddressEjbServer extends EjbServer {

    @Override
    public void service(Socket socket) throws ServiceException, IOException {
        Thread thread = Thread.currentThread();
        String name = thread.getName();
        thread.setName(name + "[" + socket.getInetAddress().getHostAddress() + "]");
        try {
            super.service(socket);
        } finally {
            thread.setName(name);
        }
    }
}
