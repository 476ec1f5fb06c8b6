/*
 * Looks up a remote calculator by its JNDI name using the default environment, then prints three
 * calculate results and the server info.
 */
package org.jboss.tutorial.stateless.client;

import javax.naming.InitialContext;

import trail.slsb.RemoteCalculator;

public class Client {
    public static void main(String[] args) throws Exception {
        InitialContext ctx = null;
        RemoteCalculator calculator = null;

        // Creates an instance of InitialContext using the default JNDI environment.
        ctx = new InitialContext();

        // Obtain a reference to a remote CalculatorBean instance.
        System.out.println("Obtaining a reference to a remote CalculatorBean EJB");
        // Throws NamingException if the name is unbound, and ClassCastException if the bound
        // object is not a RemoteCalculator.
        calculator = (RemoteCalculator) ctx.lookup("EJB3Trail/RemoteCalculator");

        // If the lookup yields null, nothing is printed.
        if (calculator != null) {
            System.out.println("[Client] calculate(1,1,1,1) = " + calculator.calculate(1, 1, 1, 1));
            System.out.println("[Client] calculate(2,2,2,2) = " + calculator.calculate(2, 2, 2, 2));
            System.out.println("[Client] calculate(3,3,3,3) = " + calculator.calculate(3, 3, 3, 3));
            System.out.println("[Client] getServerInfo = " + calculator.getServerInfo());
        }

    }
}
