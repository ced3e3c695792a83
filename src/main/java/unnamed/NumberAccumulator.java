/*
 * Collects numbers and reports their count, list and mean. Only add() is synchronized.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class NumberAccumulator {
    private final List<Number> values = new ArrayList<>();

    public NumberAccumulator reset() {
        this.values.clear();
        return this;
    }

    public String describe() {
        return "printList(" + size() + "): " + values;
    }

    public Number size() {
        return this.values.size();
    }

    /**
     * An empty list gives 0. Otherwise the values are summed as float and divided by the count;
     * for example, 1, 2 and 4 give 7 / 3 ≈ 2.333.
     */
    public Number average() {
        if (this.values.size() == 0) {
            return 0;
        } else {
            Float sum = 0f;
            for (int i = 0, len = this.values.size(); i < len; i++) {
                sum += this.values.get(i).floatValue();
            }
            return sum / this.values.size();
        }
    }

    public synchronized NumberAccumulator add(final Number value) {
        values.add(value);
        return this;
    }
}
