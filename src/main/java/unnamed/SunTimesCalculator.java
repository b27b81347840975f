/*
 * Computes sunrise and sunset times for a latitude, longitude and instant, using a standard
 * solar-position approximation in days since the epoch noted below. compute writes its results
 * into sunriseMillis, sunsetMillis and status rather than returning them, so each call overwrites
 * the previous results. Status 0 means the instant is during daylight, or the sun never sets;
 * status 1 means night, or the sun never rises.
 */
package unnamed;

public final class SunTimesCalculator
{
    public static SunTimesCalculator instance;
    public long sunriseMillis;
    public long sunsetMillis;
    public int status;

    public final void compute(double latitudeDegrees, double longitudeDegrees, long timeMillis)
    {
        // Days since 2000-01-01 12:00 UTC
        float julianDay2000 = (float) ((timeMillis - 946728000000L) / 86400000.0f);

        float meanSolarAnomaly = 0.01720197f * julianDay2000 + 6.24006f;
        double anomaly = meanSolarAnomaly;
        double trueAnomaly = Math.sin(anomaly) * 0.03341960161924362 + anomaly;
        trueAnomaly = Math.sin(2.0f * meanSolarAnomaly) * 0.00034906598739326 + trueAnomaly;
        double eclipticLongitude = Math.sin(meanSolarAnomaly * 3.0f) * 5.236000106378924e-06 + trueAnomaly + 1.796593063 + 3.141592653589793d;

        double longitudeFraction = -longitudeDegrees / 360.0;
        // Rounding picks the whole-day cycle nearest the given time after the longitude shift, so
        // solar transit is computed for that day rather than an adjacent one.
        double solarTransit = Math.round(julianDay2000 - 0.0009f - longitudeFraction) + 0.0009f + longitudeFraction;
        solarTransit = Math.sin(anomaly) * 0.0053 + solarTransit;
        solarTransit = Math.sin(2.0d * eclipticLongitude) * -0.0069 + solarTransit;

        double solarDeclination = Math.asin(Math.sin(0.4092797040939331d) * Math.sin(eclipticLongitude));

        double latitudeRad = 0.01745329238474369d * latitudeDegrees;
        double hourAngleCos = (Math.sin(-0.10471975803375244d) - Math.sin(solarDeclination) * Math.sin(latitudeRad)) / (Math.cos(solarDeclination) * Math.cos(latitudeRad));
        // A cosine of at least 1 has no hour angle: the sun stays below the threshold altitude all
        // day, so there is no sunrise and status is night.
        if (hourAngleCos >= 1.0d)
        {
            status = 1;
            sunriseMillis = -1L;
            sunsetMillis = -1L;
            return;
        }

        // A cosine of at most -1 means the sun never drops below the threshold that day, so status
        // is day and both times stay at -1.
        if (hourAngleCos <= -1.0d)
        {
            status = 0;
            sunriseMillis = -1L;
            sunsetMillis = -1L;
            return;
        }

        // Hour angle as a fraction of a day
        float hourAngle = (float) (Math.acos(hourAngleCos) / 6.283185307179586d);

        // Day fractions become epoch milliseconds via 86,400,000 ms per day plus the reference
        // offset. For example, transit 0.5 and hour angle 0.25 put sunrise 0.25 days, or
        // 21,600,000 ms, after the reference instant.
        sunriseMillis = Math.round((solarTransit - hourAngle) * 8.64E07) + 946728000000L;
        sunsetMillis = Math.round((solarTransit + hourAngle) * 8.64E07) + 946728000000L;

        // Status is 0 only when timeMillis lies strictly between sunriseMillis and sunsetMillis.
        if (sunriseMillis < timeMillis && sunsetMillis > timeMillis)
        {
            status = 0;
        }
        else
        {
            status = 1;
        }
    }
}
