/*
 * Estimates velocity from the 20 most recent time-value samples, kept in a ring buffer. addSample
 * moves the index forward and overwrites that slot, so the index always marks the newest sample.
 * getVelocity walks backward from the newest sample and fits the samples that are recent and close
 * together, with a polynomial fit or an impulse method. It multiplies the result by 1000 and
 * clamps it to plus or minus the given maximum. In differential mode each value is the change
 * since the previous sample.
 */
package unnamed;

public final class VelocityTracker2 {
    /**
     * Fewest samples a fit needs: 3 for the strategy with ordinal 0 and 2 for ordinal 1; below
     * that getVelocity returns 0.
     */
    public final int minSampleSize;
    public final FitStrategy strategy;
    public final boolean isDataDifferential;
    public int index;
    public final VelocitySample[] samples;
    public final float[] dataPoints;
    public final float[] time;
    public final float[] coefficients;

    public VelocityTracker2() {
        this(false, FitStrategy.Lsq2);
    }

    /**
     * The argument is not read; this always builds a differential tracker using Impulse.
     */
    public VelocityTracker2(int n) {
        this(true, FitStrategy.Impulse);
    }

    public VelocityTracker2(boolean isDataDifferential, FitStrategy fitStrategy) {
        this.isDataDifferential = isDataDifferential;
        this.strategy = fitStrategy;
        // Differential tracking combined with Lsq2 fails here.
        if (isDataDifferential && fitStrategy.equals(FitStrategy.Lsq2)) {
            StateChecks.fail("Lsq2 not (yet) supported for differential axes");
            throw null;
        }
        int ordinal = fitStrategy.ordinal();
        int n;
        if (ordinal != 0) {
            if (ordinal != 1) {
                BranchChecks.unreachable();
                throw null;
            }
            n = 2;
        } else {
            n = 3;
        }
        this.minSampleSize = n;
        // The work arrays have the same size as the ring; coefficients is reused by every
        // polynomial fit.
        this.samples = new VelocitySample[20];
        this.dataPoints = new float[20];
        this.time = new float[20];
        this.coefficients = new float[3];
    }

    public final void addSample(long l, float f) {
        // The index moves before the write, so the first sample goes to slot 1, and slot 19 wraps
        // to slot 0.
        this.index = (this.index + 1) % 20;
        VelocitySample sample = this.samples[this.index];
        // A slot's sample object is created on its first use and reused after that.
        if (sample == null) {
            VelocitySample created = new VelocitySample();
            created.time = l;
            created.value = f;
            this.samples[this.index] = created;
        } else {
            sample.time = l;
            sample.value = f;
        }
    }

    public final float getVelocity(float f) {
        // The maximum must be above 0; NaN also fails because the comparison is false.
        if (!(f > 0.0f)) {
            ArgumentChecks.fail("maximumVelocity should be a positive value. You specified=" + f);
        }
        int sampleIndex = this.index;
        VelocitySample[] samples = this.samples;
        VelocitySample newest = samples[sampleIndex];
        float velocity;
        if (newest != null) {
            boolean differential = this.isDataDifferential;
            FitStrategy fitStrategy = this.strategy;
            float[] dataPoints = this.dataPoints;
            float[] time = this.time;
            int sampleCount = 0;
            VelocitySample previous = newest;
            do {
                VelocitySample sample = samples[sampleIndex];
                if (sample == null) {
                    break;
                }
                // Age is measured from the newest sample; the gap is measured from the previous
                // reference, which is the newest sample unless the strategy is Lsq2 or the data is
                // differential.
                float age = newest.time - sample.time;
                float gap = Math.abs(sample.time - previous.time);
                previous = fitStrategy != FitStrategy.Lsq2 && !differential ? newest : sample;
                // Stop at samples that are too old or follow a long pause
                if (age > 100.0f || gap > 40.0f) {
                    break;
                }
                dataPoints[sampleCount] = sample.value;
                // Times are stored as negative ages, so the newest sample is at 0 and older ones
                // are below it.
                time[sampleCount] = -age;
                // Steps backward through the ring, wrapping from slot 0 to slot 19.
                sampleIndex = (sampleIndex == 0 ? 20 : sampleIndex) - 1;
            } while (++sampleCount < 20);
            // With too few usable samples the velocity is 0.
            if (sampleCount >= this.minSampleSize) {
                int ordinal = fitStrategy.ordinal();
                float rawVelocity;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        BranchChecks.unreachable();
                        return 0.0f;
                    }
                    // Impulse method: goes from the oldest pair to the newest, moving the running
                    // work toward each segment's velocity, and halves the first segment. Example:
                    // value 0 at time -10 and value 5 at time 0 gives a segment velocity of 0.5
                    // and work 0.25, halved to 0.125, so the result is sqrt(0.25) = 0.5, or 500
                    // after scaling.
                    int last = sampleCount - 1;
                    float previousTime = time[last];
                    int n = last;
                    float work = 0.0f;
                    while (n > 0) {
                        int next = n - 1;
                        float currentTime = time[next];
                        if (previousTime != currentTime) {
                            // In differential mode each value is taken as the change over its
                            // interval rather than as a position.
                            float currentVelocity = (differential ? -dataPoints[next] : dataPoints[n] - dataPoints[next]) / (previousTime - currentTime);
                            float delta = currentVelocity - Math.signum(work) * (float)Math.sqrt(Math.abs(work) * 2.0f);
                            work += Math.abs(currentVelocity) * delta;
                            if (n == last) {
                                work *= 0.5f;
                            }
                        }
                        --n;
                        previousTime = currentTime;
                    }
                    rawVelocity = Math.signum(work) * (float)Math.sqrt(Math.abs(work) * 2.0f);
                } else {
                    rawVelocity = 0.0f;
                    // If the fit throws IllegalArgumentException, the raw velocity stays 0.
                    try {
                        float[] coefficients = this.coefficients;
                        GeometryUtils.fitPolynomial(time, dataPoints, sampleCount, coefficients);
                        rawVelocity = coefficients[1];
                    }
                    catch (IllegalArgumentException illegalArgumentException) {
                    }
                }
                velocity = rawVelocity * 1000.0f;
            } else {
                velocity = 0.0f;
            }
        } else {
            velocity = 0.0f;
        }
        // NaN becomes 0. Other values are clamped to plus or minus the maximum: with a maximum of
        // 8000, -9000 becomes -8000.
        if (velocity == 0.0f || Float.isNaN(velocity)) {
            velocity = 0.0f;
        } else if (velocity > 0.0f) {
            if (velocity > f) {
                velocity = f;
            }
        } else {
            float negative = -f;
            if (velocity < negative) {
                velocity = negative;
            }
        }
        return velocity;
    }
}
