/*
 * Picks indices at random in proportion to given weights, using the alias method: each call draws
 * one column and one coin.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Random;

public final class WeightedRandomPicker {
    private final double[] probabilities;
    private final int[] aliases;
    private final Random random;

    /**
     * The column is chosen uniformly. It keeps its own index with its stored probability and
     * otherwise gives its alias.
     */
    public int next() {
        int idx = random.nextInt(probabilities.length);
        if (random.nextDouble() < probabilities[idx]) return idx;
        else return aliases[idx];
    }

    public WeightedRandomPicker(List<Double> weights) {
        this(weights, new Random());
    }

    public WeightedRandomPicker(List<Double> weights, Random random) {
        if (weights == null || random == null) {
            // A null list or Random throws NullPointerException; an empty list throws
            // IllegalArgumentException.
            throw null;
        } else if (weights.size() == 0) {
            throw new IllegalArgumentException("Probability vector must be nonempty.");
        } else {
            probabilities = new double[weights.size()];
            aliases = new int[weights.size()];
            this.random = random;
        }

        final double desiredProbability = 1.0D / weights.size();
        final List<Double> scaledProbabilities = new ArrayList<>(weights);
        final Deque<Integer> small = new ArrayDeque<>();
        final Deque<Integer> large = new ArrayDeque<>();

        for (int i = 0; i < scaledProbabilities.size(); i++) {
            if (scaledProbabilities.get(i) >= desiredProbability) {
                large.add(i);
            } else {
                small.add(i);
            }
        }

        // Each small column is filled up from a large one. For example, with weights 0.5, 0.25 and
        // 0.25, columns 1 and 2 each keep 0.75 and alias to 0, so index 0 comes out 1/3 + 2 × 1/3
        // × 0.25 = 0.5 of the time.
        while (!small.isEmpty() && !large.isEmpty()) {
            int smallProbIdx = small.removeLast();
            int largeProbIdx = large.removeLast();
            probabilities[smallProbIdx] = scaledProbabilities.get(smallProbIdx) * scaledProbabilities.size();
            aliases[smallProbIdx] = largeProbIdx;
            scaledProbabilities.set(
                    largeProbIdx,
                    scaledProbabilities.get(largeProbIdx) + scaledProbabilities.get(smallProbIdx) - desiredProbability);
            if (scaledProbabilities.get(largeProbIdx) >= 1.0 / scaledProbabilities.size()) {
                large.add(largeProbIdx);
            } else {
                small.add(largeProbIdx);
            }
        }

        while (!small.isEmpty()) probabilities[small.removeLast()] = 1.0;

        while (!large.isEmpty()) probabilities[large.removeLast()] = 1.0;
    }

}
