/*
 * Starts an embedded EJB container with remotable access turned on and redirects System.out into a
 * buffer. It then runs Client.main and makes one extra local lookup and call. The finally block
 * restores the console and closes the container, even when a call fails. The captured text must
 * then hold the client's three results and its server info. It must also hold Before and After
 * lines for calculate(1, 1, 1.0, 1.0) tagged with the loopback address.
 */
package org.jboss.tutorial.stateless.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Properties;
import java.util.regex.Pattern;

import javax.ejb.embeddable.EJBContainer;
import javax.naming.Context;
import javax.naming.InitialContext;

import org.junit.Test;

import trail.slsb.RemoteCalculator;

public class ClientTest {

    @Test
    public void clientPrintsTheBeanResultsOverRemoteJndi() throws Exception {
        Properties properties = new Properties();
        properties.setProperty("openejb.embedded.remotable", "true");
        properties.setProperty("ejbd.disabled", "true");
        EJBContainer container = EJBContainer.createEJBContainer(properties);
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush pushes each println into the buffer before the text is read.
        System.setOut(new PrintStream(printed, true));
        try {
            Client.main(new String[0]);
            // A local call, on a thread whose name holds no client address.
            properties.setProperty(Context.INITIAL_CONTEXT_FACTORY, "org.apache.openejb.core.LocalInitialContextFactory");
            Object local = new InitialContext(properties).lookup("EJB3Trail/RemoteCalculator");
            // The growth rate is 1/100, so the single year gives (0 + 1) * 1.01 = 1.01.
            assertEquals(1.01, ((RemoteCalculator) local).calculate(1, 1, 1, 1), 1e-9);
        } finally {
            System.setOut(out);
            container.close();
        }
        String text = printed.toString();
        assertTrue(text, text.contains("[Client] calculate(1,1,1,1) = 1.01\n"));
        assertTrue(text, text.contains("[Client] calculate(2,2,2,2) = 2.04\n"));
        assertTrue(text, text.contains("[Client] calculate(3,3,3,3) = 3.09\n"));
        assertTrue(text, text.contains("[Client] getServerInfo = " + System.getProperty("java.vm.name")));
        String call = "127.0.0.1 [trail.slsb.CalculatorBean] calculate(1, 1, 1.0, 1.0)";
        assertTrue(text, text.contains("Before: " + call + "\n"));
        // (?s) lets .* cross line breaks. Pattern.quote keeps the brackets and dots of the call
        // literal. \d+ms matches any elapsed millisecond count.
        assertTrue(text, text.matches("(?s).*After: " + Pattern.quote(call) + " - \\d+ms\n.*"));
    }
}
