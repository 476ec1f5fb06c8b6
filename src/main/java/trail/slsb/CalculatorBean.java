package trail.slsb;

import javax.ejb.Stateless;
import javax.interceptor.Interceptors;

@Stateless(mappedName = "EJB3Trail/RemoteCalculator")
@Interceptors(AdministrationFacadeBeanInterceptor.class)
public class CalculatorBean implements RemoteCalculator {

    /**
     * Puts the saving aside at the start of each year and grows the whole balance by the
     * growth rate in that year.
     * @return the balance at the end of endYear; 0 when startYear lies after endYear.
     */
    public double calculate(int startYear, int endYear, double growthPercent, double saving) {
        double growthRate = growthPercent / 100;
        double balance = 0;
        for(int year=startYear; year<=endYear; year++) {
            balance = (balance + saving) * (1 + growthRate);
        }
        return balance;
    }

    public String getServerInfo() {
        return System.getProperty("java.vm.name") + " " + System.getProperty("java.version")
                + " on " + System.getProperty("os.name") + " " + System.getProperty("os.version");
    }
}
