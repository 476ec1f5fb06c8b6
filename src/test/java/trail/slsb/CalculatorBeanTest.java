/*
 * Calls the bean directly as a plain object, without a container, checking compounding and an
 * empty year range.
 */
package trail.slsb;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CalculatorBeanTest {

    @Test
    public void growsEachYearsSavingWithTheWholeBalance() {
        CalculatorBean calculator = new CalculatorBean();
        // ((100 * 1.1 + 100) * 1.1 + 100) * 1.1
        assertEquals(364.1, calculator.calculate(2000, 2002, 10, 100), 1e-9);
        // The start year comes after the end year, so the loop never runs and the balance stays
        // exactly 0.
        assertEquals(0, calculator.calculate(2003, 2002, 10, 100), 0);
    }
}
