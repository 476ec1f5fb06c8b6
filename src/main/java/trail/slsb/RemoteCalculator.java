/*
 * Remote business interface of CalculatorBean, looked up under the bean's mapped JNDI name.
 */
package trail.slsb;

import javax.ejb.Remote;

@Remote
public interface RemoteCalculator {

    public double calculate(int startYear, int endYear, double growthPercent, double saving);

    public String getServerInfo();
}
